/*
 * Fragment subclass whose tag is the simple name of SecureBaseFragment for every kind value; the
 * kind given to the constructor is kept but does not change the tag.
 */
package app.actions;

import app.base.SecureBaseFragment;

public final class ReviewLogger extends SecureBaseFragment {

  /**
   * Set once in the constructor and read by tag().
   */
  public final int kind;

  public ReviewLogger(int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public final String tag() {
    String name;
    // All ten branches, default included, assign the same name, so kinds 0, 5 or -1 all return the
    // same tag.
    switch (this.kind) {
      case 0:
        name = SecureBaseFragment.class.getSimpleName();
        break;
      case 1:
        name = SecureBaseFragment.class.getSimpleName();
        break;
      case 2:
        name = SecureBaseFragment.class.getSimpleName();
        break;
      case 3:
        name = SecureBaseFragment.class.getSimpleName();
        break;
      case 4:
        name = SecureBaseFragment.class.getSimpleName();
        break;
      case 5:
        name = SecureBaseFragment.class.getSimpleName();
        break;
      case 6:
        name = SecureBaseFragment.class.getSimpleName();
        break;
      case 7:
        name = SecureBaseFragment.class.getSimpleName();
        break;
      case 8:
        name = SecureBaseFragment.class.getSimpleName();
        break;
      default:
        name = SecureBaseFragment.class.getSimpleName();
        break;
    }
    return name;
  }
}
