package extensions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The chart screens' shared state: reloadChart true asks the chart shown to rebuild; it is set back to false once it did. */
class ChartViewModel : ViewModel() {
    val reloadChart = MutableLiveData(false)
}

/** The chart view model of a screen (one per activity or fragment). */
object ChartViewModels {
    @JvmStatic
    fun getChartViewModel(owner: ViewModelStoreOwner): ChartViewModel =
        ViewModelProvider(owner)[ChartViewModel::class.java]
}
