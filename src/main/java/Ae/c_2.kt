package Ae

import E4.O_2
import app.widget.util.NewsWidgetHelper

/** The element callback of NewsWidgetHelper.hashElements under R8's short name Ae.c_2: counts each element and mixes its hash in. */
class c_2(private val helper: NewsWidgetHelper, private val size: O_2, private val runningHash: O_2) : (Any?) -> Unit {
    override fun invoke(element: Any?) {
        size.b++
        runningHash.b = NewsWidgetHelper.mixHash(runningHash.b, NewsWidgetHelper.normalizedHash(element))
    }
}
