package app.chart

import app.account.UserManager
import de.oblefen.net.chart.mpandroidchart.FinnetChartView
import de.oblefen.net.data.repository.ChartDataRepository

/**
 * Resolves chart-related dependencies from the view's Koin root scope:
 * ChartDataRepository for index 0, UserManager for any other index.
 */
class ChartDependencyProvider(
    private val chartView: FinnetChartView,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // The result is untyped; callers cast it to the type that matches the index they
            // passed.
            0 -> chartView.getKoin().get(ChartDataRepository::class, null, null)
            else -> chartView.getKoin().get(UserManager::class, null, null)
        }
    }
}
