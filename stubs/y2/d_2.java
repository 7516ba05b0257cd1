// Plain stand-in for MPAndroidChart's IndexAxisValueFormatter (not served): the label at the value's index.
package y2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class d_2 extends e_2 {
    private final List<String> labels = new ArrayList<>();

    public d_2(Collection<? extends CharSequence> labels) {
        if (labels != null) {
            for (CharSequence label : labels) {
                this.labels.add(String.valueOf(label));
            }
        }
    }

    @Override
    public String a(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
