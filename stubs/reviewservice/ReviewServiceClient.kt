// Stand-in for Play's review service client (com.google.android.play:review internals): the Play Store is
// never bound here, so connection stays null and every review request fails with error -1.
package reviewservice

import android.content.Context
import android.os.Handler
import android.os.Looper
import playcore.PlayCoreLogger

class ReviewServiceClient(context: Context) {

    @JvmField
    val packageName: String = context.packageName

    /** The bound review service; null: the Play Store is not here. */
    @JvmField
    val connection: Connection? = null

    /** A bound service connection: its requests run on handler(). */
    class Connection {
        private val handler = Handler(Looper.getMainLooper())

        fun handler(): Handler = handler
    }

    companion object {
        @JvmField
        val LOGGER = PlayCoreLogger("ReviewService")
    }
}
