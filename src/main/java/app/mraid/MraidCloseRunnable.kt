package app.mraid

import org.prebid.mobile.rendering.mraid.methods.MraidClose

/** Runs the MRAID close on the main thread (ClickDispatcher 17 posts it); kind told R8's merged runnables apart. */
class MraidCloseRunnable(private val close: MraidClose, private val kind: Int) : Runnable {
    override fun run() {
        close.a()
    }
}
