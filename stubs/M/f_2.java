// Stand-in for androidx.core's TypefaceCompat implementation under its R8 name: k = createFromFontInfo.
package M;

import android.content.Context;
import android.graphics.Typeface;

public class f_2 {
    public static final f_2 a = new f_2();

    public Typeface k(Context context, m0.m_2.FontInfo[] fonts, int style) {
        return Typeface.DEFAULT;
    }
}
