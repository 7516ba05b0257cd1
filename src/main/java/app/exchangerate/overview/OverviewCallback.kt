/*
 * Sends one observed value into the fragment according to a fixed kind set at construction. One
 * class therefore serves the news observer, the instrument observer and the tab result listener.
 */
package app.exchangerate.overview

import android.os.Bundle

/**
 * Handles the news list (kind 0), the instrument list (kind 1) or the selected tab result (any other kind).
 */
internal class OverviewCallback(
    private val fragment: ExchangeRateOverviewBaseFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override operator fun invoke(data: Any?) {
        fragment.apply {
            when (kind) {
                0 -> {
                    val list = data as List<*>?
                    showNews(list!!)
                }

                // With ads on, the two MREC banners are passed along with the instruments;
                // otherwise no banners are passed.
                1 -> {
                    val list = data as List<*>?
                    if (tracker.adsEnabled) {
                        showInstruments(
                            list!!,
                            listOf(
                                tracker.exchangeRateOverviewMrecBanner, tracker.exchangeRateOverviewMrec2Banner
                            ),
                            null
                        )
                    } else {
                        showInstruments(list!!, null, null)
                    }
                }

                else -> with(data as Bundle) {
                    // A missing position falls back to tab 0. The position is stored before
                    // loadCurrentTab because the tabbed subclass reads lastTabsAction.tabPosition
                    // there, and the tab is selected in the UI only afterwards.
                    getInt("ExchangeRateOverviewFragment.ARG_RESULT_EXCHANGE_RATE_TAB", 0).run {
                        lastTabsAction.tabPosition = this
                        loadCurrentTab(false)
                        getPresenter().delegate.tabsViewHolder.selectTab(this)
                    }
                }
            }
        }
    }
}
