/*
 * One class covers several unrelated jobs. The constructor used sets `type` and decides what the
 * untyped slots `receiver` and `owner` hold, and each method casts those slots to the types it
 * needs. As a result, register and unregister need the ActivityHolder constructor, and the refresh
 * and format getters need the ad unit one. wrapMenuItem needs the Context-only one, create the
 * Context-and-class one, and getParameterValue and toString the content-and-parameters one.
 */
package app.ads.banner

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import collections.CollectionUtils2
import collections.ListUtils
import compat.CompatMenuItem
import delegates.ActivityHolder
import headerparams.NameValuePair
import headerparams.ValueEncoder
import headers.HeaderEntry
import kotlin.jvm.internal.Intrinsics
import loaders.Loader
import loaders.LoaderFactory
import loaders.MultiLoaderFactory
import maps.SimpleMap
import menu.MenuItemWrapper
import org.prebid.mobile.BannerBaseAdUnit
import receivers.AdBroadcastReceiver
import text.IntParser
import app.util2.SharedUtils
import java.io.File
import java.util.ArrayList
import java.util.EnumSet

abstract class AdUnitController : LoaderFactory {

    /**
     * Each constructor sets this once, to a value from 0 to 5; only toString branches on it.
     */
    @JvmField
    val type: Int
    /**
     * register may fill a null slot with a new AdBroadcastReceiver, and unregister empties it
     * again.
     */
    @JvmField
    var receiver: Any? = null
    /**
     * wrapMenuItem replaces a null owner with its item cache on first use.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Both slots hold the ad unit. Each entry of its `a.x` list is null-checked and turned into a
     * SharedUtils.
     */
    constructor(baseAdUnit: BannerBaseAdUnit) {
        this.type = 1
        this.receiver = baseAdUnit
        val userData = baseAdUnit.a.x
        val converted = ArrayList<SharedUtils>(CollectionUtils2.sizeOrDefault(userData, 10))
        for (item in userData) {
            Intrinsics.checkNotNullParameter(item, "prebidDataObject")
            converted.add(SharedUtils())
        }
        this.owner = baseAdUnit
    }

    constructor(context: Context, dataClass: Class<*>) {
        this.type = 0
        this.receiver = context
        this.owner = dataClass
    }

    constructor() {
        this.type = 2
        this.owner = ArrayList<HeaderEntry>().also { it.add(HeaderEntry()) }
    }

    constructor(owner: ActivityHolder) {
        this.type = 3
        this.owner = owner
    }

    constructor(context: Context) {
        this.type = 4
        this.receiver = context
    }

    constructor(content: String, parameters: List<NameValuePair>) {
        this.type = 5
        this.receiver = content
        this.owner = parameters
    }

    /**
     * Does nothing when no receiver is held. Otherwise receiver is cleared even when the activity
     * rejects the unregister, so the next register builds a fresh one.
     */
    open fun unregister() {
        val r = this.receiver as AdBroadcastReceiver?
        if (r != null) {
            try {
                (this.owner as ActivityHolder).activity.unregisterReceiver(r)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered
            }

            this.receiver = null
        }
    }

    /**
     * Acts only when the ad unit's `b` is set. It calls `b()`, runs
     * removeCallbacksAndMessages(null) on `g.a`, and cancels `e` and `f` of the inner `b`. It then
     * nulls all those fields plus `d` and `e`.
     */
    open fun stopRefresh() {
        val loader = (this.receiver as BannerBaseAdUnit).b
        if (loader != null) {
            loader.b()

            (loader.g.a)?.removeCallbacksAndMessages(null)
            loader.g.a = null

            (loader.b)?.let { requester ->
                requester.e?.cancel(true)
                requester.e = null
                requester.f?.cancel(true)
                requester.d = null
                requester.f = null
            }

            loader.d = null
            loader.e = null
        }
    }

