/*
 * Maps one callback slot, fixed by kind, to a home-screen update on the owning HomeFragment. Most
 * kinds cast the argument to a list and either pass it straight to showInstruments or showNews, or
 * wrap it in a HomeUpdateAction or ThunkAction that is handed to updateVisibleView. The
 * HomeUpdateAction kind chosen is not the same number as this class's kind. The fallback kind
 * attaches an observer to loadHomeData and then launches loadHome on the view model.
 */
package home

import app.actions.ActionInvoker
import androidx.lifecycle.viewModelScope
import commodity.LiveDataObserverWrapper
import de.oblefen.net.data.local.room.entity.JsonHome
import kotlinx.coroutines.launch
import app.instrument.tabs.ThunkAction

/**
 * kind is fixed for the life of the instance. Values 0 to 14 have their own branches, and any
 * other value falls through to the loading branch.
 */
class HomeLambda(
    val owner: HomeFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch returns Unit. An argument of the wrong type throws ClassCastException at its
     * cast.
     */
    override fun invoke(arg0: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val items = arg0 as List<Any?>
            // Kind 0 renders banner specials, because HomeUpdateAction kind 1 wraps the items in a
            // BannerSpecials view type.
            owner.updateVisibleView(HomeUpdateAction(owner, items, 1))
            Unit
        }
        1 -> {
            val items = arg0 as List<Any?>
            // Kind 1 uses HomeUpdateAction kind 0, which builds the news list or appends to a list
            // that is already present.
            owner.updateVisibleView(HomeUpdateAction(owner, items, 0))
            Unit
        }
        2 -> {
            val details = arg0 as List<Any?>
            // Kinds 2, 3 and 8 to 13 all make this same call: the two market overview banners in
            // that order, with null as the third argument.
            owner.showInstruments(
                details,
                listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner),
                null,
            )
            Unit
        }
        3 -> {
            val details = arg0 as List<Any?>
            owner.showInstruments(
                details,
                listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner),
                null,
            )
            Unit
        }
        4 -> {
            @Suppress("UNCHECKED_CAST")
            val items = arg0 as List<Any?>
            // Kind 4 maps to the fallback branch of HomeUpdateAction, which builds a
            // TabInstrumentList.
            owner.updateVisibleView(HomeUpdateAction(owner, items, 3))
            Unit
        }
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val items = arg0 as List<Any?>
            // Kind 5 maps to HomeUpdateAction kind 2, which builds a TabShareVolumeList.
            owner.updateVisibleView(HomeUpdateAction(owner, items, 2))
            Unit
        }
        6 -> {
            val items = arg0 as List<Any?>
            val tabNames = listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner)
            // ThunkAction receives the items, the two market overview banners and its own kind 7.
            owner.updateVisibleView(ThunkAction(owner, items, tabNames, 7))
            Unit
        }
        7 -> {
            val journal = arg0 as JsonHome
            val topHeadline = journal.topNewsItem.headline
            // The headline action is queued only when the top item's headline has at least one
            // character. The recent news is shown in either case.
            if (topHeadline.length != 0) {
                owner.updateVisibleView(ActionInvoker(2, owner, journal))
            }
            owner.showNews(journal.recentNewsItems)
            Unit
        }
        8 -> {
            val details = arg0 as List<Any?>
            owner.showInstruments(
                details,
                listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner),
                null,
            )
            Unit
        }
        9 -> {
            val details = arg0 as List<Any?>
            owner.showInstruments(
                details,
                listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner),
                null,
            )
            Unit
        }
        10 -> {
            val details = arg0 as List<Any?>
            owner.showInstruments(
                details,
                listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner),
                null,
            )
            Unit
        }
        11 -> {
            val details = arg0 as List<Any?>
            owner.showInstruments(
                details,
                listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner),
                null,
            )
            Unit
        }
        12 -> {
            val details = arg0 as List<Any?>
            owner.showInstruments(
                details,
                listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner),
                null,
            )
            Unit
        }
        13 -> {
            val details = arg0 as List<Any?>
            owner.showInstruments(
                details,
                listOf(owner.tracker.marketOverviewMrecBanner, owner.tracker.marketOverviewMrec2Banner),
                null,
            )
            Unit
        }
        14 -> {
            val news = arg0 as List<Any?>
            owner.showNews(news)
            Unit
        }
        else -> {
            // This cast accepts null, and the possibly null list is handed on to the observer
            // lambda.
            @Suppress("UNCHECKED_CAST")
            val list = arg0 as List<Any?>?
            owner.homeViewModel.loadHomeData.observe(
                owner.viewLifecycleOwner,
                LiveDataObserverWrapper(HomeObserverLambda(0, owner, list), 2),
            )
            // The observer is attached to loadHomeData before the load coroutine is launched. The
            // coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
            val vm = owner.homeViewModel
            vm.viewModelScope.launch {
                vm.loadHome()
            }
            Unit
        }
    }
}
