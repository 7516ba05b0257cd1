// Plain stand-in for MPAndroidChart's ValueFormatter (not served): a value, bar, axis and point labels.
package y2;

import com.github.mikephil.charting.data.BarEntry;

public class e_2 {
    public String a(float value) {
        return String.valueOf(value);
    }

    public String b(BarEntry entry) {
        return a(entry.b());
    }

    public String c(float value) {
        return a(value);
    }

    public String d(float value) {
        return a(value);
    }
}
