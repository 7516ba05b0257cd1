/*
 * Serves as one long-click handler for several list rows, choosing its behaviour from the integer
 * type and casting data and target to the types that branch expects. A wrong pairing fails with a
 * cast error. Types 0 to 2 forward an edit click for an instrument, 3 and 6 start a drag-and-drop,
 * and 4 passes a depot entry to a listener. Type 5 builds and shows the option sheet for a depot,
 * and any other value creates a limit alert. Apart from types 0, 1, 6 and the limit-alert case,
 * which return their callee's result, every branch returns true.
 */
package app.depot

import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.actions.FragmentResultForwarder
import app.etf.fragments.CallbackDispatcher
import app.ui.showOptionSheet
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.wrapper.DepotOverviewWrapper
import de.oblefen.net.depots.DepotDragShadowBuilder
import de.oblefen.net.depots.DepotEntryViewHolder
import de.oblefen.net.depots.DepotItemViewHolder
import de.oblefen.net.depots.DepotSearchViewHolder
import de.oblefen.net.depots.DepotViewHolder
import de.oblefen.net.finapi.DepotManager
import de.oblefen.net.solremex.limits.LimitAlertsItemViewHolder
import de.oblefen.net.R

class DepotLongClickListener(
    val type: Int,
    val data: Any?,
    val target: Any?
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (type) {
            // Relies on the row attaching this listener only when editListener is non-null.
            0 -> return (data as DepotInstrumentViewHolder).editListener!!.onDepotItemEditClick(target as DepotInstrument)
            1 -> return (data as DepotInstrumentViewHolder2).depot.onDepotItemEditClick(target as DepotInstrument)
            // A null depotStore skips the edit call, but the click is still reported as handled.
            2 -> { (data as DepotRowViewHolder).depotStore?.onDepotItemEditClick(target as DepotInstrument); return true }
            3 -> {
                val dragHandler = (data as DepotViewHolder).dragHandler
                if (dragHandler != null) {
                    // The clip is labelled "#HEADER" and carries the depot type name. The drag
                    // shadow comes from the drag handler's holder view, not from the view that was
                    // long-pressed.
                    val clipData = ClipData.newPlainText("#HEADER", (target as DepotType).name)
                    val holder = dragHandler.holder as DepotViewHolder
                    val shadowBuilder = DepotDragShadowBuilder(holder.itemView)
                    ViewCompat.startDragAndDrop(holder.itemView, clipData, shadowBuilder, null, 0)
                }
                return true
            }
            4 -> {
                (data as DepotEntryViewHolder).listener?.onEntryEvent(target as DepotManager.DepotEntry)
                return true
            }
            5 -> {
                // A wrapper without a depot consumes the click and does nothing else.
                val state = (data as DepotOverviewWrapper).depot ?: return true
                val headInfo = DepotManager.DepotEntry(
                    id = state.id,
                    name = state.name,
                    depotType = DepotType.getBy(state.type)
                )
                val searchHolder = target as DepotSearchViewHolder
                val depotType = headInfo.depotType
                // Web and app depots are owned by different user accounts
                headInfo.userId = if (depotType != DepotType.WEB_DEPOT && depotType != DepotType.WEB_WATCHLIST) {
                    if (depotType != DepotType.APP_DEPOT && depotType != DepotType.APP_WATCHLIST) -2
                    else searchHolder.userManager.getAppUser().userId
                } else {
                    searchHolder.userManager.getWebUser().userId
                }
                val fragment = searchHolder.fragment
                // editedEntry is stored before the context check, so it is set even when the
                // fragment has no context and no sheet is shown.
                fragment.editedEntry = headInfo
                val context = fragment.context ?: return true
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The listener uses the same "DepotOverviewFragment" key that showOptionSheet gets
                // below, so the user's choice on the sheet comes back through CallbackDispatcher.
                // Binding it to viewLifecycleOwner removes it when the fragment's view is
                // destroyed.
                supportFragmentManager.setFragmentResultListener(
                    "DepotOverviewFragment",
                    viewLifecycleOwner,
                    @Suppress("UNCHECKED_CAST")
                    FragmentResultForwarder(CallbackDispatcher(fragment, 23) as (Any?) -> Unit)
                )
                var options = fragment.resources.getStringArray(2130903061).asList().toMutableList()
                val sameTypeCount = fragment.depotAdapter.items.count {
                    it.viewType == 1 && it.depotType == headInfo.depotType?.type
                }
                // With at most one adapter row of viewType 1 of this depot type, for example a
                // user's only app depot, the second option array replaces the first.
                if (sameTypeCount <= 1) {
                    options = fragment.resources.getStringArray(2130903062).asList().toMutableList()
                }
                // The edit option is dropped for app depots and watchlists by matching its display
                // string.
                if (fragment.viewModel.depotType == DepotType.APP_DEPOT
                    || fragment.viewModel.depotType == DepotType.APP_WATCHLIST) {
                    options.remove(fragment.getString(R.string.edit_depot_edit_option))
                }
                // Colours, then drawables, are built in option order so that the sheet can match
                // them to each option.
                val colors = ArrayList<Int>()
                for (option in options) {
                    val colorRes = when (option) {
                        fragment.getString(R.string.edit_depot_remove_option) -> 2131099863
                        fragment.getString(R.string.edit_depot_add_option) -> 2131099708
                        fragment.getString(R.string.delete_depot) -> 2131100627
                        fragment.getString(R.string.edit_depot_edit_option) -> 2131099922
                        else -> 2131099863
                    }
                    // Falls back to the resource id itself when the color is missing
                    val color = try {
                        context.getColor(colorRes)
                    } catch (e: Resources.NotFoundException) {
                        colorRes
                    }
                    colors.add(color)
                }
                val drawables = ArrayList<Drawable>()
                for (option in options) {
                    val drawable = when (option) {
                        fragment.getString(R.string.edit_depot_remove_option) -> ResourcesCompat.getDrawable(fragment.resources, 2131231330, null)
                        fragment.getString(R.string.edit_depot_add_option) -> ResourcesCompat.getDrawable(fragment.resources, 2131231279, null)
                        fragment.getString(R.string.delete_depot) -> ResourcesCompat.getDrawable(fragment.resources, 2131231410, null)
                        fragment.getString(R.string.edit_depot_edit_option) -> ResourcesCompat.getDrawable(fragment.resources, 2131231322, null)
                        else -> ResourcesCompat.getDrawable(fragment.resources, 2131231330, null)
                    }
                    if (drawable != null) {
                        drawables.add(drawable)
                    }
                }
                val activity = fragment.requireActivity()
                fragment.showOptionSheet("DepotOverviewFragment", activity, options, colors, drawables, headInfo.name)
                return true
            }
            6 -> {
                // For type 6, data is the dragged string: it becomes the clip label and the
                // "value" extra of the intent in the clip. The shadow is drawn from the binding
                // root, and the result of startDragAndDrop is returned.
                val intent = Intent()
                val value = data as String?
                intent.putExtra("value", value)
                val clipData = ClipData.newIntent(value, intent)
                val holder = target as DepotItemViewHolder
                val shadowBuilder = DepotDragShadowBuilder(holder.binding.getRoot())
                return ViewCompat.startDragAndDrop(holder.itemView, clipData, shadowBuilder, null, 0)
            }
            else -> return LimitAlertsItemViewHolder.createLimitAlert(data as LimitAlertsItemViewHolder, target as Limit, view)
        }
    }
}
