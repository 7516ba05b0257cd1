package commodity;

import androidx.lifecycle.H_2;

import base.viewmodel.SnackBarViewModel;

import de.oblefen.net.data.task.GetCommodityOverviewUseCase;

public final class CommodityOverviewViewModel extends SnackBarViewModel {
  public final GetCommodityOverviewUseCase useCase;
  public final H_2 mutableCommodities;
  public final H_2 commodities;
  public final H_2 mutableErrors;
  public final H_2 errors;

  public CommodityOverviewViewModel(GetCommodityOverviewUseCase useCase) {

    this.useCase = useCase;
    this.mutableCommodities = new H_2();
    this.commodities = this.mutableCommodities;
    this.mutableErrors = new H_2();
    this.errors = this.mutableErrors;
  }
}
