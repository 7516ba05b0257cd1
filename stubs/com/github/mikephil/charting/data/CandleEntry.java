// Plain stand-in for MPAndroidChart's CandleEntry (not served): d high, e low, f close, g open.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public float d;
    public float e;
    public float f;
    public float g;

    public CandleEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
