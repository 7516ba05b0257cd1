package calrolin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.task.GetInterestRateDetailUseCase
import org.koin.core.component.inject

/** An interest rate's calrolin: the loaded rate and its facts of the calrolin headlines. */
class InterestRateViewModel : SnackBarViewModel() {
    val useCase: GetInterestRateDetailUseCase by inject()

    val resultLiveData = MutableLiveData<Instrument>()
    val interestRateLiveData: LiveData<Instrument> get() = resultLiveData
    val factsLiveData = MutableLiveData<List<Fact>>()
}
