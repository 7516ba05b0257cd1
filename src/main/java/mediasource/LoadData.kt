package mediasource

/** What a media load loaded: its data spec and the bytes it took. */
class LoadData(val dataSpec: Any?, val bytesLoaded: Long)
