package extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import de.oblefen.net.data.model.Event

/**
 * Shows each not yet handled message of [snackBarEvent] as a Snackbar on this view while
 * [lifecycleOwner] is active. [configure] may adjust the Snackbar before it shows;
 * [indefinite] keeps it until dismissed instead of the long duration.
 */
fun View.showSnackBar(
    lifecycleOwner: LifecycleOwner,
    snackBarEvent: LiveData<Event<String?>>,
    configure: (Snackbar) -> Any?,
    indefinite: Boolean
) {
    snackBarEvent.observe(lifecycleOwner) { event ->
        event.getContentIfNotHandled()?.let { text ->
            val snackbar = Snackbar.make(this, text, if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
            configure(snackbar)
            snackbar.show()
        }
    }
}
