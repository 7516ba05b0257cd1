package app.solremex

import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.room.util.columnIndexOf as roomColumnIndexOf
import androidx.room.util.getColumnIndex as roomGetColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomGetColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import de.oblefen.net.depots.DepotCustomSecuritiesOverviewFragment
import depot.settings.HintAnimationListener

/**
 * Floating-button animations of the depot pages and the column lookups of the Room DAOs.
 */
object AnimationFlags {

    /** True while the button fades out; HintAnimationListener clears it when the fade ends. */
    @JvmStatic
    var animationRunning = false

    /** Shows the button extended, with the page's title, icon and colour. */
    @JvmStatic
    fun showFab(fab: ExtendedFloatingActionButton, page: DepotCustomSecuritiesOverviewFragment) {
        fab.clearAnimation()
        animationRunning = false
        fab.text = page.title
        fab.setIconResource(page.iconResId)
        fab.backgroundTintList = ColorStateList.valueOf(fab.context.getColor(page.headerColor))
        fab.visibility = View.VISIBLE
        fab.setExtended(true)
    }

    /** Fades a shown button out once; a second call during the fade does nothing. */
    @JvmStatic
    fun hideFab(fab: ExtendedFloatingActionButton) {
        if (fab.visibility != View.VISIBLE || animationRunning) return
        animationRunning = true
        val fade = AlphaAnimation(1f, 0f)
        fade.duration = 300
        fade.setAnimationListener(HintAnimationListener(fab, 1))
        fab.startAnimation(fade)
    }

    /** After a drag the button gets the page's normal look back. */
    @JvmStatic
    fun resetFab(fab: ExtendedFloatingActionButton, page: DepotCustomSecuritiesOverviewFragment) {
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
        roomColumnIndexOf(statement, name)
}