    open fun getAdFormats(): EnumSet<*> {
        return (this.receiver as BannerBaseAdUnit).a.v
    }

    open fun getRefreshInterval(): Int {
        return (this.receiver as BannerBaseAdUnit).a.e
    }

    /**
     * Only CompatMenuItem instances are wrapped; any other item, null included, comes back as is.
     * The first request for an item builds a MenuItemWrapper from the Context in receiver and
     * caches it in owner, so later requests get the same wrapper.
     */
    open fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item is CompatMenuItem) {
            val key = item
            if (this.owner == null) {
                owner = SimpleMap<CompatMenuItem, MenuItem>(0)
            }

            return (this.owner as SimpleMap<CompatMenuItem, MenuItem>).get(key) ?: run {
                val value = MenuItemWrapper(this.receiver as Context, key)
                (this.owner as SimpleMap<CompatMenuItem, MenuItem>).put(key, value)
                value
            }
        }
        return item
    }

    abstract fun setup()

    abstract fun createIntentFilter(): IntentFilter

    abstract fun getActionCode(): Int

    /**
     * Returns the value of the first parameter, in list order, whose name IntParser.matches the
     * given one, so the earliest duplicate wins. An empty list or no match gives null.
     */
    open fun getParameterValue(name: String): String? {
        val params = this.owner as List<NameValuePair>
        val len = ListUtils.lastIndex(params)
        if (len >= 0) {
            var i = 0
            while (true) {
                val item = params[i]
                if (IntParser.matches(item.name, name)) {
                    return item.value
                }
                if (i == len) {
                    break
                }
                i++
            }
        }
        return null
    }

    /**
     * Always unregisters first, so receiver is null afterwards and a fresh AdBroadcastReceiver
     * tied to this controller gets created. If the subclass's filter has no actions, the method
     * returns before that and nothing stays registered.
     */
    open fun register() {
        unregister()

        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }

        if (this.receiver == null) {
            this.receiver = AdBroadcastReceiver(this, 2)
        }

        (this.owner as ActivityHolder).activity.registerReceiver(this.receiver as AdBroadcastReceiver, filter)
    }

    /**
     * Gets a File adapter and a Uri adapter for the data class in owner and joins them with the
     * Context in receiver into a UriFileAdapter.
     */
    override fun create(gson: MultiLoaderFactory): Loader<*> {
        val dataClass = this.owner as Class<*>
        val fileConverter = gson.getAdapter(File::class.java, dataClass)
        val uriConverter = gson.getAdapter(Uri::class.java, dataClass)
        return UriFileAdapter(this.receiver as Context, fileConverter, uriConverter, dataClass)
    }

    /**
     * Only type 5 gets its own text: the content, then '; name=value' for each parameter in list
     * order. Values go through ValueEncoder.encode when needsEncoding says so. Example: content x
     * with parameter (p, 1) gives x; p=1 if 1 needs no encoding.
     */
    open override fun toString(): String {
        return when (type) {
            5 -> {
                val params = this.owner as List<NameValuePair>
                if (params.isEmpty()) {
                    this.receiver as String
                } else {
                    // Presizes for the content plus each name and value, and 3 more characters per
                    // parameter for '; ' and '='.
                    val rv = StringBuilder((this.receiver as String).length + params.fold(0) { acc, nvp -> acc + nvp.name.length + nvp.value.length + 3 })
                    rv.append(this.receiver as String)

                    val len = ListUtils.lastIndex(params)
                    if (len >= 0) {
                        var i = 0
                        while (true) {
                            val element = params[i]
                            rv.append("; ").append(element.name).append("=")
                            val value = element.value
                            if (ValueEncoder.needsEncoding(value)) {
                                rv.append(ValueEncoder.encode(value))
                            } else {
                                rv.append(value)
                            }
                            if (i == len) {
                                break
                            }
                            i++
                        }
                    }
                    rv.toString()
                }
            }
            else -> super.toString()
        }
    }
}
