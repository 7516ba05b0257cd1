// androidx.core.app.FrameMetricsAggregator's window listener under R8's short name i_2.
package androidx.core.app;

import android.view.Window;

public interface i_2 extends Window.OnFrameMetricsAvailableListener {
}
