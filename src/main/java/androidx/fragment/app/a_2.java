package androidx.fragment.app;

/**
 * FragmentManager's BackStackRecord (the FragmentTransaction that beginTransaction() returns) under
 * the short name the code uses: d = doAddOp(containerId, fragment, tag, op), f = the transition,
 * p = reordering allowed, g = commit. f and p are applied when g() commits.
 */
public final class a_2 {
  private final BackStackRecord record;
  public int f;
  public boolean p;

  public a_2(FragmentManager manager) {
    this.record = new BackStackRecord(manager);
  }

  public void d(int containerViewId, Fragment fragment, String tag, int op) {
    record.doAddOp(containerViewId, fragment, tag, op);
  }

  /** addToBackStack(null): the transaction is added to the back stack without a name. */
  public void c() {
    record.addToBackStack(null);
  }

  public int g() {
    record.setTransition(f);
    record.setReorderingAllowed(p);
    return record.commit();
  }
}
