// slf4j's Util.report under R8's short name qf.e_2.d: writes a message to standard error.
package qf;

public final class e_2 {
    private e_2() {
    }

    public static void d(String message) {
        System.err.println("SLF4J: " + message);
    }
}
