// An slf4j Logger under R8's short name of.b_2: its name, and f(message) logs at debug level.
package of;

import android.util.Log;

public class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void f(String message) {
        Log.d(name.length() > 23 ? name.substring(name.length() - 23) : name, message);
    }
}
