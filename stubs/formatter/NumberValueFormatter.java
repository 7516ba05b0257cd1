// Plain stand-in for MPAndroidChart's DefaultValueFormatter (not served): a number with the given decimals.
package formatter;

import java.util.Locale;

public class NumberValueFormatter extends y2.e_2 {
    private final int digits;

    public NumberValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String a(float value) {
        return String.format(Locale.getDefault(), "%." + digits + "f", value);
    }
}
