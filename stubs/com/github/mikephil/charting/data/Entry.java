// Plain stand-in for MPAndroidChart's Entry (not served): one chart point, x, y and attached data.
package com.github.mikephil.charting.data;

public class Entry {
    public float c;
    public float a;
    public Object b;

    public Entry(float x, float y) {
        this.c = x;
        this.a = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.b = data;
    }

    /** x value */
    public float a() {
        return c;
    }

    /** y value */
    public float b() {
        return a;
    }

    public float getX() {
        return c;
    }

    public float getY() {
        return a;
    }
}
