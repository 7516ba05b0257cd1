package app.loading;

public final class FourthStepContinuation extends Cb.c_2 {
  public Object obj;
  public int label;
  public LoadingViewModel loadingViewModel;
  public final LoadingViewModel owner;

  public FourthStepContinuation(LoadingViewModel viewModel, Cb.c_2 continuation) {
    super(continuation);
    this.owner = viewModel;
  }

  @Override
  public Object invokeSuspend(Object object) {
    // The resumed value goes into obj and label's sign bit is set, lower bits kept, then
    // loadOfficialQuotes is re-entered with this.
    obj = object;
    label |= Integer.MIN_VALUE;
    return owner.loadOfficialQuotes(this);
  }
}
