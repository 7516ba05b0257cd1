/*
 * Holds the suspended state of LoadingViewModel.loadDefinitions between resumptions, keeping the
 * view model it belongs to in owner.
 */
package app.loading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
  public final LoadingViewModel owner;
  public Object obj;
  public int label;
  public LoadingViewModel loadingViewModel;

  public FirstStepContinuation(LoadingViewModel viewModel, ContinuationImpl continuation) {
    super(continuation);
    this.owner = viewModel;
  }

  @Override
  public Object invokeSuspend(Object object) {
    obj = object;
    // The sign bit marks this frame as resumed before it is handed back to loadDefinitions along
    // with the stored result.
    label |= Integer.MIN_VALUE;
    return owner.loadDefinitions(this);
  }
}
