// slf4j's LoggerFactory under R8's short name of.d_2: b() the provider, a() its logger factory, a(name) a logger;
// d is DETECT_LOGGER_NAME_MISMATCH.
package of;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static boolean d = false;

    private d_2() {
    }

    public static d_2 b() {
        return INSTANCE;
    }

    public d_2 a() {
        return this;
    }

    public b_2 a(String name) {
        return new b_2(name);
    }
}
