package app.serialization2

import app.charts.DividendCalendarAdapter
import app.etf.fragments.EtfAssetAllocationsFragment
import app.fragments.DividendCalendarFragment
import app.fragments.EstimatesFragment
import app.instrument.feed.BalancesEstimatesAdapter
import app.web.LoginParams
import app.web.ZeroHolderFragment
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.wrapper.FactListWrapper
import de.oblefen.net.data.model.wrapper.FactWrapper
import facts.adapter.ChartGroupAdapter

/**
 * Small one-argument lambdas of several screens, chosen by [kind]. Kind 10: the partner-broker
 * holder shows the next login screen for the parameters the login form or the web view posted.
 * Kinds 15, 16 and 29 put a share's dividends, its estimates and an ETF's asset allocations into
 * their tab's list once the tab is visible.
 */
class ActionFunction1(private val receiver: Any, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            10 -> (receiver as ZeroHolderFragment).showNextScreen(value as LoginParams)
            15 -> with(receiver as DividendCalendarFragment) {
                val facts = value as List<FactWrapper>
                updateVisibleView {
                    val presenter = adapter.getPresenter() as DividendCalendarAdapter
                    presenter.addOrShowNoData(CommonViewType.DividendCalendar(presenter.startOffset(), facts), facts.size)
                }
            }
            16 -> with(receiver as EstimatesFragment) {
                val estimates = value as List<FactListWrapper>
                updateVisibleView { (adapter.getPresenter() as BalancesEstimatesAdapter).setFacts(estimates, true) }
            }
            29 -> with(receiver as EtfAssetAllocationsFragment) {
                val allocations = value as List<Fact>
                updateVisibleView {
                    val presenter = adapter.getPresenter() as ChartGroupAdapter
                    presenter.addOrShowNoData(CommonViewType.ChartGroup(presenter.chartGroupViewType, allocations), allocations.size)
                }
            }
            else -> throw IllegalArgumentException("ActionFunction1: no action for kind $kind")
        }
    }
}
