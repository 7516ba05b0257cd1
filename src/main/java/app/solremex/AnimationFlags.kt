package app.solremex

import android.view.View
import androidx.room.util.getColumnIndex as roomGetColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomGetColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Floating-button animations of the depot pages and the column lookups of the Room DAOs.
 */
object AnimationFlags {

    /** True while the button fades out. */
    @JvmStatic
    var animationRunning = false

    /** Shows the button extended for page, the depot page now on screen. */
    @JvmStatic
    fun showFab(fab: ExtendedFloatingActionButton, page: Any?) {
        fab.animate().cancel()
        fab.alpha = 1f
        animationRunning = false
        fab.visibility = View.VISIBLE
        fab.setExtended(true)
    }

    /**
     * Fades a shown button out once; a second call during the fade does nothing. At the end the
     * button is INVISIBLE, keeping its place, and collapsed.
     */
    @JvmStatic
    fun hideFab(fab: ExtendedFloatingActionButton) {
        if (fab.visibility != View.VISIBLE || animationRunning) return
        animationRunning = true
        fab.animate().alpha(0f).setDuration(300).withEndAction {
            fab.visibility = View.INVISIBLE
            fab.alpha = 1f
            animationRunning = false
            fab.setExtended(false)
        }
    }

    /** After a drag the button is shown again for page. */
    @JvmStatic
    fun resetFab(fab: ExtendedFloatingActionButton, page: Any?) {
        showFab(fab, page)
    }

    @JvmStatic
    fun shrink(fab: ExtendedFloatingActionButton) {
        if (fab.isExtended) fab.shrink()
    }

    @JvmStatic
    fun extend(fab: ExtendedFloatingActionButton, callback: Any?) {
        if (!fab.isExtended) fab.extend()
    }

    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int =
        roomGetColumnIndex(statement, name)

    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        roomGetColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun columnIndex(statement: SQLiteStatement, name: String): Int =
        roomGetColumnIndex(statement, name)
}
