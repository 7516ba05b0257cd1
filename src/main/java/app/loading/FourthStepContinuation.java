/*
 * Holds the suspended state of LoadingViewModel.loadOfficialQuotes between resumptions, keeping
 * the view model it belongs to in owner.
 */
package app.loading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {
  public Object obj;
  public int label;
  public LoadingViewModel loadingViewModel;
  public final LoadingViewModel owner;

  public FourthStepContinuation(LoadingViewModel viewModel, ContinuationImpl continuation) {
    super(continuation);
    this.owner = viewModel;
  }

  @Override
  public Object invokeSuspend(Object object) {
    obj = object;
    // The sign bit marks this frame as resumed before it is handed back to loadOfficialQuotes
    // along with the stored result.
    label |= Integer.MIN_VALUE;
    return owner.loadOfficialQuotes(this);
  }
}
