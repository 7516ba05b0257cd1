// Stand-in for androidx.viewbinding's ViewBinding (not served) under the name b1.ViewBinding.
package b1;

import android.view.View;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
    View getRoot();
}
