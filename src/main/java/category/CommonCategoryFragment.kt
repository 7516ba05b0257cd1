package category

/**
 * A category's instrument detail tab as DeferredUpdate (kinds 8 and 9) reports to it: the same
 * realtime detail fragment as zentera.ViewTypeSource (setInstrument, facts, onInstrumentLoaded).
 */
typealias CommonCategoryFragment = app.base.RealtimeBaseFragment<*, *>
