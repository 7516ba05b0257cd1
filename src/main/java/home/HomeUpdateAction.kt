/*
 * Turns a list of home-screen items into one adapter entry, selected by kind, and adds it to the
 * presenter's pushHelper adapter. Kind 1 adds banner specials. Kind 0 adds a news header and a
 * news list, or appends news to a list already present. Kind 2 and every other kind call
 * applyTabNames and then add a share-volume or instrument tab list. The three list kinds build the
 * same ad table: an array as long as items, holding ad parameters at chosen positions and null
 * elsewhere, passed through nonNullTyped.
 */
package home

import ads.AdViewParams
import app.news.ui.nonNullTyped
import de.oblefen.net.data.model.BannerSpecial
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import app.solremex.DescriptorUtils

/**
 * items is only read here. Each kind keeps just the entries of one type for its view type, but the
 * ad table is sized and indexed over the whole list.
 */
class HomeUpdateAction(
    val owner: HomeFragment,
    val items: List<Any?>,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val adapter = owner.getPresenter().pushHelper
            val adContextList = listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner)
            // The lock on the adapter covers both the check for an existing NewsList and the
            // insert or append. Two kind-0 runs therefore cannot both find no list and each add a
            // header.
            synchronized(adapter) {
                val newsAlreadyInList = adapter.items
                    .filterIsInstance<CommonViewType.ListViewType.NewsList>()
                    .firstOrNull()
                if (newsAlreadyInList == null) {
                    // The header is added only when no NewsList exists yet, so a later batch
                    // appends without a second header.
                    adapter.addItem(CommonViewType.NewsListHeader(adapter.viewTypeSpare8))
                    val viewTypeNewsList = adapter.viewTypeSpare9
                    // One ad size per item position, null where no ad is placed
                    val adList = if (items.isEmpty()) {
                        null
                    } else {
                        val adSize = items.size
                        val adSizes = arrayOfNulls<AdViewParams>(adSize)
                        // Ad placement uses one of two schemes. It goes per group when more than
                        // one InstrumentGroupWrapper has viewType 0, and uses fixed positions
                        // otherwise.
                        val cryptoInstruments = items
                            .filterIsInstance<InstrumentGroupWrapper>()
                            .filter { it.viewType == 0 }
                        if (cryptoInstruments.size > 1) {
                            var index = 0
                            var svIndex = 0
                            for (element in items) {
                                val count = index + 1
                                // This cast expects every entry in items to be an
                                // InstrumentGroupWrapper.
                                val typedElement = element as InstrumentGroupWrapper
                                val viewType = typedElement.viewType
                                // An ad goes on the item just before each viewType 0 group except
                                // the one at position 0. index is stepped back for the write and
                                // then reset to count. Example: viewTypes 0,1,1,0,1,0,1,0 with
                                // ordinary headers give ads at 2 and 4 from adContextList. The
                                // group at 7 gets none, because svIndex has reached 2.
                                if (viewType == 0 && index > 0) {
                                    val headerName = typedElement.headerName
                                    // A group with this header takes marketOverviewMrec4Banner
                                    // from the adapter's ad manager and does not advance svIndex.
                                    // The two context banners stay available for later groups.
                                    if (headerName == "Kryptowährungen") {
                                        index -= 1
                                        adSizes[index] = adapter.adManagerLazy.value.marketOverviewMrec4Banner
                                    } else if (svIndex < adContextList.size) {
                                        index -= 1
                                        adSizes[index] = adContextList[svIndex]
                                        svIndex++
                                    } else {
                                        svIndex++
                                    }
                                }
                                index = count
                            }
                        } else {
                            val startItemListSize = items.size
                            // With more than six items, an ad goes at position 6. For lists longer
                            // than 19, a second ad goes at position 12, and then the loop stops.
                            // Example: 15 items give one ad at 6, and 25 items give ads at 6 and
                            // 12.
                            if (startItemListSize > 6) {
                                var index = 0
                                for (element in items) {
                                    val count = index + 1
                                    if (index == 6) {
                                        // adContextList is built above with two entries, so this
                                        // check passes and the first banner is used.
                                        if (adContextList.size > 0) {
                                            adSizes[index] = adContextList[0]
                                        } else {
                                            adSizes[index] = adContextList[adContextList.size - 1]
                                        }
                                    } else if (index == 12) {
                                        if (items.size > 19) {
                                            if (adContextList.size > 0) {
                                                adSizes[index] = adContextList[0]
                                            } else {
                                                adSizes[index] = adContextList[adContextList.size - 1]
                                            }
                                            break
                                        }
                                    }
                                    index = count
                                }
                            } else {
                                // Lists of one to six items get a single ad, on their last item.
                                adSizes[items.size - 1] = adContextList[0]
                            }
                        }
                        adSizes.toList()
                    }
                    // The new list holds only the NewsInfo entries. The ad table and the count
                    // passed as the second argument use the full items size.
                    adapter.addItem(
                        CommonViewType.ListViewType.NewsList(viewTypeNewsList, items.filterIsInstance<NewsInfo>(), adViewParams = adList.nonNullTyped()),
                        items.size,
                    )
                } else {
                    // When a NewsList already exists, only its NewsInfo entries grow and the
                    // adapter gets no new item. The RecyclerView is told that items.size rows were
                    // inserted starting at its current item count, or at 0 if it has no adapter.
                    newsAlreadyInList.newsInfos.addAll(items.filterIsInstance<NewsInfo>())
                    val recyclerView = owner.getPresenter().recyclerView
                    val itemCount = recyclerView.adapter?.itemCount ?: 0
                    DescriptorUtils.notifyItemsInserted(recyclerView, itemCount, items.size)
                }
            }
            Unit
        }
        1 -> {
            val adapter = owner.getPresenter().pushHelper
            // Kind 1 places no ads and drops any item that is not a BannerSpecial.
            adapter.addItem(
                CommonViewType.BannerSpecials(adapter.viewTypeSpare7, items.filterIsInstance<BannerSpecial>()),
            )
            Unit
        }
        2 -> {
            // Tab names are applied before the list is added to the adapter.
            owner.applyTabNames()
            val adapter = owner.getPresenter().pushHelper
            val adContextList = listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner)
            // One ad size per item position, null where no ad is placed
            val adList = if (items.isEmpty()) {
                null
            } else {
                val adSize = items.size
                val adSizes = arrayOfNulls<AdViewParams>(adSize)
                val cryptoInstruments = items
                    .filterIsInstance<InstrumentGroupWrapper>()
                    .filter { it.viewType == 0 }
                // The placement rules match kind 0: per-group ads when several viewType 0 groups
                // exist, fixed positions at 6 and 12 otherwise.
                if (cryptoInstruments.size > 1) {
                    var index = 0
                    var svIndex = 0
                    for (element in items) {
                        val count = index + 1
                        val typedElement = element as InstrumentGroupWrapper
                        val viewType = typedElement.viewType
                        if (viewType == 0 && index > 0) {
                            val headerName = typedElement.headerName
                            if (headerName == "Kryptowährungen") {
                                index -= 1
                                adSizes[index] = adapter.adManagerLazy.value.marketOverviewMrec4Banner
                            } else if (svIndex < adContextList.size) {
                                index -= 1
                                adSizes[index] = adContextList[svIndex]
                                svIndex++
                            } else {
                                svIndex++
                            }
                        }
                        index = count
                    }
                } else {
                    val startItemListSize = items.size
                    // Example: 8 items with a single viewType 0 group get one ad at position 6,
                    // since position 12 is never reached.
                    if (startItemListSize > 6) {
                        var index = 0
                        for (element in items) {
                            val count = index + 1
                            if (index == 6) {
                                if (adContextList.size > 0) {
                                    adSizes[index] = adContextList[0]
                                } else {
                                    adSizes[index] = adContextList[adContextList.size - 1]
                                }
                            } else if (index == 12) {
                                if (items.size > 19) {
                                    if (adContextList.size > 0) {
                                        adSizes[index] = adContextList[0]
                                    } else {
                                        adSizes[index] = adContextList[adContextList.size - 1]
                                    }
                                    break
                                }
                            }
                            index = count
                        }
                    } else {
                        adSizes[items.size - 1] = adContextList[0]
                    }
                }
                adSizes.toList()
            }
            adapter.addItem(
                CommonViewType.ListViewType.TabShareVolumeList(adapter.viewTypeTabShareVolumes, items.filterIsInstance<FactWrapper>(), adList.nonNullTyped()),
                items.size,
            )
            Unit
        }
        else -> {
            // This branch covers every kind other than 0, 1 and 2, and it also applies tab names
            // first.
            owner.applyTabNames()
            val adapter = owner.getPresenter().pushHelper
            val adContextList = listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner)
            // One ad size per item position, null where no ad is placed
            val adList = if (items.isEmpty()) {
                null
            } else {
                val adSize = items.size
                val adSizes = arrayOfNulls<AdViewParams>(adSize)
                val cryptoInstruments = items
                    .filterIsInstance<InstrumentGroupWrapper>()
                    .filter { it.viewType == 0 }
                if (cryptoInstruments.size > 1) {
                    var index = 0
                    var svIndex = 0
                    for (element in items) {
                        val count = index + 1
                        val typedElement = element as InstrumentGroupWrapper
                        val viewType = typedElement.viewType
                        if (viewType == 0 && index > 0) {
                            val headerName = typedElement.headerName
                            // As in the other list kinds, a group with this header takes
                            // marketOverviewMrec4Banner. Other later groups take the two context
                            // banners in order, until both are used.
                            if (headerName == "Kryptowährungen") {
                                index -= 1
                                adSizes[index] = adapter.adManagerLazy.value.marketOverviewMrec4Banner
                            } else if (svIndex < adContextList.size) {
                                index -= 1
                                adSizes[index] = adContextList[svIndex]
                                svIndex++
                            } else {
                                svIndex++
                            }
                        }
                        index = count
                    }
                } else {
                    val startItemListSize = items.size
                    // Without several viewType 0 groups, the fixed positions 6 and 12 apply here
                    // as well.
                    if (startItemListSize > 6) {
                        var index = 0
                        for (element in items) {
                            val count = index + 1
                            if (index == 6) {
                                if (adContextList.size > 0) {
                                    adSizes[index] = adContextList[0]
                                } else {
                                    adSizes[index] = adContextList[adContextList.size - 1]
                                }
                            } else if (index == 12) {
                                if (items.size > 19) {
                                    if (adContextList.size > 0) {
                                        adSizes[index] = adContextList[0]
                                    } else {
                                        adSizes[index] = adContextList[adContextList.size - 1]
                                    }
                                    break
                                }
                            }
                            index = count
                        }
                    } else {
                        adSizes[items.size - 1] = adContextList[0]
                    }
                }
                adSizes.toList()
            }
            // The instrument list reuses viewTypeTabShareVolumes as its view type, passes 20 as
            // its third argument, and keeps only the InstrumentGroupWrapper entries.
            adapter.addItem(
                CommonViewType.ListViewType.TabInstrumentList(
                    adapter.viewTypeTabShareVolumes,
                    items.filterIsInstance<InstrumentGroupWrapper>(),
                    20,
                    adViewParams = adList.nonNullTyped(),
                ),
                items.size,
            )
            Unit
        }
    }
}
