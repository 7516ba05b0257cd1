// Plain stand-in for MPAndroidChart's LineChart (not served).
package v2;

import android.content.Context;

public class f_2 extends c_2 {
    public f_2(Context context) {
        super(context);
    }
}
