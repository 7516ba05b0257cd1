// Open Measurement's AdSessionInternal under R8's short name g6.g_2: b its configuration (b the owner), e its
// publisher (f the media events), f whether it started.
package g6;

public class g_2 {
    public Configuration b = new Configuration();
    public Publisher e = new Publisher();
    public boolean f;
    public boolean finished;

    /** The session configuration: b the media events owner. */
    public static class Configuration {
        public Object b = e_2.NONE;
    }

    /** The session's publisher: f the media events registered on it. */
    public static class Publisher {
        public Object f;
    }
}
