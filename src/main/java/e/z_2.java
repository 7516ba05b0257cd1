// A library internal under R8's short name e.z_2, as far as the app calls it: d() runs its deferred action and
// returns its result.
package e;

public class z_2 {
    private final java.util.concurrent.Callable<Object> action;

    public z_2(java.util.concurrent.Callable<Object> action) {
        this.action = action;
    }

    public Object d() {
        try {
            return action.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
