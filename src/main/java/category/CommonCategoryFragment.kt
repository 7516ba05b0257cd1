package category

/**
 * A category's instrument detail tab as DeferredUpdate (kinds 8 and 9) reports to it: a realtime
 * detail fragment (setInstrument, facts, onInstrumentLoaded), as the bond's zentera.ViewTypeSource is.
 */
typealias CommonCategoryFragment = app.base.RealtimeBaseFragment<*, *>
