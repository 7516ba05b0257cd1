package app.viewmodel;

import androidx.lifecycle.H_2;

import base.viewmodel.SnackBarViewModel;

import de.oblefen.net.data.task.GetExchangeRateDetailUseCase;

public final class ExchangeRateDetailViewModel extends SnackBarViewModel {
    public final GetExchangeRateDetailUseCase useCase;
    public final H_2 mutableRate;
    public final H_2 rate;
    public final H_2 mutableChart;
    public final H_2 chart;
    public final H_2 mutableHistory;
    public final H_2 history;

    public ExchangeRateDetailViewModel(GetExchangeRateDetailUseCase useCase) {
        this.useCase = useCase;
        // Each public field aliases its mutable counterpart, so both names always refer to the
        // same object.
        mutableRate = new H_2();
        rate = mutableRate;
        mutableChart = new H_2();
        chart = mutableChart;
        mutableHistory = new H_2();
        history = mutableHistory;
    }
}
