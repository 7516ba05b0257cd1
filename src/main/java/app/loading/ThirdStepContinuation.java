/*
 * Holds the suspended state of LoadingViewModel.loadMarketOverview between resumptions, keeping
 * the view model it belongs to in owner.
 */
package app.loading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {
  public LoadingViewModel loadingViewModel;
  public Object obj;
  public int label;
  public final LoadingViewModel owner;

  public ThirdStepContinuation(LoadingViewModel viewModel, ContinuationImpl continuation) {
    super(continuation);
    this.owner = viewModel;
  }

  @Override
  public Object invokeSuspend(Object object) {
    obj = object;
    // The sign bit marks this frame as resumed before it is handed back to loadMarketOverview
    // along with the stored result.
    label |= Integer.MIN_VALUE;
    return owner.loadMarketOverview(this);
  }
}
