package androidx.lifecycle;

/** The viewModelScope getter under the short name the code uses. */
public final class V_2 {
  private V_2() {}

  public static kotlinx.coroutines.CoroutineScope f(ViewModel viewModel) {
    return ViewModelKt.getViewModelScope(viewModel);
  }
}
