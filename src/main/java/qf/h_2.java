// slf4j's Util under R8's short name qf.h_2: the cached security manager (a_4) and whether creating it was tried (b).
package qf;

public final class h_2 {
    private h_2() {
    }

    public static g_2 a_4;
    public static boolean b;
}
