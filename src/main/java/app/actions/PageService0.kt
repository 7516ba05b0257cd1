package app.actions

import org.prebid.mobile.rendering.mraid.methods.MraidStorePicture

/** Background work of a confirmed dialog, chosen by [kind]; kind 1 stores an ad's picture. */
class PageService0(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as MraidStorePicture).storePicture()
    }
}
