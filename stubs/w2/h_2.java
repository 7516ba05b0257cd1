// Plain stand-in for MPAndroidChart's MarkerView (not served): b refreshes it for a selected entry.
package w2;

import android.content.Context;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.data.Entry;

public class h_2 extends RelativeLayout {
    public h_2(Context context) {
        super(context);
    }

    public void b(Entry e, z2.d_2 highlight) {
    }
}
