package app.actions;

import flow.MutableStateFlow;
import flow.SharedFlowFactory;

/**
 * Holds a shared query state, exposed through the [queryState] and [currentSearch] properties,
 * which refer to the same flow.
 */
public final class ReviewStateViewModel extends androidx.lifecycle.ViewModel {
  /**
   * Static, so all instances share one state, which starts as the empty string.
   */
  public static final MutableStateFlow queryState =
      SharedFlowFactory.createState("");

  /**
   * The same object as queryState, so a write through either name is seen through both.
   */
  public static final MutableStateFlow currentSearch = ReviewStateViewModel.queryState;

}
