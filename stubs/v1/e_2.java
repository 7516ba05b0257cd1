// Stand-in for Coil's BitmapFactoryDecoder under its R8 name (Coil is not on the class path): the image source (a),
// the request options (b) and the EXIF orientation policy (d).
package v1;

public class e_2 {
    public Source a;
    public Options b;
    public Enum<?> d;

    /** The image source: g() its bytes, a() its metadata (ResourceMetadata for a resource image). */
    public static class Source {
        public okio.Source g() {
            throw new IllegalStateException("no image source");
        }

        public Object a() {
            return null;
        }
    }

    /** The request options: context (a), config (b), color space (c), size (d), scale (e), allowInexactSize (f),
     * allowRgb565 (g), premultipliedAlpha (h). */
    public static class Options {
        public android.content.Context a;
        public android.graphics.Bitmap.Config b;
        public android.graphics.ColorSpace c;
        public F1.h_2 d;
        public Enum<?> e;
        public boolean f;
        public boolean g;
        public boolean h = true;
    }
}
