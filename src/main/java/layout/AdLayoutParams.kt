package layout

import android.widget.LinearLayout

/** Layout parameters of an ad view inside its container. */
class AdLayoutParams(width: Int, height: Int) : LinearLayout.LayoutParams(width, height)
