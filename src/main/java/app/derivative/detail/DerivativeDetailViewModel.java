/*
 * Screen state for a derivative's detail view: one LiveData stream each for overview, chart, news,
 * quotes, fundamentals, dividends and ratios, plus the GetDerivativeDetailUseCase it is given.
 * This class posts no values itself, so every stream starts without a value until other code sets
 * the mutable side.
 */
package app.derivative.detail;

import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.MutableLiveData;

import de.oblefen.net.data.task.GetDerivativeDetailUseCase;

import base.viewmodel.SnackBarViewModel;

/**
 * Each public field and its mutable counterpart refer to one shared MutableLiveData instance.
 */
public final class DerivativeDetailViewModel extends SnackBarViewModel {
    public final MutableLiveData mutableOverview;
    public final MutableLiveData overview;
    public final MutableLiveData mutableChart;
    public final MutableLiveData chart;
    public final MutableLiveData mutableNews;
    public final MutableLiveData news;
    public final MutableLiveData mutableQuotes;
    public final MutableLiveData quotes;
    public final GetDerivativeDetailUseCase derivativeDetailUseCase;
    public final MutableLiveData mutableFundamentals;
    public final MutableLiveData fundamentals;
    public final MutableLiveData mutableDividends;
    public final MutableLiveData dividends;
    public final MutableLiveData mutableRatios;
    public final MutableLiveData ratios;

    /** The use case comes from Koin, so the default view model factory can build this. */
    public DerivativeDetailViewModel() {
        this(KoinJavaComponent.get(GetDerivativeDetailUseCase.class));
    }

    /**
     * Callers can supply the use case directly instead of having Koin resolve it.
     */
    public DerivativeDetailViewModel(GetDerivativeDetailUseCase getDerivativeDetailUseCase) {
        this.derivativeDetailUseCase = getDerivativeDetailUseCase;
        // Each public field is assigned from its mutable partner right after that partner is
        // created; giving it a separate instance would leave observers of the public field seeing
        // none of the updates.
        this.mutableOverview = new MutableLiveData();
        this.overview = this.mutableOverview;
        this.mutableChart = new MutableLiveData();
        this.chart = this.mutableChart;
        this.mutableNews = new MutableLiveData();
        this.news = this.mutableNews;
        this.mutableQuotes = new MutableLiveData();
        this.quotes = this.mutableQuotes;
        this.mutableFundamentals = new MutableLiveData();
        this.fundamentals = this.mutableFundamentals;
        this.mutableDividends = new MutableLiveData();
        this.dividends = this.mutableDividends;
        this.mutableRatios = new MutableLiveData();
        this.ratios = this.mutableRatios;
    }
}
