/*
 * Runs one of several deferred UI tasks chosen by id, as a no-argument function that can be passed
 * to lazy or to any caller of () -> Any. Each branch casts receiver and argument to the types its
 * id expects, so a mismatched pairing fails with a ClassCastException when invoke runs, not at
 * construction. Branches 0, 4 and 6 build a view holder kept out of recycling, and branch 5
 * returns a URL path string. The remaining branches update a fragment's list adapter and return
 * Unit.
 */
package app.charts

import ads.AdViewParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding
import app.ui.binding.FrameTextBinding2
import bond.overview.BondOverviewFragment
import app.ads.InstrumentListAdapter
import category.CommonCategoryFragment
import app.commodity.CommodityCalrolinFragment
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import zentera.ViewTypeSource
import app.arbitrage.index.IndexCalrolinFragment
import app.interestrate.InterestRateOverviewFragment
import util.StringUtils
import overview.base.BaseOverviewFragment
import facts.adapter.PayoutsAdapter
import facts.adapter.PayoutsChartViewHolder
import bond.overview.adapter.BaseBondOverviewAdapter
import app.solremex.DescriptorUtils
import ui.instrument.list.TabInstrumentListAdapter

@Suppress("UNCHECKED_CAST")
class DeferredUpdate(
    val id: Int,
    val receiver: Any,
    val argument: Any,
) : () -> Any {

    /**
     * Any id not matched below, including negative ones, falls to the interest-rate branch at the
     * end.
     */
    override fun invoke(): Any = when (id) {
        0 -> (this.receiver as DividendCalendarAdapter).inflater.let { layoutInflater ->
            (this.argument as RecyclerView).let { container ->
                ChartHolder(
                    FrameTextBinding.inflate(
                        layoutInflater,
                        container,
                    ),
                ).also {
                    // This holder is handed out as one shared instance, so it stays out of the
                    // recycle pool until recycleChartHolder turns recycling back on.
                    it.setIsRecyclable(false)
                }
            }
        }

        // The presenter receives the instrument first and then its facts; the fragment is notified
        // only after both.
        1 -> ((this.receiver as ViewTypeSource).adapter.getPresenter() as BaseInstrumentAdapter).let { instrumentListController ->
            (this.argument as Instrument).let { instrument ->
                instrumentListController.setInstrument(instrument)
                ((this.receiver as ViewTypeSource).adapter.getPresenter() as BaseInstrumentAdapter).addInstrumentFacts(
                    instrument,
                )
                (this.receiver as ViewTypeSource).onInstrumentLoaded(instrument)
                Unit
            }
        }

        // Same sequence as branch 1, with an optional quote header added before the facts, and
        // onInstrumentShown called after onInstrumentLoaded. The index list has no arbitrage
        // (Calrolin) row: its view type 0 is the low/high row.
        2 -> (this.receiver as IndexCalrolinFragment).adapter.getPresenter().let { instrumentListController ->
            (this.argument as Instrument).let { instrument ->
                instrumentListController.setInstrument(instrument)
                (this.receiver as IndexCalrolinFragment).adapter.getPresenter().let { quotesAdapter ->
                    if (instrument.baseData.officialQuoteDate > 0L) {
                        // The quote header is added only for a positive official quote date; a
                        // zero date leaves it out.
                        quotesAdapter.addItem(
                            CommonViewType.InstrumentQuoteValueHeader(
                                quotesAdapter.quoteValueViewType(),
                                instrument,
                            ),
                        )
                    }
                }
                (this.receiver as IndexCalrolinFragment).adapter.getPresenter().addInstrumentFacts(
                    instrument,
                )
                (this.receiver as IndexCalrolinFragment).onInstrumentLoaded(instrument)
                (this.receiver as IndexCalrolinFragment).updateInstrument(instrument)
                Unit
            }
        }

        // Hides loading first, then appends one GovernmentsBonds row that carries the whole list,
        // with the list size passed alongside.
        3 -> (this.receiver as BondOverviewFragment).let { bondOverviewFragment ->
            bondOverviewFragment.hideLoading()
            bondOverviewFragment.adapter
                .let { adapter ->
                    (adapter.delegate as InstrumentListAdapter).let { instrumentListAdapter ->
                        (this.argument as List<Nothing>).let { instrumentItems ->
                            instrumentListAdapter.addItem(
                                CommonViewType.GovernmentsBonds(
                                    instrumentListAdapter.getInstrumentListViewType(),
                                    instrumentItems,
                                ),
                                instrumentItems.size,
                            )
                        }
                    }
                    Unit
                }
        }

        // Same pattern as branch 0, for bond overview adapters: the chart holder is inflated
        // without attaching it to the container.
        4 -> (this.receiver as BaseBondOverviewAdapter).inflater.let { layoutInflater ->
            (this.argument as RecyclerView).let { container ->
                ChartViewHolder(
                    FrameTextBinding2.inflate(
                        layoutInflater,
                        container,
                        false,
                    ),
                ).also {
                    // Excluded from recycling, like the holder from branch 0.
                    it.setIsRecyclable(false)
                }
            }
        }

        5 -> {
            if ((this.receiver as ArrayList<*>).isEmpty().not()) {
                (this.argument as okhttp3.HttpUrl).let { url ->
                    // The path starts at the first slash after "<scheme>://".
                    url.toString().indexOf('/', url.scheme.length + 3).let { pathStart ->
                        if (pathStart == -1) {
                            ""
                        } else {
                            // The path ends at the first '?' or '#'; without either, it runs to
                            // the end of the string.
                            url.toString().indexOfAny(charArrayOf('?', '#'), pathStart).let { pathEnd ->
                                if (pathEnd == -1) {
                                    url.toString().substring(pathStart)
                                } else {
                                    url.toString().substring(pathStart, pathEnd)
                                }
                            }
                        }
                    }
                }
            } else {
                ""
            }
        }

        // Payout chart holder inflated from layout_chart_payouts without attaching it to the
        // container, and also excluded from recycling.
        6 -> (this.receiver as PayoutsAdapter).inflater.let { layoutInflater ->
            (this.argument as RecyclerView).let { container ->
                PayoutsChartViewHolder(
                    container,
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.layout_chart_payouts,
                        container,
                        false,
                    ),
                ).also {
                    it.setIsRecyclable(false)
                }
            }
        }

        // Locking on the delegate makes the slider lookup and the add or append one step, so two
        // runs of this branch on the same delegate cannot both create a slider.
        7 -> (this.receiver as BaseOverviewFragment<*>).let { fragment ->
            (this.argument as List<Nothing>).let { list ->
                fragment.getPresenter().getDelegate().let { expandableController ->
                    synchronized(expandableController) {
                        // Only the first NewsSlider is used. With none, a new slider holding the
                        // whole list is added with the list size; otherwise the list is appended
                        // to the existing one.
                        expandableController.items
                            .filterIsInstance<CommonViewType.NewsSlider>()
                            .firstOrNull()
                            .let { slider ->
                                if (slider == null) {
                                    expandableController.getSliderViewType().let { listItemPosition ->
                                        expandableController.addItem(
                                            CommonViewType.NewsSlider(
                                                listItemPosition,
                                                list,
                                            ),
                                            list.size,
                                        )
                                    }
                                } else {
                                    // The size is read before addAll, so it is the index of the
                                    // first new entry. Example: with 5 entries and 3 new ones, the
                                    // call notifies items 5 to 7 as inserted.
                                    slider.newsInfos.size.let { position ->
                                        slider.newsInfos.addAll(list)
                                        // The inner list is notified only when the slider's view
                                        // holder and its RecyclerView exist; otherwise no
                                        // notification is sent.
                                        expandableController.newsSliderViewHolder?.binding?.recyclerView?.let {
                                            DescriptorUtils.notifyItemsInserted(it, position, list.size)
                                        }
                                    }
                                }
                            }
                    }
                    Unit
                }
            }
        }

        // Ad size names come from the adSizes string array resource and are passed to the
        // presenter together with the category list.
        8 -> ((this.receiver as CommonCategoryFragment).adapter.getPresenter() as BaseInstrumentAdapter).let { expandableController ->
            (this.receiver as CommonCategoryFragment).resources.getStringArray(R.array.adSizes)
                .toList()
                .let { adSizes ->
                    expandableController.addCategories(
                        this.argument as List<Nothing>,
                        adSizes,
                    )
                }
            Unit
        }

        // Same sequence as branch 1, for a category fragment.
        9 -> ((this.receiver as CommonCategoryFragment).adapter.getPresenter() as BaseInstrumentAdapter).let { instrumentListController ->
            (this.argument as Instrument).let { instrument ->
                instrumentListController.setInstrument(instrument)
                ((this.receiver as CommonCategoryFragment).adapter.getPresenter() as BaseInstrumentAdapter).addInstrumentFacts(
                    instrument,
                )
                (this.receiver as CommonCategoryFragment).onInstrumentLoaded(instrument)
                Unit
            }
        }

        // Same as branch 1, plus updateInstrument on the fragment as the last step.
        10 -> (this.receiver as CommodityCalrolinFragment).adapter.getPresenter().let { instrumentListController ->
            (this.argument as Instrument).let { instrument ->
                instrumentListController.setInstrument(instrument)
                (this.receiver as CommodityCalrolinFragment).adapter.getPresenter().addInstrumentFacts(
                    instrument,
                )
                (this.receiver as CommodityCalrolinFragment).onInstrumentLoaded(instrument)
                (this.receiver as CommodityCalrolinFragment).updateInstrument(instrument)
                Unit
            }
        }

        else -> (this.receiver as InterestRateOverviewFragment).let { interestRateOverviewFragment ->
            interestRateOverviewFragment.hideLoading()
            // Hides loading and selects the last tab position on the tab adapter, then adds one
            // TabInstrumentList row whose ad slots line up with its items.
            interestRateOverviewFragment.getPresenter()
                .let { adapter ->
                    interestRateOverviewFragment.listType.let { screenName ->
                        interestRateOverviewFragment.tracker.interestRateOverviewMrecBanner
                            .let { bannerItem ->
                                interestRateOverviewFragment.lastTabsAction.tabPosition
                                    .let { selectedTabPosition ->
                                        (adapter.delegate as TabInstrumentListAdapter).let { tabInstrumentListAdapter ->
                                            (this.argument as List<*>).let { instrumentItems ->
                                                tabInstrumentListAdapter.selectedIndex = selectedTabPosition
                                                // builder holds exactly one element, the tracker's
                                                // banner item, so any builder index beyond 0 is out
                                                // of range.
                                                listOf(bannerItem).let { builder ->
                                                    val adSizes = if (instrumentItems.isNotEmpty()) {
                                                        // Holds one nullable slot per item: slot k pairs
                                                        // with item k, and slots left null carry no ad. An
                                                        // empty item list gives null instead of a list.
                                                        arrayOfNulls<AdViewParams>(instrumentItems.size).let adSlots@{ submission ->
                                                            instrumentItems.filterIsInstance<InstrumentGroupWrapper>()
                                                                .filter { it.viewType == 0 }
                                                                .let { headers ->
                                                                    if (headers.size > 1) {
                                                                        // One banner in front of every further group header.
                                                                        var bannerIndex = 0
                                                                        // A header at index i fills slot i - 1, the item
                                                                        // just before it, so the header at index 0 never
                                                                        // gets one. Example: items H, a, b, H, c fill only
                                                                        // slot 2. Every item is cast to
                                                                        // InstrumentGroupWrapper here.
                                                                        instrumentItems.forEachIndexed { i, item ->
                                                                            val wrapper = item as InstrumentGroupWrapper
                                                                            if (wrapper.viewType == 0 && i > 0) {
                                                                                // A header named Kryptowährungen gets a freshly
                                                                                // created banner and does not advance bannerIndex.
                                                                                // Other headers take builder[bannerIndex] while it
                                                                                // exists and always advance it, so with one builder
                                                                                // entry only the first of them gets the tracker
                                                                                // banner.
                                                                                if (wrapper.headerName == "Kryptowährungen") {
                                                                                    submission[i - 1] = tabInstrumentListAdapter.adManagerLazy.value.createBanner()
                                                                                } else {
                                                                                    if (builder.size > bannerIndex) {
                                                                                        submission[i - 1] = builder[bannerIndex]
                                                                                    }
                                                                                    bannerIndex++
                                                                                }
                                                                            }
                                                                        }
                                                                    } else if (instrumentItems.size > 6) {
                                                                        // With at most one group header and more than 6
                                                                        // items, slot 6 gets the banner, and slot 12 does
                                                                        // too when there are more than 19 items. Example: 25
                                                                        // items fill slots 6 and 12; 10 items fill slot 6
                                                                        // only.
                                                                        instrumentItems.forEachIndexed { i, _ ->
                                                                            if (i == 6) {
                                                                                if (builder.size > 0) {
                                                                                    submission[i] = builder[0]
                                                                                } else {
                                                                                    submission[i] = StringUtils.pickItem(1, builder)
                                                                                }
                                                                            } else if (i == 12 && instrumentItems.size > 19) {
                                                                                if (builder.size > 0) {
                                                                                    submission[i] = builder[0]
                                                                                } else {
                                                                                    submission[i] = StringUtils.pickItem(1, builder)
                                                                                }
                                                                                // Leaves the labeled block right after slot 12, so
                                                                                // later indexes are not visited; the result equals
                                                                                // the list built at the end of the block.
                                                                                return@adSlots submission.toList()
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // With at most 6 items and at most one header, the
                                                                        // banner goes into the last slot, for example slot 4
                                                                        // of 5 items.
                                                                        submission[instrumentItems.size - 1] = builder[0]
                                                                    }
                                                                }
                                                            submission.toList()
                                                        }
                                                    } else {
                                                        null
                                                    }
                                                    // The row carries the items, the fragment's listType
                                                    // as additionalInfo and the ad slots, with the item
                                                    // count passed alongside.
                                                    tabInstrumentListAdapter.addItem(
                                                        CommonViewType.ListViewType.TabInstrumentList(
                                                            tabInstrumentListAdapter.getInstrumentListViewType(),
                                                            instrumentItems as List<Nothing>,
                                                            additionalInfo = screenName,
                                                            adViewParams = adSizes as List<AdViewParams>?,
                                                        ),
                                                        instrumentItems.size,
                                                    )
                                                }
                                            }
                                        }
                                    }
                            }
                        Unit
                    }
                }
        }
    }
}
