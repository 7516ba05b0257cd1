// A Room (room-runtime) internal under R8's short name J_2, as far as the app calls it: _access$onClosed(owner)
// tells it that its database connection was closed.
package androidx.room;

public class J_2 {
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public static void _access$onClosed(J_2 owner) {
        owner.closed = true;
    }
}
