// Plain stand-in for MPAndroidChart's PieEntry (not served): value in y, d is the slice label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public String d;

    public PieEntry(float value) {
        super(0f, value);
    }

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }
}
