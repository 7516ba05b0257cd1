package mediasource

/** Told about the loads of a media source. */
fun interface SourceEventListener {
    fun onLoadData(windowIndex: Int, mediaPeriodId: Any?, loadData: LoadData)
}
