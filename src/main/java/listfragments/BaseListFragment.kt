package listfragments

import app.charts.PushAwareAdapter
import infobox.InfoBoxTextSpan
import instrument.detail.BaseDetailInstrumentFragment
import push.adapter.DelegatingPushAdapter

/**
 * A detail tab that shows one list with an info box (holder [H]) above it. The info box's title
 * and text come from [getInfoBoxTextSpan]; by default there is none to show.
 */
abstract class BaseListFragment<A : DelegatingPushAdapter, H> : BaseDetailInstrumentFragment<A, PushAwareAdapter>() {

    open fun getInfoBoxTextSpan(): InfoBoxTextSpan = InfoBoxTextSpan()
}
