package commodity;

import androidx.lifecycle.H_2;

import base.viewmodel.SnackBarViewModel;

import de.oblefen.net.data.task.GetCommodityOverviewUseCase;

import org.koin.java.KoinJavaComponent;

public final class CommodityOverviewViewModel extends SnackBarViewModel {
  public final GetCommodityOverviewUseCase getCommodityOverviewUseCase;
  public final H_2 mutableOverview;
  public final H_2 overview;
  public final H_2 mutableNews;
  public final H_2 news;

  /** The use case comes from Koin, so the default view model factory can build this. */
  public CommodityOverviewViewModel() {
    this(KoinJavaComponent.get(GetCommodityOverviewUseCase.class));
  }

  public CommodityOverviewViewModel(GetCommodityOverviewUseCase useCase) {

    this.getCommodityOverviewUseCase = useCase;
    this.mutableOverview = new H_2();
    this.overview = this.mutableOverview;
    this.mutableNews = new H_2();
    this.news = this.mutableNews;
  }
}
