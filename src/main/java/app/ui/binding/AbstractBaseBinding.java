/*
 * Abstract base that passes its count, root view and component unchanged to o_2 and adds a ZERO
 * constant.
 */
package app.ui.binding;

import android.view.View;

import c0.o_2;

public abstract class AbstractBaseBinding extends o_2 {

  public static final int ZERO;

  static {
      ZERO = 0;
  }

  public AbstractBaseBinding(int localFieldCount, View root,
                  Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
  }

}
