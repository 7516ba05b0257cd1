// Stand-in for okio's Okio facade under its R8 name: c = buffer(source).
package Xd;

public class b_2 {
    public static okio.BufferedSource c(okio.Source source) {
        return okio.Okio.buffer(source);
    }
}
