package app.commodity;

import androidx.lifecycle.H_2;

import base.viewmodel.SnackBarViewModel;

import de.oblefen.net.data.task.GetCommodityDetailUseCase;

public final class CommodityDetailViewModel extends SnackBarViewModel {
    public final H_2 chart;
    public final H_2 error;
    public final H_2 news;
    public final H_2 state;
    public final GetCommodityDetailUseCase useCase;
    /**
     * Field initializers run before the constructor body, so these are non-null when the public
     * fields are assigned below.
     */
    public final H_2 mutableState = new H_2();
    public final H_2 mutableError = new H_2();
    public final H_2 mutableNews = new H_2();
    public final H_2 mutableChart = new H_2();

    /** The use case comes from Koin, so the default view model factory can build this. */
    public CommodityDetailViewModel() {
        this(org.koin.java.KoinJavaComponent.get(GetCommodityDetailUseCase.class));
    }

    public CommodityDetailViewModel(GetCommodityDetailUseCase getCommodityDetailUseCase) {
        this.useCase = getCommodityDetailUseCase;
        // Each public field refers to the same object as its mutable counterpart, under a second
        // name.
        this.state = this.mutableState;
        this.error = this.mutableError;
        this.news = this.mutableNews;
        this.chart = this.mutableChart;
    }
}
