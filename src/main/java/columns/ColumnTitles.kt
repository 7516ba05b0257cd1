package columns

import android.content.Context
import de.oblefen.net.R

/** Column titles of the depot and watchlist section headers. */
object ColumnTitles {
    /**
     * The title of the column hidden when no column setting is stored (the default entry
     * ScopedDepotBase.resolveSortOrder gives).
     */
    @JvmStatic
    fun defaultTitle(context: Context): String = context.getString(R.string.label_percent)
}
