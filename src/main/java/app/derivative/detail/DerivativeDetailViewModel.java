package app.derivative.detail;

import org.koin.java.KoinJavaComponent;

import androidx.lifecycle.H_2;

import de.oblefen.net.data.task.GetDerivativeDetailUseCase;

import base.viewmodel.SnackBarViewModel;

/**
 * Each public field and its mutable counterpart refer to one shared H_2 instance.
 */
public final class DerivativeDetailViewModel extends SnackBarViewModel {
    public final H_2 mutableOverview;
    public final H_2 overview;
    public final H_2 mutableChart;
    public final H_2 chart;
    public final H_2 mutableNews;
    public final H_2 news;
    public final H_2 mutableQuotes;
    public final H_2 quotes;
    public final GetDerivativeDetailUseCase derivativeDetailUseCase;
    public final H_2 mutableFundamentals;
    public final H_2 fundamentals;
    public final H_2 mutableDividends;
    public final H_2 dividends;
    public final H_2 mutableRatios;
    public final H_2 ratios;

    /** The use case comes from Koin, so the default view model factory can build this. */
    public DerivativeDetailViewModel() {
        this(KoinJavaComponent.get(GetDerivativeDetailUseCase.class));
    }

    public DerivativeDetailViewModel(GetDerivativeDetailUseCase getDerivativeDetailUseCase) {
        this.derivativeDetailUseCase = getDerivativeDetailUseCase;
        this.mutableOverview = new H_2();
        // This is an alias, not a copy. Whatever is set through mutableOverview can be seen
        // through overview.
        this.overview = this.mutableOverview;
        this.mutableChart = new H_2();
        this.chart = this.mutableChart;
        this.mutableNews = new H_2();
        this.news = this.mutableNews;
        this.mutableQuotes = new H_2();
        this.quotes = this.mutableQuotes;
        this.mutableFundamentals = new H_2();
        this.fundamentals = this.mutableFundamentals;
        this.mutableDividends = new H_2();
        this.dividends = this.mutableDividends;
        this.mutableRatios = new H_2();
        this.ratios = this.mutableRatios;
    }
}
