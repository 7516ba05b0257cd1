// Library statics under R8's short name v4.b_2: h Open Measurement's UiModeManager (null until set).
package v4;

import android.app.UiModeManager;

public final class b_2 {
    private b_2() {
    }

    public static UiModeManager h;
}
