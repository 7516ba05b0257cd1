// Glide's BitmapPool under R8's short name Q1.a_2: b get, m getDirty, f put.
package Q1;

import android.graphics.Bitmap;

public interface a_2 {
    Bitmap b(int width, int height, Bitmap.Config config);

    Bitmap m(int width, int height, Bitmap.Config config);

    void f(Bitmap bitmap);
}
