/*
 * Exposes a GetCommodityOverviewUseCase and two LiveData pairs, one for the overview and one for
 * news. Each public read field refers to the same object as its mutable twin, so values set on
 * mutableOverview or mutableNews reach observers of overview or news.
 */
package commodity;

import androidx.lifecycle.MutableLiveData;

import base.viewmodel.SnackBarViewModel;

import de.oblefen.net.data.task.GetCommodityOverviewUseCase;

import org.koin.java.KoinJavaComponent;

public final class CommodityOverviewViewModel extends SnackBarViewModel {
  public final GetCommodityOverviewUseCase getCommodityOverviewUseCase;
  public final MutableLiveData mutableOverview;
  public final MutableLiveData overview;
  public final MutableLiveData mutableNews;
  public final MutableLiveData news;

  /** The use case comes from Koin, so the default view model factory can build this. */
  public CommodityOverviewViewModel() {
    this(KoinJavaComponent.get(GetCommodityOverviewUseCase.class));
  }

  /**
   * Takes the use case directly, for callers that supply their own instance.
   */
  public CommodityOverviewViewModel(GetCommodityOverviewUseCase useCase) {

    this.getCommodityOverviewUseCase = useCase;
    this.mutableOverview = new MutableLiveData();
    this.overview = this.mutableOverview;
    this.mutableNews = new MutableLiveData();
    this.news = this.mutableNews;
  }
}
