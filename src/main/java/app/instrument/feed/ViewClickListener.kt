package app.instrument.feed

import android.view.View

/**
 * Opens [url] through the holder's URL opener; [mode] picks which view supplies the context.
 */
class ViewClickListener(
    val holder: OutbrainAdHolder,
    val url: String?,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Mode 0 takes the context from the ad frame, mode 1 from the row view, and any other mode
        // from the clicked view. A null url throws on click.
        when (mode) {
            0 -> {
                val opener = holder.lazyKoin.value
                val context = holder.adFrame.context
                opener.openInCustomTab(context, url!!)
            }
            1 -> {
                val opener = holder.lazyKoin.value
                val context = holder.itemView.context
                opener.openInCustomTab(context, url!!)
            }
            else -> {
                val opener = holder.lazyKoin.value
                val context = v.context
                opener.openInCustomTab(context, url!!)
            }
        }
    }
}
