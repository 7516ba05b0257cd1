package tasks

/** One step of a background ticker, run on the main thread. */
class BackgroundTickerStep(private val ticker: BackgroundTicker, private val kind: Int) : Runnable {
    override fun run() {
        ticker.action.run()
    }
}
