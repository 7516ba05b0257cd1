package screen

import android.content.Context
import de.oblefen.net.R

/** Screen measures of the news rows. */
object ScreenUtil {
    /** The first-line indent of a pro news headline, in pixels (room for the pro badge). */
    @JvmStatic
    fun getIndent(context: Context): Int =
        context.resources.getDimensionPixelOffset(R.dimen.news_pro_icon_indent)
}
