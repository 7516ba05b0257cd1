/*
 * Wraps one of ten overview list adapters behind a single DelegatingViewHolderFactory. Each
 * constructor passes the activity, lifecycle and RecyclerView to the superclass. It then builds
 * one concrete adapter for its kind of overview fragment, stores it in delegate2 and records a
 * matching number in viewType. getDelegate later reads that number to cast delegate2 back to the
 * concrete adapter type. The pair set in a constructor must therefore always agree, because a
 * mismatch surfaces as a ClassCastException on the first getDelegate call.
 */
package app.feed

import analysis.ui.AnalysesAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiAdapter
import app.melrolor.MelroLorFragment
import app.talralio.TalraLioFragment
import app.instruments.list.TabContentAdapter
import app.interestrate.InterestRateOverviewFragment
import app.news.ui.OverviewAdapter
import app.ui.recycler.FragmentRecyclerAdapter
import app.ads.InstrumentListAdapter as BondListAdapter
import bond.overview.BondOverviewFragment
import commodity.CommodityOverviewFragment
import app.instruments.adapter.InstrumentListAdapter as EtcListAdapter
import etc.overview.EtcOverviewFragment
import app.ui.instrumentlist.InstrumentListAdapter as EtfListAdapter
import etf.overview.BaseOverviewFragment
import app.exchangerate.overview.ExchangeRateOverviewBaseFragment
import callbacks.Factory
import fund.overview.FundOverviewFragment
import funds.FundsAdapter
import news.overview.NewsOverviewFragment
import news.overview.NewsOverviewViewModel
import news.overview.NewsVideoClickListener
import news.overview2.NewsOverviewAdapter
import ui.instrument.list.TabInstrumentListAdapter
import ui.instrumentlist.InstrumentListAdapter

class FeedViewHolderFactory : DelegatingViewHolderFactory {

    // Tells which adapter type delegate2 holds; set by the constructor that was used.
    private val viewType: Int
    /**
     * Declared as OverviewAdapter and assigned exactly once in each constructor; its runtime class
     * is whatever adapter that constructor built.
     */
    val delegate2: OverviewAdapter

    /**
     * Returns the same object as delegate2, only checked against the type implied by viewType. For
     * example, the bond constructor stores 9, none of the branches 0 to 8 match, and the else
     * branch casts to BondListAdapter; any other unlisted value would take that same branch.
     */
    override fun getDelegate(): OverviewAdapter =
        when (viewType) {
            0 -> delegate2 as TabInstrumentListAdapter
            // Value 1 is shared by the commodity and TalraLio constructors, which both build a
            // FragmentRecyclerAdapter.
            1 -> delegate2 as FragmentRecyclerAdapter
            2 -> delegate2 as NewsOverviewAdapter
            3 -> delegate2 as InstrumentListAdapter
            4 -> delegate2 as TabContentAdapter
            5 -> delegate2 as EtcListAdapter
            6 -> delegate2 as EtfListAdapter
            7 -> delegate2 as AnalysesAdapter
            8 -> delegate2 as FundsAdapter
            else -> delegate2 as BondListAdapter
        }

    /**
     * The only constructor that forwards a MultiAdapter, and the only one that produces value 7.
     */
    constructor(fragment: FragmentActivity, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, appAdapter: MultiAdapter) : super(fragment, lifecycleOwner, recyclerView) {
        this.viewType = 7
        this.delegate2 = AnalysesAdapter(fragment, lifecycleOwner, recyclerView, appAdapter)
    }

    /**
     * overview and callbacks are the same nullable fragment type and are forwarded unchanged, so a
     * null reaches FragmentRecyclerAdapter as is.
     */
    constructor(fragment: FragmentActivity, overview: CommodityOverviewFragment?, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, callbacks: CommodityOverviewFragment?) : super(fragment, lifecycleOwner, recyclerView) {
        this.viewType = 1
        this.delegate2 = FragmentRecyclerAdapter(fragment, overview, lifecycleOwner, recyclerView, callbacks)
    }

