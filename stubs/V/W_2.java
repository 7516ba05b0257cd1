// androidx.core's ViewCompat under R8's short name V.W_2: a the map of views to their property animators.
package V;

import android.view.View;
import java.util.WeakHashMap;

public final class W_2 {
    private W_2() {
    }

    public static WeakHashMap<View, androidx.core.view.ViewPropertyAnimatorCompat> a = new WeakHashMap<>();
}
