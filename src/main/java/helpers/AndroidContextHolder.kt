package helpers

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import de.oblefen.net.data.model.Event
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/** File helpers of the emoji font loading, and the snackbar messages of a screen's view model. */
object AndroidContextHolder {
    /** Maps the font file at [uri] read-only into memory; null when it cannot be opened. */
    @JvmStatic
    fun mapFile(context: Context, uri: Uri?): ByteBuffer? {
        if (uri == null) return null
        return try {
            context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                FileInputStream(descriptor.fileDescriptor).use { stream ->
                    val channel = stream.channel
                    channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                }
            }
        } catch (e: IOException) {
            null
        }
    }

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
