// Plain stand-in for MPAndroidChart's DataSet (not served): entries (j), y range (k min, l max), colours and formatter.
package x2;

import com.github.mikephil.charting.data.Entry;
import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public List j;
    public final String label;
    /** highlighting enabled */
    public boolean f = true;
    /** smallest y */
    public float k = Float.MAX_VALUE;
    /** largest y */
    public float l = -Float.MAX_VALUE;
    public y2.e_2 e;
    /** axis dependency */
    public int d;

    public int color = 0xFF3F51B5;
    public int valueTextColor = 0xFF000000;
    public float valueTextSize = 10f;
    public y2.e_2 valueFormatter;
    public boolean drawValues = true;
    public int axisDependency;
    public List colors;

    public j_2(List entries, String label) {
        this.j = entries == null ? new ArrayList() : entries;
        this.label = label;
        for (Object entry : this.j) {
            float y = ((Entry) entry).b();
            k = Math.min(k, y);
            l = Math.max(l, y);
        }
    }

    /** Sets the colour. */
    public void k(int color) {
        setColor(color);
    }

    /** Sets the value text colour. */
    public void l(int color) {
        setValueTextColor(color);
    }

    /** Sets the value text size. */
    public void m(float size) {
        setValueTextSize(size);
    }

    /** The entry at index. */
    public Entry f(int index) {
        return (Entry) j.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
