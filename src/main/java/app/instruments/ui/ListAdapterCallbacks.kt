package app.instruments.ui

import de.oblefen.net.push.RealtimePushManager

/**
 * What list fragments ask of their adapter: realtime push, the grid's spans and the selection
 * flag of instrument lists.
 */
interface ListAdapterCallbacks {
    fun getRealtimePushManager(): RealtimePushManager?
    fun getPushCache(): HashMap<*, *>?
    fun setPushEnabled(enable: Boolean)
    fun isPushEnabled(): Boolean
    fun itemOffset(): Int
    fun footerPosition(): Int
    fun headerSpan(): Int
    fun spanCount(): Int
    fun isSelected(): Boolean = false
    fun setSelected(value: Boolean) {}
    fun recycleChartHolder() {}
}
