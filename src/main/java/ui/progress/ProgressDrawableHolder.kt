package ui.progress

import android.view.View

/** A progress indicator whose view fades with the animation. */
interface ProgressDrawableHolder {
    val view: View
}
