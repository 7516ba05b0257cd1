package de.oblefen.net.solremex.overview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.elronex.Notification
import databinding.ItemPushAlertsOverviewBinding
import de.oblefen.net.R
import de.oblefen.net.solremex.PushAlertClickHandler
import de.oblefen.net.solremex.SolreMexUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import utils.DateUtil

/**
 * Binds one push notification to a list row. KoinComponent lets the holder fetch SolreMexUtil
 * and DateUtil itself, so the adapter passes only the binding and the click handler.
 */
class SolreMexOverviewItemViewHolder(
    private val binding: ItemPushAlertsOverviewBinding,
    private val clickHandler: PushAlertClickHandler
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val solreMexUtil: SolreMexUtil by inject()
    private val dateUtil: DateUtil by inject()

    fun bind(pushAlert: Notification) {
        // The notification title goes into the amount field and the formatted creation date into
        // the title field.
        binding.setAmount(pushAlert.title)
        binding.setTitle(dateUtil.format(pushAlert.createdAtDate))
        binding.setSubtitle(pushAlert.text)

        val iconView = binding.ivImage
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
}
