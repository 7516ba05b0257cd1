package zentera

/**
 * The detail tab an instrument adapter reports to (onInstrumentLoaded) and reads its list from:
 * the realtime detail fragment the adapter was built for.
 */
typealias ViewTypeSource = app.base.RealtimeBaseFragment<*, *>
