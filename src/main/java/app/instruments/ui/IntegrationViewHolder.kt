/*
 * Declares a base for integration view holders that report disclaimer, integration and hint type
 * ids. It also provides an adapter helper that appends the integration item matching a view type.
 */
package app.instruments.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.PushAwareAdapter
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType

abstract class IntegrationViewHolder(fragment: FragmentActivity, lifecycleOwner: Lifecycle, rootView: RecyclerView) :
    BaseAdViewHolder(fragment, lifecycleOwner, rootView) {

    /**
     * Subclasses supply these ids; addIntegration stores them in the items it creates.
     */
    abstract fun disclaimerType(): Int

    abstract fun integrationType(): Int
    abstract fun hintType(): Int

    companion object {
        // Adds the integration item that belongs to the given view type.
        fun PushAwareAdapter.addIntegration(viewType: Int, instrument: Instrument) {
            // 600 adds a zero-button item and 601 an SP500 item, both using integrationType(); 605
            // adds a disclaimer item using disclaimerType(); any other value adds nothing.
            when (viewType) {
                600 -> {
                    addItem(CommonViewType.ZeroButtonIntegration(integrationType(), instrument))
                }

                601 -> {
                    addItem(
                        CommonViewType.SP500Integration(
                            integrationType(),
                            instrument
                        )
                    )
                }

                605 -> {
                    addItem(
                        CommonViewType.DisclaimerIntegration(
                            disclaimerType(),
                            instrument
                        )
                    )
                }
            }
        }
    }
}
