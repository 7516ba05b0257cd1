// Stand-in for Play Core's logger (com.google.android.play:review internals): lines go to logcat under "PlayCore".
package playcore

import android.util.Log
import java.util.Locale

class PlayCoreLogger(@JvmField val tag: String) {

    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, String.format(Locale.US, format, *args)))
        }
    }

    companion object {
        /** The line as Play Core writes it: the tag before the message. */
        @JvmStatic
        fun format(tag: String, message: String): String = "$tag : $message"
    }
}
