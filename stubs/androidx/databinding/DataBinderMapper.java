// Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper (not served), under the method names the app's mapper uses.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** getDataBinder(view, layoutId) */
    public abstract ViewDataBinding b(int layoutId, View view);

    /** getDataBinder(views, layoutId) */
    public abstract ViewDataBinding c(View[] views, int layoutId);

    public List collectDependencies() {
        return Collections.emptyList();
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }
}
