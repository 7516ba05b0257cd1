// Stand-in for emoji2's (not served) FontRequestMetadataLoader under its R8 name: context (a), lock (d), callback (h),
// fetchFonts (c) and cleanUp (a()).
package m0;

import android.content.Context;
import android.net.Uri;

public class m_2 {
    public Context a;
    public final Object d = new Object();
    public Callback h;

    /** The font the font provider gave: its file (a) and the result code (e, 0 when OK). */
    public static class FontInfo {
        public Uri a;
        public int e;
    }

    /** Receives the loaded metadata (C) or the failure (B). */
    public interface Callback {
        void C(Object metadataRepo);

        void B(Throwable throwable);
    }

    /** fetchFonts: no font provider here, so the result is "not found" (1). */
    public FontInfo c() {
        FontInfo info = new FontInfo();
        info.e = 1;
        return info;
    }

    /** cleanUp */
    public void a() {
        synchronized (d) {
            h = null;
        }
    }
}
