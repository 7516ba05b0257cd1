/*
 * View model holding a GetExchangeRateDetailUseCase and three LiveData values for rate, chart and
 * history, all empty at construction; nothing in this class fills them.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.viewmodel.SnackBarViewModel;

import de.oblefen.net.data.task.GetExchangeRateDetailUseCase;

public final class ExchangeRateDetailViewModel extends SnackBarViewModel {
    public final GetExchangeRateDetailUseCase useCase;
    public final MutableLiveData mutableRate;
    public final MutableLiveData rate;
    public final MutableLiveData mutableChart;
    public final MutableLiveData chart;
    public final MutableLiveData mutableHistory;
    public final MutableLiveData history;

    public ExchangeRateDetailViewModel(GetExchangeRateDetailUseCase useCase) {
        this.useCase = useCase;
        mutableRate = new MutableLiveData();
        // Each public read field is the same object as its mutable twin, so values set on the
        // mutable fields reach observers of rate, chart and history.
        rate = mutableRate;
        mutableChart = new MutableLiveData();
        chart = mutableChart;
        mutableHistory = new MutableLiveData();
        history = mutableHistory;
    }
}
