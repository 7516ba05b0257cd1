package app.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import de.oblefen.net.data.model.Event

/** A screen's view-model messages as snackbars, under the name the instrument details call it by. */
object AndroidContextHolder {
    /** The same as helpers.AndroidContextHolder.observeSnackBar. */
    @JvmStatic
    fun showSnackBar(
        view: View,
        owner: LifecycleOwner,
        messages: LiveData<Event<String?>>,
        configure: (Snackbar) -> Any?,
        indefinite: Boolean,
    ) = helpers.AndroidContextHolder.observeSnackBar(view, owner, messages, configure, indefinite)
}
