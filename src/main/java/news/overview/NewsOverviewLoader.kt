/*
 * When invoked, rebuilds the news overview list for one tab, using the fragment, the loaded items
 * and a type number fixed at construction. Each branch first resets the tab names and removes
 * every header, list and message row that any branch adds. It then adds one header and one list
 * row, or a login notice in place of both. Type 0 shows bookmarks, 1 videos, 2 news, and any other
 * value last seen; 0 and the fallback show their list only to a logged-in user. For each list, an
 * ad array as long as the items puts banners at chosen positions and null everywhere else.
 */
package news.overview

import ads.AdViewParams
import extensions.getDepotViewModel
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import news.overview2.NewsOverviewAdapter
import util.StringUtils
import app.news.ui.nonNullTyped
import de.oblefen.net.data.model.JsonVideo
import de.oblefen.net.data.model.NewsInfo

/**
 * Implements () -> Unit, so an instance can be passed wherever a plain callback is expected. items
 * is a List<*>: the video branch keeps only its JsonVideo entries, and the other branches keep
 * only NewsInfo entries.
 */
class NewsOverviewLoader(
    private val fragment: NewsOverviewFragment,
    private val items: List<*>,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Nothing here checks type against the fragment's selected tab, so the caller must pass
        // the number that matches the items it loaded.
        when(type){
            0 -> {
                fragment.applyTabNames()
                val feedFactory = fragment.adapter
                val adsList1 = fragment.tracker.newsOverviewMrecBanner
                val adsList2 = fragment.tracker.newsOverviewMrec2Banner
                // Built from exactly two tracker banners, so adsList always has size 2. That limit
                // caps how many section headers receive one of them below.
                val adsList = listOf(adsList1, adsList2)
                val newsAdapter = feedFactory.delegate2 as NewsOverviewAdapter
                // Every row class that any branch adds is removed first. After a tab switch, only
                // the new tab's header and list remain instead of piling up.
                newsAdapter.removeViewTypeOfClass(CommonViewType.VideoListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.BookmarkListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.LastSeenListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NewsListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NoDataMessage::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.ListViewType.TabNewsList::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NewsFeatureRequireLoginInfo::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.ListViewType.TabVideoList::class)
                // Bookmarks need a login. When the user is logged out, only the login notice is
                // added and the items are ignored.
                if (newsAdapter.activity.getDepotViewModel().isLoggedIn) {
                    newsAdapter.addItem(CommonViewType.BookmarkListHeader(newsAdapter.loadingViewType))
                    // One ad slot per item; null where no ad is shown
                    val adsNewsList: List<AdViewParams?>? = if (items.isNotEmpty()) {
                        // Empty items yield null instead of an array. Otherwise there is one slot
                        // per item, all starting as null.
                        val arr = arrayOfNulls<AdViewParams>(items.size)
                        val currenyList = ArrayList<InstrumentGroupWrapper>()
                        for (o2 in items) {
                            if (o2 is InstrumentGroupWrapper) {
                                currenyList.add(o2)
                            }
                        }
                        // Wrappers with viewType 0 count as section headers. More than one means
                        // the items are grouped into sections; otherwise they are treated as a
                        // flat list.
                        val tabNameList: List<InstrumentGroupWrapper> =
                            currenyList.filter { it.viewType == 0 }
                        if (tabNameList.size > 1) {
                            // Each header after the first puts an ad on the item just before it.
                            // Example: headers at 0, 3 and 5, where the one at 5 is named
                            // "Kryptowährungen". At 3, arr[2] gets adsList[0] and index2 becomes
                            // 1. At 5, arr[4] gets the adapter's marketOverviewMrec4Banner and
                            // index2 stays 1.
                            var index = 0
                            var index2 = 0
                            for (o in items) {
                                // Every item is cast here, not only the headers, so this branch
                                // requires all items to be InstrumentGroupWrapper.
                                if ((o as InstrumentGroupWrapper).viewType == 0) {
                                    if (index > 0) {
                                        if (o.headerName == "Kryptowährungen") {
                                            arr[index - 1] =
                                                newsAdapter.adManagerLazy.value.marketOverviewMrec4Banner
                                        } else {
                                            // index2 counts the headers, other than the first,
                                            // that are not named "Kryptowährungen". Once it
                                            // reaches 2, later such headers get no ad, while the
                                            // counter keeps growing.
                                            if (adsList.size > index2) {
                                                arr[index - 1] = adsList[index2]
                                            }
                                            index2++
                                        }
                                    }
                                }
                                index++
                            }
                        } else {
                            if (items.size > 6) {
                                // Flat list: slot 6 gets the first banner whenever there are more
                                // than 6 items. Slot 12 gets it as well only when there are 20 or
                                // more. So 10 items fill arr[6] alone, and 20 fill arr[6] and
                                // arr[12].
                                for ((index, item) in items.withIndex()) {
                                    when (index) {
                                        6 -> {
                                            if (adsList.size > 0)
                                                arr[index] = adsList[0]
                                            else
                                                arr[index] = StringUtils.pickItem(1, adsList)
                                        }
                                        12 -> {
                                            if (items.size > 19) {
                                                if (adsList.size > 0)
                                                    arr[index] = adsList[0]
                                                else
                                                    arr[index] = StringUtils.pickItem(1, adsList)
                                                // Stops the scan once slot 12 is filled. For 13 to
                                                // 19 items, the loop runs to the end without setting
                                                // slot 12.
                                                break
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A list of 1 to 6 items puts the first banner on its last item,
                                // for example arr[3] for 4 items. items.size is at least 1 here,
                                // because an empty list returned null above.
                                arr[items.size - 1] = adsList.get(0)
                            }
                        }
                        arr.toList()
                    } else {
                        null
                    }
                    // The list holds only the NewsInfo items. It is built with the ad array
                    // derived from all items, and the total item count is passed alongside.
                    newsAdapter.addItem(
                        CommonViewType.ListViewType.TabNewsList(
                            newsAdapter.newsViewType,
                            items.filterIsInstance<NewsInfo>(),
                            adViewParams = adsNewsList.nonNullTyped()
                        ), items.size
                    )
                } else {
                    // Logged out: the notice row takes the place of both header and list.
                    newsAdapter.addItem(CommonViewType.NewsFeatureRequireLoginInfo(newsAdapter.newsViewType))
                }
            }

            1 -> {
                // Videos: no login check. The VideoListHeader is built with bannerViewType rather
                // than loadingViewType, and a TabVideoList holds the JsonVideo items.
                fragment.applyTabNames()
                val feedFactory = fragment.adapter
                val adsList1 = fragment.tracker.newsOverviewMrecBanner
                val adsList2 = fragment.tracker.newsOverviewMrec2Banner
                val adsList = listOf(adsList1, adsList2)
                val newsAdapter = feedFactory.delegate2 as NewsOverviewAdapter
                newsAdapter.removeViewTypeOfClass(CommonViewType.VideoListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.BookmarkListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.LastSeenListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NewsListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NoDataMessage::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.ListViewType.TabNewsList::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NewsFeatureRequireLoginInfo::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.ListViewType.TabVideoList::class)
                newsAdapter.addItem(CommonViewType.VideoListHeader(newsAdapter.bannerViewType))
                // One ad slot per item; null where no ad is shown
                val adsNewsList: List<AdViewParams?>? = if (items.isNotEmpty()) {
                    // Same layout rules as the bookmark branch, counted over all items, including
                    // ones the video list later drops.
                    val arr = arrayOfNulls<AdViewParams>(items.size)
                    val currenyList = ArrayList<InstrumentGroupWrapper>()
                    for (o2 in items) {
                        if (o2 is InstrumentGroupWrapper) {
                            currenyList.add(o2)
                        }
                    }
                    val tabNameList: List<InstrumentGroupWrapper> =
                        currenyList.filter { it.viewType == 0 }
                    // Example with headers at 0, 2, 4 and 6, none of them "Kryptowährungen":
                    // arr[1] gets adsList[0] and arr[3] gets adsList[1]. The header at 6 adds
                    // nothing, because index2 is already 2.
                    if (tabNameList.size > 1) {
                        var index = 0
                        var index2 = 0
                        for (o in items) {
                            if ((o as InstrumentGroupWrapper).viewType == 0) {
                                if (index > 0) {
                                    if (o.headerName == "Kryptowährungen") {
                                        arr[index - 1] =
                                            newsAdapter.adManagerLazy.value.marketOverviewMrec4Banner
                                    } else {
                                        if (adsList.size > index2) {
                                            arr[index - 1] = adsList[index2]
                                        }
                                        index2++
                                    }
                                }
                            }
                            index++
                        }
                    } else {
                        if (items.size > 6) {
                            // With 8 items, only arr[6] is set. With 25 items, arr[6] and arr[12]
                            // are set, then the break ends the loop.
                            for ((index, item) in items.withIndex()) {
                                when (index) {
                                    6 -> {
                                        if (adsList.size > 0)
                                            arr[index] = adsList[0]
                                        else
                                            arr[index] = StringUtils.pickItem(1, adsList)
                                    }
                                    12 -> {
                                        if (items.size > 19) {
                                            if (adsList.size > 0)
                                                arr[index] = adsList[0]
                                            else
                                                arr[index] = StringUtils.pickItem(1, adsList)
                                            break
                                        }
                                    }
                                }
                            }
                        } else {
                            // A single item gets the banner itself, in arr[0].
                            arr[items.size - 1] = adsList.get(0)
                        }
                    }
                    arr.toList()
                } else {
                    null
                }
                // The ad array is passed by position here rather than by name, next to the
                // JsonVideo items and the full item count.
                newsAdapter.addItem(
                    CommonViewType.ListViewType.TabVideoList(
                        newsAdapter.videoViewType,
                        items.filterIsInstance<JsonVideo>(),
                        adsNewsList.nonNullTyped()
                    ), items.size
                )
            }

            2 -> {
                // News: like videos, there is no login check. A NewsListHeader and a TabNewsList
                // of the NewsInfo items are added instead.
                fragment.applyTabNames()
                val feedFactory = fragment.adapter
                val adsList1 = fragment.tracker.newsOverviewMrecBanner
                val adsList2 = fragment.tracker.newsOverviewMrec2Banner
                val adsList = listOf(adsList1, adsList2)
                val newsAdapter = feedFactory.delegate2 as NewsOverviewAdapter
                newsAdapter.removeViewTypeOfClass(CommonViewType.VideoListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.BookmarkListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.LastSeenListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NewsListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NoDataMessage::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.ListViewType.TabNewsList::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NewsFeatureRequireLoginInfo::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.ListViewType.TabVideoList::class)
                newsAdapter.addItem(CommonViewType.NewsListHeader(newsAdapter.loadingViewType))
                // One ad slot per item; null where no ad is shown
                val adsNewsList: List<AdViewParams?>? = if (items.isNotEmpty()) {
                    val arr = arrayOfNulls<AdViewParams>(items.size)
                    val currenyList = ArrayList<InstrumentGroupWrapper>()
                    for (o2 in items) {
                        if (o2 is InstrumentGroupWrapper) {
                            currenyList.add(o2)
                        }
                    }
                    val tabNameList: List<InstrumentGroupWrapper> =
                        currenyList.filter { it.viewType == 0 }
                    // The section rule again: an ad goes before every header after the first, and
                    // a header named "Kryptowährungen" takes the adapter's own banner without
                    // using up one of the two.
                    if (tabNameList.size > 1) {
                        var index = 0
                        var index2 = 0
                        for (o in items) {
                            if ((o as InstrumentGroupWrapper).viewType == 0) {
                                if (index > 0) {
                                    if (o.headerName == "Kryptowährungen") {
                                        arr[index - 1] =
                                            newsAdapter.adManagerLazy.value.marketOverviewMrec4Banner
                                    } else {
                                        if (adsList.size > index2) {
                                            arr[index - 1] = adsList[index2]
                                        }
                                        index2++
                                    }
                                }
                            }
                            index++
                        }
                    } else {
                        // 12 items set only arr[6]: at index 12 the size is not above 19, so that
                        // slot stays null.
                        if (items.size > 6) {
                            for ((index, item) in items.withIndex()) {
                                when (index) {
                                    6 -> {
                                        if (adsList.size > 0)
                                            arr[index] = adsList[0]
                                        else
                                            arr[index] = StringUtils.pickItem(1, adsList)
                                    }
                                    12 -> {
                                        if (items.size > 19) {
                                            if (adsList.size > 0)
                                                arr[index] = adsList[0]
                                            else
                                                arr[index] = StringUtils.pickItem(1, adsList)
                                            break
                                        }
                                    }
                                }
                            }
                        } else {
                            // 5 items put the banner on arr[4].
                            arr[items.size - 1] = adsList.get(0)
                        }
                    }
                    arr.toList()
                } else {
                    null
                }
                newsAdapter.addItem(
                    CommonViewType.ListViewType.TabNewsList(
                            newsAdapter.newsViewType,
                            items.filterIsInstance<NewsInfo>(),
                            adViewParams = adsNewsList.nonNullTyped()
                        ), items.size
                )
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here. This is the last-seen list,
                // login-gated like bookmarks, and it has a LastSeenListHeader.
                fragment.applyTabNames()
                val feedFactory = fragment.adapter
                val adsList1 = fragment.tracker.newsOverviewMrecBanner
                val adsList2 = fragment.tracker.newsOverviewMrec2Banner
                val adsList = listOf(adsList1, adsList2)
                val newsAdapter = feedFactory.delegate2 as NewsOverviewAdapter
                newsAdapter.removeViewTypeOfClass(CommonViewType.VideoListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.BookmarkListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.LastSeenListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NewsListHeader::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NoDataMessage::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.ListViewType.TabNewsList::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.NewsFeatureRequireLoginInfo::class)
                newsAdapter.removeViewTypeOfClass(CommonViewType.ListViewType.TabVideoList::class)
                // Last seen needs a login. When the user is logged out, the items are dropped and
                // only the notice is shown.
                if (newsAdapter.activity.getDepotViewModel().isLoggedIn) {
                    newsAdapter.addItem(CommonViewType.LastSeenListHeader(newsAdapter.loadingViewType))
                    // One ad slot per item; null where no ad is shown
                    val adsNewsList: List<AdViewParams?>? = if (items.isNotEmpty()) {
                        val arr = arrayOfNulls<AdViewParams>(items.size)
                        val currenyList = ArrayList<InstrumentGroupWrapper>()
                        for (o2 in items) {
                            if (o2 is InstrumentGroupWrapper) {
                                currenyList.add(o2)
                            }
                        }
                        val tabNameList: List<InstrumentGroupWrapper> =
                            currenyList.filter { it.viewType == 0 }
                        // Section and flat-list placement match the other branches, so a change to
                        // one must be repeated in all four.
                        if (tabNameList.size > 1) {
                            var index = 0
                            var index2 = 0
                            for (o in items) {
                                if ((o as InstrumentGroupWrapper).viewType == 0) {
                                    if (index > 0) {
                                        if (o.headerName == "Kryptowährungen") {
                                            arr[index - 1] =
                                                newsAdapter.adManagerLazy.value.marketOverviewMrec4Banner
                                        } else {
                                            if (adsList.size > index2) {
                                                arr[index - 1] = adsList[index2]
                                            }
                                            index2++
                                        }
                                    }
                                }
                                index++
                            }
                        } else {
                            if (items.size > 6) {
                                for ((index, item) in items.withIndex()) {
                                    when (index) {
                                        6 -> {
                                            if (adsList.size > 0)
                                                arr[index] = adsList[0]
                                            else
                                                arr[index] = StringUtils.pickItem(1, adsList)
                                        }

                                        12 -> {
                                            if (items.size > 19) {
                                                if (adsList.size > 0)
                                                    arr[index] = adsList[0]
                                                else
                                                    arr[index] = StringUtils.pickItem(1, adsList)
                                                break
                                            }
                                        }
                                    }
                                }
                            } else {
                                // For a single item, the banner goes into arr[0].
                                arr[items.size - 1] = adsList.get(0)
                            }
                        }
                        arr.toList()
                    } else {
                        null
                    }
                    // Only the NewsInfo items are shown, under the last-seen header added above.
                    newsAdapter.addItem(
                        CommonViewType.ListViewType.TabNewsList(
                            newsAdapter.newsViewType,
                            items.filterIsInstance<NewsInfo>(),
                            adViewParams = adsNewsList.nonNullTyped()
                        ), items.size
                    )
                } else {
                    // Same notice as for bookmarks when the user is logged out.
                    newsAdapter.addItem(CommonViewType.NewsFeatureRequireLoginInfo(newsAdapter.newsViewType))
                }
            }
        }
    }
}
