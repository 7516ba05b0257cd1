/*
 * Bundles several unrelated callback implementations into one class: the Int tag in entity picks
 * which behaviour an instance plays, and component holds the object that behaviour works on.
 * Constructors fix the tag and build or store the component. Each interface method casts component
 * to the type its own behaviour expects, so calling a method on an instance built for another tag
 * fails at the cast. A few methods (g, onMenuItemSelected, onMenuModeChange) also branch on entity
 * themselves. createPayloadReader and parseCea608Formats work as a pair: the reader factory asks
 * the parser for caption formats, and the parser falls back to the list held in component.
 */
package app.events.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Format
import com.google.android.material.navigation.NavigationView
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.depots.DepotDetailFragment2
import de.oblefen.net.depots.DepotItemEditListener
import de.oblefen.net.depots.DepotObserver
import de.oblefen.net.depots.DepotOrderViewModel
import j.J_2
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import logging.LoggerOwner
import newsfeed.Listener
import app.ads.list.AdsListPresenter
import app.charts.NewsListAdapter
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.helpers.Util
import unnamed.LiveDataObserver
import app.util3.BaseEncoder
import de.oblefen.net.data.model.NewsInfo
import androidx.appcompat.view.menu.MenuBuilder

class TypedDelegate :
    DepotItemEditListener,
    W.p_2,
    MenuBuilder.Callback,
    ra.g_2,
    ia.g_2,
    Listener,
    Id.f_2,
    nb.b_2,
    AdsListPresenter {
    // Tag selecting which behaviour this instance carries.
    val entity: Int

    // State used by the behaviour selected through entity.
    var component: Any? = null

    /**
     * Only the tag is set and component stays null, so any method that casts it to a non-null type
     * throws for instances built here.
     */
    constructor(event: Int, intenseDelay: Boolean) {
        this.entity = event
    }

    /**
     * The second argument becomes the tag and the first the component; createMediaEvents uses this
     * form with tag 14.
     */
    constructor(view: Any?, handler: Int) {
        this.entity = handler
        this.component = view
    }

    /**
     * Tag 1 keeps the group's overlay rather than the group itself.
     */
    constructor(group: ViewGroup) {
        this.entity = 1
        this.component = group.overlay
    }

    constructor(clazz: Int) {
        this.entity = clazz
        // Tags 15, 16 and 17 build a specific component; every other tag gets a fresh
        // AtomicBoolean set to false.
        when (clazz) {
            15 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the handler comes from K.a_2.a; older releases reach the
                // three-argument Handler constructor by reflection, passing true for its async
                // flag.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = K.a_2.a(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType,
                            )
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // If the constructor is missing, inaccessible or can't be instantiated, a
                        // warning is logged and a plain main-looper Handler is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A throw from inside the constructor has no fallback: it is rethrown
                        // unwrapped when it is a RuntimeException or Error, and otherwise wrapped
                        // in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                component = handler
            }
            16 -> {
                component = E4.U_2.e
            }
            17 -> {
                var callingClass: Class<*>? = null
                var index = 0
                val name = LoggerOwner::class.java.name
                // The logger is requested by LoggerOwner's class name; the stack check below runs
                // only when of.d_2.d is set, and it only reports, never changing which logger is
                // kept.
                val logger = of.d_2.b().a().a(name)
                if (of.d_2.d) {
                    // The security manager is created at most once: qf.h_2.b records that creation
                    // was tried, so after a SecurityException the cached null makes later
                    // instances skip the stack check.
                    var securityManager = qf.h_2.a_4
                    if (securityManager == null) {
                        if (qf.h_2.b) {
                            securityManager = null
                        } else {
                            securityManager = null
                            try {
                                securityManager = qf.g_2()
                            } catch (e: SecurityException) {
                            }
                            qf.h_2.a_4 = securityManager
                            qf.h_2.b = true
                        }
                    }
                    if (securityManager != null) {
                        val classContext = securityManager.getClassContext()
                        val utilName = qf.h_2::class.java.name
                        // The scan stops at the first frame whose class is qf.h_2's class; if none
                        // matches, index ends equal to the array size and the
                        // IllegalStateException below is thrown.
                        while (index < classContext.size && utilName != classContext[index].name) {
                            index++
                        }
                        // The caller sits two frames above the helper class on the stack.
                        if (index < classContext.size && index + 2 < classContext.size) {
                            callingClass = classContext[index + 2]
                        } else {
                            throw IllegalStateException(
                                "Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen",
                            )
                        }
                    }
                    // A mismatch is reported when the calling class is neither LoggerOwner nor a
                    // supertype of it; with no security manager, callingClass stays null and
                    // nothing is reported.
                    if (callingClass != null && !callingClass.isAssignableFrom(LoggerOwner::class.java)) {
                        Util.report(
                            "Detected logger name mismatch. Given name: \"" + logger.name +
                                "\"; computed name: \"" + callingClass.name + "\".",
                        )
                        Util.report("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                component = logger
            }
            else -> {
                val atomicBoolean = AtomicBoolean(false)
                component = atomicBoolean
            }
        }
    }

    /**
     * Tag 10 keeps only the UUID as component.
     */
    constructor(createSink: UUID, i: Int, bytes: ByteArray) {
        this.entity = 10
        this.component = createSink
    }

    companion object {
        @JvmStatic
        fun createMediaEvents(adSession: g6.g_2): TypedDelegate {
            Gf.d_2.e(adSession, "AdSession is null")
            if (g6.e_2.NATIVE != adSession.b.b as g6.e_2) {
                throw IllegalStateException("Cannot create MediaEvents for JavaScript AdSession")
            }
            if (adSession.f) {
                throw IllegalStateException("AdSession is started")
            }
            Gf.d_2.i(adSession)
            val publisher = adSession.e
            if ((publisher.f as TypedDelegate?) != null) {
                throw IllegalStateException("MediaEvents already exists for AdSession")
            }
            val mediaEvents = TypedDelegate(adSession, 14)
            publisher.f = mediaEvents
            return mediaEvents
        }
    }

    private fun handleMenuClose(menu: MenuBuilder) {
    }

    /**
     * Delegates the comparison to the given object's m, passing component as the other side.
     */
    public override fun a(contentType: ra.f_2):
        Boolean = contentType.m(this.component as ra.f_2)

    public fun buildOutputDeviceInfo(location: View): JSONObject {
        val instance = m6.b_2.a(0, 0, 0, 0)
        val currentModeType = v4.b_2.h.getCurrentModeType()
        // eApi is Be.b_2.b only when the mode type is 4, and 2 otherwise.
        val eApi = if (currentModeType != 1 && currentModeType == 4) {
            Be.b_2.b
        } else {
            2
        }
        // The index A.g_2.d derives from eApi selects an m6.a_2.a entry, and only an entry of 1
        // sets noOutputDevice to true.
        val c = when (m6.a_2.a[A.g_2.d(eApi)]) {
            1 -> true
            else -> false
        }
        // A failed put is logged, and the object is still returned without the flag.
        try {
            instance.put("noOutputDevice", c)
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
        }
        return instance
    }

    public override fun c(view: View): Boolean {
        val n = 1
        val i: Int
        val viewPager = view as ViewPager2
        // The target page is the passed view's current item plus one, applied to the pager held in
        // component. The method reports handled even when user input is disabled.
        i = viewPager.getCurrentItem() + n
        // The pager that moves is holder.d, which need not be the view passed in; only the passed
        // view's position is read, e.g. item 2 moves holder.d to item 3.
        val holder = this.component as q1.h_2
        val viewPager2 = holder.d as ViewPager2
        if (viewPager2.isUserInputEnabled) {
            viewPager2.setCurrentItem(i, true)
        }
        return true
    }

    public override fun e(call: Call, throwable: IOException) {
        // Network failures go to the holder as an "error" event carrying the exception.
        val holder = this.component as mb.d_2
        holder.y1("error", throwable)
    }

    public override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        // Both branches return false, so a selection is never consumed here; tag 11 only requires
        // component to be a NavigationView, or the cast throws.
        when (this.entity) {
            11 -> {
                this.component as NavigationView
                return false
            }
            else -> return false
        }
    }

    public override fun g(serializable: Serializable) {
        when (this.entity) {
            // Tag 27 appends a length-prefixed string to the StringBuilder in component, e.g.
            // "abc" appends "3:abc"; a non-String input throws at the cast.
            27 -> {
                val stringValue = serializable as String
                val hash = "${stringValue.length}:${stringValue}"
                (this.component as StringBuilder).append(hash)
                return
            }
            else -> {
                // Other tags frame the value as a header and a payload. The header holds a type
                // byte (0 for String, 1 for ByteArray), one byte per decimal digit of the length
                // and a -1 terminator.
                val isString = serializable is String
                val output = this.component as b2.c_2
                if (isString) {
                    val stringValue = serializable as String
                    val str3 = stringValue.length.toString()
                    val length3 = str3.length
                    val bytes2 = ByteArray(length3 + 2)
                    bytes2[0] = 0
                    var j8 = 0
                    while (j8 < str3.length) {
                        // Each digit is stored as its numeric value, not its character code:
                        // length 15 gives the header [0, 1, 5, -1].
                        bytes2[j8 + 1] = Character.getNumericValue(str3[j8]).toByte()
                        j8++
                    }
                    bytes2[length3 + 1] = -1
                    val length4 = stringValue.length
                    val bytes3 = ByteArray(length4)
                    for (i in 0 until length4) {
                        // The payload keeps only the low 8 bits of each character's code point,
                        // one byte per UTF-16 index.
                        bytes3[i] = Character.codePointAt(stringValue, i).toByte()
                    }
                    // The header and payload arrays go to X4.u0.f together, and its result goes to
                    // output.g.
                    output.g(X4.u0.f(arrayOf(bytes2, bytes3)))
                } else {
                    // Any value that isn't a String must be a ByteArray, or the cast throws; a
                    // 300-byte array gets the header [1, 3, 0, 0, -1] and is sent unchanged as the
                    // payload.
                    val bytes2 = serializable as ByteArray
                    val str2 = bytes2.size.toString()
                    val length2 = str2.length
                    val bytes = ByteArray(length2 + 2)
                    bytes[0] = 1
                    var i = 0
                    while (i < str2.length) {
                        bytes[i + 1] = Character.getNumericValue(str2[i]).toByte()
                        i++
                    }
                    bytes[length2 + 1] = -1
                    output.g(X4.u0.f(arrayOf(bytes, bytes2)))
                }
                return
            }
        }
    }

    public override fun h(call: Call, response: Id.G_2) {
        val holder = this.component as mb.d_2
        // The response is stored on the holder and its headers are sent before the success check;
        // response.g() then decides between mb.d_2.X1 and an error event built from response.d.
        holder.f = response
        holder.y1("responseHeaders", response.f.d())
        try {
            if (response.g()) {
                mb.d_2.X1(holder)
            } else {
                holder.y1("error", IOException(response.d.toString()))
            }
        } finally {
            // Closing in finally releases the response even when a holder call throws.
            response.close()
        }
    }

    public fun createPayloadReader(streamType: Int, selector: V2.A_2): app.mpeg.E_2? {
        if (streamType == 2) {
            // Types 2, 16, 27 and 36 build on caption formats parsed from the selector's
            // descriptor bytes.
            return i3.u_2(i3.j_2(q1.k(parseCea608Formats(selector))))
        }
        // Every type other than 2 casts selector.b to String here, even types that end up
        // returning null, so a non-String b throws for them.
        val descriptor = selector.b as String
        return when (streamType) {
            3, 4 -> i3.u_2(i3.t_2(descriptor))
            21 -> i3.u_2(i3.g_2())
            27 -> i3.u_2(i3.p_2(h3.j_2(parseCea608Formats(selector)), false, false))
            36 -> i3.u_2(i3.r_2(h3.j_2(parseCea608Formats(selector))))
            89 -> i3.u_2(i3.g_2(selector.c as List<Nothing>))
            138 -> i3.u_2(i3.f_2(descriptor))
            172 -> i3.u_2(i3.b_2(descriptor, 1))
            // Types 257 and 134 use app.mpeg.A_2 with a fixed MIME type instead of wrapping in
            // i3.u_2; 130 and any unlisted type give null.
            257 -> app.mpeg.A_2(V2.A_2("application/vnd.dvb.ait"))
            129, 135 -> i3.u_2(i3.b_2(descriptor, 0))
            130 -> null
            134 -> app.mpeg.A_2(V2.A_2("application/x-scte35"))
            15 -> i3.u_2(i3.e_2(descriptor, false))
            16 -> i3.u_2(i3.m_2(q1.k(parseCea608Formats(selector))))
            17 -> i3.u_2(i3.s(descriptor))
            else -> null
        }
    }

    public fun parseCea608Formats(selector: V2.A_2): List<Format> {
        val reader = I3.s(selector.d as ByteArray)
        // The list in component is returned when no tag-134 record is present; each such record
        // replaces it with a fresh list, so the last one wins.
        var formats: List<Format> = this.component as E4.G_2<Format>
        while (reader.a() > 0) {
            val tag = reader.o()
            val length = reader.o()
            // nextPosition is fixed before the record body is handled, and seeking to it at the
            // loop's end skips unknown tags and any unconsumed bytes of a 134 record.
            val nextPosition = reader.a + length
            // Tag 134 carries the list of caption services.
            if (tag == 134) {
                val list = ArrayList<Format>()
                formats = list
                // Only the low five bits count services: 0xE3 gives 3.
                val serviceCount = reader.o() and 0x1f
                for (service in 0 until serviceCount) {
                    val language = reader.m(3, D4.d_2.c)
                    val flags = reader.o()
                    // Bit 0x80 marks CEA-708, with the channel in the low six bits (e.g. 0x85
                    // gives channel 5); otherwise the service is CEA-608 on channel 1.
                    val isCea708 = (flags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isCea708) {
                        channel = flags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val flagsByte = reader.o().toByte()
                    reader.z(1)
                    // Only CEA-708 services get initialization data: a single byte, 1 when bit
                    // 0x40 of flagsByte is set and 0 otherwise.
                    val initializationData = if (isCea708) {
                        Collections.singletonList(
                            if ((flagsByte.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0),
                        )
                    } else {
                        null
                    }
                    val builder = T2.z_2()
                    builder.k = mimeType
                    builder.c = language
                    builder.C = channel
                    builder.m = initializationData
                    list.add(builder.build())
                }
            }
            reader.y(nextPosition)
        }
        return formats
    }

    public override fun log(message: String) {
        // Forwards the message to the logger in component through f.
        val logger = this.component as of.b_2
        logger.f(message)
    }

    override fun onDepotItemEditClick(instrument: DepotInstrument): Boolean {
        val fragment = this.component as DepotDetailFragment2
        val context = fragment.getContext()
        // A fragment without a context is left alone, yet true is still returned; every path
        // reports the click as handled.
        if (context != null) {
            fragment.setOptionsResultFragmentListener()
            if (fragment.depotType == DepotType.WEB_WATCHLIST.type) {
                // For a web watchlist whose watchlists are not loaded yet, a DepotObserver holding
                // fragment, instrument and context is attached for the view's lifecycle. The load
                // is started, and the method returns without calling depotOverview.
                if (DepotOrderViewModel.lastLoadedWatchlists.getValue() == null) {
                    val liveData = DepotOrderViewModel.lastLoadedWatchlists
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val observer = DepotObserver(fragment, instrument, context, 1)
                    liveData.observe(viewLifecycleOwner, LiveDataObserver(liveData, observer))
                    fragment.viewModel.loadWebWatchlistOverview()
                    return true
                }
            }
            DepotDetailFragment2.depotOverview(fragment, instrument, context)
        }
        return true
    }

    public override fun showNewsItems(size: Int, newsInfos: ArrayList<*>) {
        // The list is cast unchecked to NewsInfo elements and passed, with size and the adapter's
        // activity, to openNewsDetail.
        val adapter = this.component as NewsListAdapter
        @Suppress("UNCHECKED_CAST")
        BaseEncoder.openNewsDetail(adapter.activity, newsInfos as ArrayList<NewsInfo>, size)
    }

    public override fun onMenuModeChange(menu: MenuBuilder) {
        when (this.entity) {
            // Tag 11 ignores mode changes.
            11 -> {
            }
            else -> {
                val menuCallback = this.component as J_2
                val shouldClose = menuCallback.a.a.p()
                val windowCallback = menuCallback.b
                // When menuCallback.a.a.p() is true the panel is reported closed; otherwise it is
                // reported opened only if onPreparePanel accepts the menu.
                if (shouldClose) {
                    windowCallback.onPanelClosed(108, menu)
                    return
                }
                if (windowCallback.onPreparePanel(0, null, menu)) {
                    windowCallback.onMenuOpened(108, menu)
                }
            }
        }
    }
}
