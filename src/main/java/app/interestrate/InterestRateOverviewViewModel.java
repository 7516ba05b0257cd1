/*
 * Holds the interest-rate overview use case and two LiveData streams, rates and details. Each
 * public field is the same object as its mutable counterpart, so values set through the mutable
 * field are what observers see.
 */
package app.interestrate;

import androidx.lifecycle.MutableLiveData;

import base.viewmodel.SnackBarViewModel;

import de.oblefen.net.data.task.GetInterestRateOverviewUseCase;

import org.koin.java.KoinJavaComponent;

public final class InterestRateOverviewViewModel extends SnackBarViewModel {
    public final MutableLiveData details;
    public final MutableLiveData rates;
    public final GetInterestRateOverviewUseCase useCase;
    public final MutableLiveData mutableRates = new MutableLiveData();
    public final MutableLiveData mutableDetails = new MutableLiveData();

    /** The use case comes from Koin, so the default view model factory can build this. */
    public InterestRateOverviewViewModel() {
        // The use case is looked up in the Koin container by class, which fails if no definition
        // is registered.
        this(KoinJavaComponent.get(GetInterestRateOverviewUseCase.class));
    }

    public InterestRateOverviewViewModel(GetInterestRateOverviewUseCase getInterestRateOverviewUseCase) {
        this.useCase = getInterestRateOverviewUseCase;
        // This aliases rather than copies, so rates and mutableRates stay one object.
        this.rates = this.mutableRates;
        this.details = this.mutableDetails;
    }
}
