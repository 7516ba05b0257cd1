package o

import android.view.MenuItem

/** AppCompat's MenuBuilder.Callback under R8's short name o.i_2 (onMenuItemSelected as f, onMenuModeChange as w). */
interface i_2 {
    fun f(menu: k, menuItem: MenuItem): Boolean

    fun w(menu: k)
}
