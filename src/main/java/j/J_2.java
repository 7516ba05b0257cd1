// AppCompat's ToolbarActionBar menu callback under R8's short name j.J_2: a the action bar (a its toolbar, p()
// whether the overflow menu shows), b the window callback.
package j;

import android.view.Window;

public class J_2 {
    public ActionBarRef a;
    public Window.Callback b;

    /** The action bar: a its decor toolbar. */
    public static class ActionBarRef {
        public ToolbarRef a;
    }

    /** The decor toolbar: p() whether its overflow menu is showing. */
    public static class ToolbarRef {
        public androidx.appcompat.widget.Toolbar toolbar;

        public boolean p() {
            return toolbar != null && toolbar.isOverflowMenuShowing();
        }
    }
}
