// Plain stand-in for MPAndroidChart's BarChart (not served).
package v2;

import android.content.Context;

public class a_2 extends c_2 {
    public a_2(Context context) {
        super(context);
    }

    public void setFitBars(boolean fit) {
    }
}
