package app.charts

import calrolin.ExchangeRateCalrolinFragment
import de.oblefen.net.data.model.wrapper.FactWrapper

/**
 * Shows an interest rate's facts as the low/high rows of its calrolin list; [kind] names the call
 * site only.
 */
class AdapterUpdateAction(
    private val kind: Int,
    private val fragment: ExchangeRateCalrolinFragment,
    private val facts: List<FactWrapper>
) : () -> Unit {
    override fun invoke() {
        fragment.adapter.getPresenter().updateCurrentDataLowHigh(facts, null)
    }
}