    constructor(fragment: FragmentActivity, overview: TalraLioFragment?, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, callbacks: TalraLioFragment?) : super(fragment, lifecycleOwner, recyclerView) {
        // The share overview shows its news, tabs and share lists in the simple overview list
        // (value 1, the FragmentRecyclerAdapter cast).
        this.viewType = 1
        this.delegate2 = FragmentRecyclerAdapter(fragment, overview, lifecycleOwner, recyclerView, callbacks)
    }

    constructor(fragment: FragmentActivity, overview: MelroLorFragment, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, callbacks: MelroLorFragment) : super(fragment, lifecycleOwner, recyclerView) {
        this.viewType = 3
        // false, Factory { null } and 0 are fixed arguments here; the exchange-rate and bond
        // constructors pass the same three.
        this.delegate2 = InstrumentListAdapter(fragment, overview, lifecycleOwner, recyclerView, false, callbacks, Factory { null }, 0)
    }

    constructor(fragment: FragmentActivity, overview: ExchangeRateOverviewBaseFragment, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, callbacks: ExchangeRateOverviewBaseFragment) : super(fragment, lifecycleOwner, recyclerView) {
        // Value 4 selects the TabContentAdapter cast.
        this.viewType = 4
        this.delegate2 = TabContentAdapter(fragment, overview, lifecycleOwner, recyclerView, false, callbacks, Factory { null }, 0)
    }

    constructor(fragment: FragmentActivity, overview: EtcOverviewFragment, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, callbacks: EtcOverviewFragment) : super(fragment, lifecycleOwner, recyclerView) {
        this.viewType = 5
        // Passes an empty lambda where the other list adapters take Factory { null }.
        this.delegate2 = EtcListAdapter(fragment, overview, lifecycleOwner, recyclerView, false, callbacks, {}, 0)
    }

    constructor(fragment: FragmentActivity, overview: BaseOverviewFragment, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, callbacks: BaseOverviewFragment) : super(fragment, lifecycleOwner, recyclerView) {
        this.viewType = 6
        // Unlike the other instrument list constructors, this one passes no factory and no
        // trailing number.
        this.delegate2 = EtfListAdapter(fragment, overview, lifecycleOwner, recyclerView, false, callbacks)
    }

    constructor(fragment: FragmentActivity, overview: FundOverviewFragment?, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, callbacks: FundOverviewFragment?) : super(fragment, lifecycleOwner, recyclerView) {
        this.viewType = 8
        // Passes null in the factory position rather than a Factory lambda.
        this.delegate2 = FundsAdapter(fragment, overview, lifecycleOwner, recyclerView, false, callbacks, null, 0)
    }

    constructor(fragment: FragmentActivity, overview: BondOverviewFragment, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, callbacks: BondOverviewFragment) : super(fragment, lifecycleOwner, recyclerView) {
        this.viewType = 9
        this.delegate2 = BondListAdapter(fragment, overview, lifecycleOwner, recyclerView, false, callbacks, Factory { null }, 0)
    }

    constructor(fragment: FragmentActivity, overview: InterestRateOverviewFragment?, lifecycleOwner: Lifecycle, recyclerView: RecyclerView, callbacks: InterestRateOverviewFragment?) : super(fragment, lifecycleOwner, recyclerView) {
        this.viewType = 0
        // Value 0 pairs with TabInstrumentListAdapter; overview and callbacks may both be null
        // here.
        this.delegate2 = TabInstrumentListAdapter(fragment, overview, lifecycleOwner, recyclerView, callbacks)
    }

    /**
     * The only constructor that also hands the news fragment (the paging listener) to the
     * superclass; the video listener goes to the NewsOverviewAdapter.
     */
    constructor(
        fragment: FragmentActivity?,
        lifecycleOwner: Lifecycle?,
        recyclerView: RecyclerView,
        newsFragment: NewsOverviewFragment?,
        videoClickListener: NewsVideoClickListener?,
        newsOverviewViewModel: NewsOverviewViewModel,
    ) : super(fragment, lifecycleOwner, recyclerView, newsFragment) {
        // Every parameter except the RecyclerView and view model is nullable here, including the
        // activity and lifecycle, and each is forwarded unchanged.
        this.viewType = 2
        // The view model is non-null and goes only to the adapter, not to the superclass.
        this.delegate2 = NewsOverviewAdapter(fragment, lifecycleOwner, recyclerView, newsFragment, videoClickListener, newsOverviewViewModel)
    }
}
