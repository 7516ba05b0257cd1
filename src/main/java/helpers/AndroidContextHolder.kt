package helpers

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import de.oblefen.net.data.model.Event

/** Snackbar messages of a screen's view model, shown on the screen's view. */
object AndroidContextHolder {
    /**
     * Shows each message of [messages] that was not handled yet as a snackbar on [view] while
     * [owner] is active; [configure] adjusts the snackbar before it shows (e.g. its line count), and
     * [indefinite] keeps it until it is dismissed instead of a long duration.
     */
    @JvmStatic
    fun observeSnackBar(
        view: View,
        owner: LifecycleOwner,
        messages: LiveData<Event<String?>>,
        configure: (Snackbar) -> Any?,
        indefinite: Boolean,
    ) {
        messages.observe(owner) { event ->
            val message = event?.getContentIfNotHandled() ?: return@observe
            val snackbar = Snackbar.make(view, message, if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
            configure(snackbar)
            snackbar.show()
        }
    }
}
