package app.ui

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.oblefen.net.depots.OptionsBottomSheetFragment

/**
 * Shows [options] as buttons of an OptionsBottomSheetFragment headed by [name]; the chosen option
 * comes back as a fragment result under [tag]. Colours and icons go to the buttons in option order.
 */
fun Fragment.showOptionSheet(
    tag: String,
    activity: FragmentActivity,
    options: List<String>,
    colors: List<Int>,
    icons: List<Drawable>,
    name: String?
) {
    OptionsBottomSheetFragment().apply {
        title = tag
        this.options = ArrayList(options)
        backgroundColors = ArrayList(colors)
        this.icons = ArrayList(icons)
        instrumentName = name
    }.show(activity.supportFragmentManager, tag)
}
