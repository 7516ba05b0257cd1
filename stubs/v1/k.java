// Stand-in for Coil's decoder paint holder under its R8 name (a: the filtering paint).
package v1;

import android.graphics.Paint;

public class k {
    public static final Paint a = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
}
