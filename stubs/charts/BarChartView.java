// Plain stand-in for MPAndroidChart's BarChart under its readable name (not served).
package charts;

import android.content.Context;

public class BarChartView extends v2.a_2 {
    public BarChartView(Context context) {
        super(context);
    }
}
