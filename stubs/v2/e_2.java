// Plain stand-in for MPAndroidChart's CombinedChart (not served).
package v2;

import android.content.Context;

public class e_2 extends c_2 {
    public e_2(Context context) {
        super(context);
    }
}
