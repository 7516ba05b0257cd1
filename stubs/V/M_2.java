// androidx.core's ViewCompat.Api21Impl under R8's short name V.M_2: h(view) is the view's z.
package V;

import android.view.View;

public final class M_2 {
    private M_2() {
    }

    public static float h(View view) {
        return view.getZ();
    }
}
