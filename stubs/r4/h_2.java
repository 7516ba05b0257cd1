// Stand-in for material's dropdown-menu end-icon delegate under its R8 name: the text view (h), t(showing) and the
// popup-showing flag (m).
package r4;

import android.widget.AutoCompleteTextView;

public class h_2 {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean showing) {
    }
}
