package de.oblefen.net.solremex.overview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.elronex.Notification
import app.ui.binding.ActionCardBinding
import de.oblefen.net.R
import de.oblefen.net.solremex.PushAlertClickHandler
import de.oblefen.net.solremex.SolreMexUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.actions.DateFormatter

/**
 * Binds one push notification to a list row. KoinComponent lets the holder fetch SolreMexUtil
 * and DateFormatter itself, so the adapter passes only the binding and the click handler.
 */
class SolreMexOverviewItemViewHolder(
    private val binding: ActionCardBinding,
    private val clickHandler: PushAlertClickHandler
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val solreMexUtil: SolreMexUtil by inject()
    private val dateUtil: DateFormatter by inject()

    fun bind(pushAlert: Notification) {
        // The notification title goes first, then the formatted creation date, then the text.
        binding.setTitleText(pushAlert.title)
        binding.setSubtitleText(dateUtil.formatDate(pushAlert.createdAtDate))
        binding.setDetailText(pushAlert.text)

        val iconView = binding.iconView
        // A recycled row may have hidden the icon for an alert without media.
        iconView.visibility = View.VISIBLE
        // Types 2 and 8 show a fixed drawable with 16 px padding. Every other type shows the
        // notification's media image.
        when (solreMexUtil.getType(pushAlert)) {
            2 -> {
                iconView.setImageResource(R.drawable.ic_welcome)
                iconView.setPadding(16, 16, 16, 16)
            }
            8 -> {
                iconView.setImageResource(R.drawable.ic_feedback)
                iconView.setPadding(16, 16, 16, 16)
            }
            else -> {
                val mediaUrl = pushAlert.mediaUrl
                if (!mediaUrl.isNullOrEmpty()) {
                    iconView.load(pushAlert.mediaUrl) {
                        crossfade(true)
                        crossfade(800)
                        scale(Scale.FILL)
                    }
                } else {
                    iconView.visibility = View.GONE
                }
                // A recycled row may still have padding from a type 2 or 8 alert, so the padding
                // is reset here.
                iconView.setPadding(0, 0, 0, 0)
            }
        }

        // The listener is replaced on every bind, so a click reports the alert currently bound to
        // this row.
        binding.root.setOnClickListener {
            clickHandler.onPushAlertClick(pushAlert)
        }

        binding.g()
    }

    companion object {
        /** The row's click as the shared ClickHandler runs it: reports the alert bound to the row. */
        @JvmStatic
        fun handleClick(holder: SolreMexOverviewItemViewHolder, pushAlert: Notification, view: android.view.View?) {
            holder.clickHandler.onPushAlertClick(pushAlert)
        }
    }
}
