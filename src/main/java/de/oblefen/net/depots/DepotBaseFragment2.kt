/*
 * Abstract base for depot screens that keep a data binding of type T. Subclasses supply
 * findBinding and clearBinding, and the base calls clearBinding once the view is destroyed.
 * setLoading ties the swipe-refresh indicator to the enabled state of the list's child views, and
 * hideSoftKeyboard closes the keyboard for the currently focused window.
 */
package de.oblefen.net.depots

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import app.base.InstrumentInfoProvider
import data.DataLoader
import data.RefreshableFragment
import de.oblefen.net.R
import views.findAllViewsWithType

abstract class DepotBaseFragment2<T : ViewDataBinding> : RefreshableFragment(), DataLoader,
    InstrumentInfoProvider {

    override var isFragmentSecured: Boolean = true

    abstract fun findBinding(): T?

    abstract fun clearBinding()

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so the subclass releases its binding only after the base
        // teardown has run.
        clearBinding()
    }

    //region public funcs
    fun hideSoftKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }

    fun setChildrenEnabled(isEnabled: Boolean) {
        // Does nothing when there is no binding or no recycler_view; every view found under it,
        // except the one with id swipe_refresh, gets the flag.
        findBinding()?.root?.findViewById<ViewGroup>(R.id.recycler_view)?.findAllViewsWithType<View>()?.filterNot { it.id == R.id.swipe_refresh }?.forEach {
            it.isEnabled = isEnabled
        }
    }

    /** Shows the refresh indicator while the form loads, with the form's fields disabled. */
    fun setLoading(loading: Boolean) {
        swipeRefreshLayout?.isRefreshing = loading
        setChildrenEnabled(!loading)
    }
    //endregion
}
