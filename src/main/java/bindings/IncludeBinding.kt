package bindings

import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton

/** View binding of the main screen's update hint (include in activity_main). */
@Suppress("UNUSED_PARAMETER")
class IncludeBinding(
    @JvmField val container: LinearLayout,
    @JvmField val updateButton: MaterialButton,
    @JvmField val textContainer: LinearLayout,
    flags: Int,
)
