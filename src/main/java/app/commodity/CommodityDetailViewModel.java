/*
 * Holds the commodity detail use case and four LiveData streams (state, error, news, chart) for a
 * detail screen. Each public read field is the same object as its mutable twin, so a value posted
 * to mutableState reaches observers of state.
 */
package app.commodity;

import androidx.lifecycle.MutableLiveData;

import base.viewmodel.SnackBarViewModel;

import de.oblefen.net.data.task.GetCommodityDetailUseCase;

public final class CommodityDetailViewModel extends SnackBarViewModel {
    public final MutableLiveData chart;
    public final MutableLiveData error;
    public final MutableLiveData news;
    public final MutableLiveData state;
    public final GetCommodityDetailUseCase useCase;
    /**
     * Field initializers run before the constructor body, so all four mutable holders are non-null
     * when the constructor copies them into the public fields.
     */
    public final MutableLiveData mutableState = new MutableLiveData();
    public final MutableLiveData mutableError = new MutableLiveData();
    public final MutableLiveData mutableNews = new MutableLiveData();
    public final MutableLiveData mutableChart = new MutableLiveData();

    /** The use case comes from Koin, so the default view model factory can build this. */
    public CommodityDetailViewModel() {
        // KoinJavaComponent.get resolves the use case from the Koin container by class. It fails
        // at construction if no definition is registered.
        this(org.koin.java.KoinJavaComponent.get(GetCommodityDetailUseCase.class));
    }

    public CommodityDetailViewModel(GetCommodityDetailUseCase getCommodityDetailUseCase) {
        this.useCase = getCommodityDetailUseCase;
        // No copy is made here: state and mutableState are one object, and so on for error, news
        // and chart.
        this.state = this.mutableState;
        this.error = this.mutableError;
        this.news = this.mutableNews;
        this.chart = this.mutableChart;
    }
}
