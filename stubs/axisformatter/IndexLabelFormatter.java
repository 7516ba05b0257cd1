// Plain stand-in for MPAndroidChart's IndexAxisValueFormatter under its readable name (not served).
package axisformatter;

import java.util.Collection;

public class IndexLabelFormatter extends y2.d_2 {
    public IndexLabelFormatter(Collection<? extends CharSequence> labels) {
        super(labels);
    }
}
