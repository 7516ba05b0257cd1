/*
 * Binds the header row of the securities overview, which has two switches: hiding the depot
 * values, and showing today's performance instead of performance since purchase. Each switch is
 * stored as a boolean in PrefsStore. With toggle = false a method only reapplies the stored state.
 * With toggle = true it first flips the state and writes it back. setValuesBlurred also copies the
 * blur flag into every FinApiDepot and MoneyQuotedSecurity item of the fragment's adapter and
 * calls notifyItemChanged(index, 2) for each. It holds the fragment's monitor while doing so. The
 * getters give the constructor properties the names another adapter uses.
 */
package de.oblefen.net.depots

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ToolbarBinding2
import de.oblefen.net.R
import de.oblefen.net.finapi.data.FinApiDepot
import de.oblefen.net.finapi.data.MoneyQuotedSecurity
import extensions.setBlurred
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.actions.PrefsStore
import views.notifyItemChanged

/**
 * ViewHolder mit den Depotwerten der Wertpapierübersicht
 */
class DepotSecuritiesViewHolder(
    @JvmField val itemBinding: ToolbarBinding2,
    private val depotCustomSecuritiesOverviewFragment: DepotCustomSecuritiesOverviewFragment,
    private val textFormatUtil: NumberFormatter,
    private val preferencesUtil: PrefsStore,
    private val dateUtil: DateFormatter
) : RecyclerView.ViewHolder(itemBinding.getRoot()) {

    // The names DepotOverviewAdapter2 binds the account overview with.
    val binding: ToolbarBinding2 get() = itemBinding
    val numberFormatter: NumberFormatter get() = textFormatUtil
    val preferences: PrefsStore get() = preferencesUtil
    val dateFormatter: DateFormatter get() = dateUtil
    val fragment: DepotCustomSecuritiesOverviewFragment get() = depotCustomSecuritiesOverviewFragment

    /** Dims the header while its values load. */
    fun showLoading(loading: Boolean) {
        // Half opacity while loading, full opacity otherwise.
        itemView.alpha = if (loading) 0.5f else 1f
    }

    /** Marks the header while its values could not be loaded. */
    fun showError(error: Boolean) {
        // The activated state lets state-list backgrounds or colours of the row react to the
        // error.
        itemView.isActivated = error
    }

    fun setValuesBlurred(toggle: Boolean) {
        //Switchen ob Depotwerte versteckt sein sollen oder nicht
        val key = "DepotCustomSecuritiesOverviewFragment_pref_key_show_depot_values"
        // An absent key reads as true.
        var shouldBlur = preferencesUtil.getBoolean(key, true)
        if (toggle) {
            shouldBlur = !shouldBlur
            preferencesUtil.putBoolean2(key, shouldBlur)
        }
        if (shouldBlur) {
            itemBinding.buttonTwo.setImageResource(R.drawable.ic_visibility_black)
        } else {
            itemBinding.buttonTwo.setImageResource(R.drawable.ic_visibility_off_black)
        }

        // The stored value is inverted before it reaches the views. A stored true shows
        // ic_visibility_black and calls setBlurred(false), while a stored false shows
        // ic_visibility_off_black and blurs the three values.
        shouldBlur = !shouldBlur

        itemBinding.tvPerformanceValue.setBlurred(shouldBlur)
        itemBinding.tvSumDepotValue.setBlurred(shouldBlur)
        itemBinding.tvPerformanceValueToday.setBlurred(shouldBlur)

        //Verberge auch die Werte der Items
        synchronized(depotCustomSecuritiesOverviewFragment) {
            // Only FinApiDepot and MoneyQuotedSecurity items are changed. The
            // return@forEachIndexed only skips to the next item. The payload 2 goes with the
            // position to notifyItemChanged.
            depotCustomSecuritiesOverviewFragment.adapter.items.forEachIndexed { index, it ->
                if (it is FinApiDepot) {
                    it.blurValue = shouldBlur
                    depotCustomSecuritiesOverviewFragment.binding.recyclerView.notifyItemChanged(index, 2)
                    return@forEachIndexed
                }
                if (it is MoneyQuotedSecurity) {
                    it.blurValue = shouldBlur
                    depotCustomSecuritiesOverviewFragment.binding.recyclerView.notifyItemChanged(index, 2)
                    return@forEachIndexed
                }
            }
        }
    }

    fun toggleTodayValue(toggle: Boolean) {
        //Switchen ob der Tageswert angezeigt werden soll oder nicht
        val key = "DepotCustomSecuritiesOverviewFragment_pref_key_show_today_value"
        // An absent key reads as false, so the since-purchase view is the default.
        var showTodayValue = preferencesUtil.getBoolean(key, false)
        if (toggle) {
            showTodayValue = !showTodayValue
            preferencesUtil.putBoolean2(key, showTodayValue)
        }

        if (showTodayValue) {
            itemBinding.textEight.setText(itemBinding.getRoot().getContext().getString(R.string.depot_performance_today_value))
            itemBinding.textSeven.setVisibility(View.GONE)
            itemBinding.buttonOne.setVisibility(View.GONE)
            itemBinding.textThree.setVisibility(View.VISIBLE)
            itemBinding.tvPerformanceValueToday.setVisibility(View.VISIBLE)
            itemBinding.tvPerformanceValue.setVisibility(View.GONE)
            itemBinding.textTwo.setVisibility(View.GONE)
            // The colour depends on the text currently in the view. The values must therefore be
            // bound before this runs. For example, "-1,20 %" gives the red background and "0,80 %"
            // gives the green one.
            if (itemBinding.tvPerformanceValueToday.getText().contains("-")) {
                itemBinding.getRoot().setBackground(itemBinding.getRoot().getContext().getDrawable(R.drawable.background_depot_dark_red))
            } else {
                itemBinding.getRoot().setBackground(itemBinding.getRoot().getContext().getDrawable(R.drawable.background_depot_dark_green))
            }
        } else {
            itemBinding.textEight.setText(itemBinding.getRoot().getContext().getString(R.string.depot_performance_since_buying))
            itemBinding.buttonOne.setVisibility(View.VISIBLE)
            itemBinding.textThree.setVisibility(View.GONE)
            itemBinding.tvPerformanceValueToday.setVisibility(View.GONE)
            itemBinding.tvPerformanceValue.setVisibility(View.VISIBLE)
            itemBinding.textTwo.setVisibility(View.VISIBLE)
            if (itemBinding.tvPerformanceValue.getText().contains("-")) {
                itemBinding.getRoot().setBackground(itemBinding.getRoot().getContext().getDrawable(R.drawable.background_depot_dark_red))
            } else {
                itemBinding.getRoot().setBackground(itemBinding.getRoot().getContext().getDrawable(R.drawable.background_depot_dark_green))
            }
        }
    }
}
