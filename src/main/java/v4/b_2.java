// Open Measurement's device info under R8's short name v4.b_2: h the UiModeManager (null until set).
package v4;

import android.app.UiModeManager;

public final class b_2 {
    private b_2() {
    }

    public static UiModeManager h;
}
