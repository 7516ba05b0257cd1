/*
 * Declares two nested list-item kinds, each holding an Instrument and a fixed view-type code. Both
 * pass to CommonViewType with currentPosition 0, no ad params and viewId -1.
 */
package de.oblefen.net.data.model

import ads.AdViewParams
import de.oblefen.net.data.local.room.entity.Instrument

abstract class ViewType(
    originalPosition: Int,
    currentPosition: Int = 0,
    viewType: Int,
    adViewParams: List<AdViewParams>? = null,
    viewId: Int = -1
) : CommonViewType(originalPosition, currentPosition, viewType, adViewParams, viewId) {

    class Outbrain(originalPosition: Int, val instrument: Instrument) :
        ViewType(originalPosition = originalPosition, viewType = VIEW_TYPE_OUTBRAIN)

    class MGID(originalPosition: Int, val instrument: Instrument) : ViewType(originalPosition = originalPosition, viewType = VIEW_TYPE_MGID)

    companion object {
        /**
         * The two codes differ, so items can be told apart by viewType alone.
         */
        const val VIEW_TYPE_OUTBRAIN = 1000
        const val VIEW_TYPE_MGID = 1001
    }
}
