/*
 * Refreshes the app's home-screen news widgets and gathers many small callback and helper
 * implementations in one class. updateWidgets builds one RemoteViews per widget id, wiring the
 * list adapter, the refresh, configure and item-click PendingIntents, and refreshWidgets funnels
 * into it. scheduleAutoRefresh uses createAutoRefreshIntent to set a repeating alarm, and only
 * when no matching one exists. The companion's hash helpers share one scheme: mixHash folds each
 * value into a running hash, finalizeHash closes it with a count, and normalizedHash makes
 * numerically equal numbers hash alike. The constructor's kind picks the behaviour of the network
 * callbacks, media source setters and toString.
 */
package app.widget.util

import Bf.t_2

import E4.O_2

import G0.d_2

import Id.f_2

import Md.j_2

import V.z_2

import W1.E_2

import Xa.A_2
import Xa.D_2
import Xa.G_2

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import de.oblefen.net.R
import de.oblefen.net.widget.news.NewsWidget
import de.oblefen.net.widget.news.NewsWidgetConfigureActivity
import de.oblefen.net.widget.news.NewsWidgetUpdateService

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import okhttp3.Call

import yf.i_2

import zf.H_2

/**
 * kind is the only per-instance state, and every override that varies reads it: 3 versus other
 * values in h and e, 25 versus others in o and k, and 20 in toString.
 */
class NewsWidgetHelper(val kind: Int) : f_2, d_2, K2.b_2, Q1.a_2, R1.a_2, R2.a_2, R0.d_2, Qa.a_2, Qa.d_2<Any?>,
    SuccessContinuation<Void, Boolean>, z_2, E_2, A_2 {

    /**
     * Fixes the kind at 14 whatever source is passed.
     */
    constructor(source: O6.b_2) : this(14)

    companion object {
        @JvmField
        var lastInstance: NewsWidgetHelper? = null
        // Shared instances for kinds 1, 4 and 10, created once when the companion initialises.
        val KIND_ONE = NewsWidgetHelper(1)
        val KIND_FOUR = NewsWidgetHelper(4)
        val KIND_TEN = NewsWidgetHelper(10)

        // Four holders are created, the first three at 0 and the seed at 1, and handed to h.e
        // inside one Kf.a_2; their b fields are read only after that call returns. Type and flags
        // go through full mixHash steps. The seed gets only the multiply-rotate-multiply half of a
        // step, with no rotate-13 or add, and version is passed to finalizeHash as the length.
        fun hashSchema(h: H_2, schemaIdentity: Int): Int {
            val type = O_2.a(0)
            val flags = O_2.a(0)
            val version = O_2.a(0)
            val seed = O_2.a(1)

            h.e(Kf.a_2(type, flags, version, seed))

            var hash = schemaIdentity
            hash = mixHash(hash, type.b)
            hash = mixHash(hash, flags.b)

            hash = hash xor ((seed.b * -0x3361d2af).rotateLeft(15) * 0x1b873593)

            return finalizeHash(hash, version.b)
        }

        // Each of the H() chunks is fetched with p and mixed in order, and the chunk count is the
        // finalizing length. Two sources with the same values in a different order therefore hash
        // differently.
        fun hashValues(source: i_2): Int {
            val totalChunks = source.H()

            // With no chunks, the result is just the hash of B(), not the seed run through
            // finalizeHash.
            if (totalChunks == 0) {
                val rawPayload = source.B()
                return rawPayload.hashCode()
            }

            var hash = -0x35014542
            for (chunk in 0 until totalChunks) {
                val value = source.p(chunk)
                hash = mixHash(hash, normalizedHash(value))
            }

            return finalizeHash(hash, totalChunks)
        }

        // Joins w() with commas inside parentheses after B(), so B() "f" with w() of 1 and 2 gives
        // "f(1,2)".
        fun formatCall(source: i_2): String {
            return source.w().joinToString(",", "${source.B()}(", ")")
        }

        fun componentTypeOf(schema: Any?): Class<*>? {
            // For a class that is not an array, componentType is null, so null is returned rather
            // than an exception.
            if (schema is Class<*>) return schema.componentType
            if (schema is Ff.d_2) return schema.C0()

            // Any other schema, including null, ends here; a null schema throws a
            // NullPointerException from the !! before the message is built.
            throw UnsupportedOperationException(
                yf.k(listOf("unsupported schematic ", " (", ")"))
                    .a(listOf(schema!!, schema.javaClass))
            )
        }

        // Covers every JVM array kind, since a primitive array is not an Array<*> and needs its
        // own branch; any non-array throws yf.d_2, and null throws a NullPointerException from the
        // !!.
        fun arrayLength(array: Any?): Int = when (array) {
            is Array<*> -> array.size
            is BooleanArray -> array.size
            is ByteArray -> array.size
            is ShortArray -> array.size
            is CharArray -> array.size
            is IntArray -> array.size
            is LongArray -> array.size
            is FloatArray -> array.size
            is DoubleArray -> array.size
            else -> throw yf.d_2(array!!)
        }

        // A wrong element type fails with a ClassCastException from the cast. For byte, short,
        // char, long, float and double arrays a null value stores zero, while boolean and int
        // arrays go through Gf.d_2.N and Gf.d_2.O.
        fun arraySet(index: Int, array: Any?, value: Any?) {
            when (array) {
                is Array<*> -> {
                    // Unchecked cast is the only way to set elements in generic arrays
                    @Suppress("UNCHECKED_CAST")
                    (array as Array<Any?>)[index] = value
                }

                is BooleanArray -> array[index] = Gf.d_2.N(value)
                is ByteArray -> array[index] = (value as Byte?) ?: 0
                is ShortArray -> array[index] = (value as Short?) ?: 0
                is CharArray -> array[index] = (value as Char?) ?: 0.toChar()
                is IntArray -> array[index] = Gf.d_2.O(value)
                is LongArray -> array[index] = (value as Long?) ?: 0L
                is FloatArray -> array[index] = (value as Float?) ?: 0.0f
                is DoubleArray -> array[index] = (value as Double?) ?: 0.0
                else -> throw yf.d_2(array!!)
            }
        }

        fun decodeHex(hex: String): Xd.k {
            // Each byte takes two characters, so an odd length is rejected with an
            // IllegalArgumentException before anything is decoded.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            // For example, a 6-character string yields 3 bytes; character 2i gives the high four
            // bits and character 2i+1 the low ones.
            val resultLength = hex.length / 2
            val bytes = ByteArray(resultLength) { i ->
                val h1 = Yd.b_2.a(hex[i * 2]) shl 4
                val h2 = Yd.b_2.a(hex[i * 2 + 1])
                (h1 + h2).toByte()
            }
            return Xd.k(bytes)
        }

        fun ofBytes(
            byteCount: Int,
            array: ByteArray,
        ): Xd.k {
            // -1234567890 stands for "the whole array"
            val resolvedCount = if (byteCount == -1234567890) array.size else byteCount

            // Validates the range before copying
            Xd.b_2.e(array.size, 0, resolvedCount)
            // copyOfRange makes a new array, so later writes to the caller's array do not reach
            // the result.
            return Xd.k(array.copyOfRange(0, resolvedCount))
        }

        fun utf8ByteString(text: String): Xd.k {
            val bytes = text.toByteArray(Charsets.UTF_8)
            // The source text is kept in c next to the UTF-8 bytes.
            return Xd.k(bytes).apply { c = text }
        }

        @JvmStatic

        fun nextPowerOfTwo(capacity: Int): Int {
            // Bit-twiddling hack to find the next power of two
            var i = capacity - 1
            // Each shift ors the highest set bit into every lower position; after the 16-bit shift
            // all bits below the top one are set. For capacity 5, i starts at 4 (100b) and becomes
            // 7 (111b), so 8 is returned. For capacity 8, i is 7 and the result stays 8.
            i = i or (i ushr 1)
            i = i or (i ushr 2)
            i = i or (i ushr 4)
            i = i or (i ushr 8)
            i = i or (i ushr 16)
            // Capacity 1 gives 0 plus 1, which is 1. Capacity 0 starts at -1, whose bits are all
            // set already, so 0 is returned.
            return i + 1
        }

        /**
         * Mixes a value into a running hash using bit rotations and multiplication.
         */
        @JvmStatic
        fun mixHash(h1: Int, h2: Int): Int {
            var k = h2 * -0x3361d2af // 0xcc9e2d51
            k = (k shl 15) or (k ushr 17)
            k *= 0x1b873593

            // The previous running hash comes in only here, after the new value has been
            // scrambled, so the order of the mixed values changes the result.
            k = k xor h1
            k = (k shl 13) or (k ushr 19)
            return (k * 5) + -0x19ab949c
        }

        fun finalizeHash(hash: Int, length: Int): Int {
            // Mixing in the length makes sequences of different sizes differ even when their mixed
            // hashes match. The shift-xor-multiply rounds then spread every input bit over the
            // whole word; a hash of 0 with length 0 stays 0 through every step.
            var h = hash xor length
            h = h xor (h ushr 16)
            h *= -0x7a143595 // 0x85ebca6b
            h = h xor (h ushr 13)
            h *= -0x3d4d51cb // 0xc2b2ae35
            h = h xor (h ushr 16)
            return h
        }

        @JvmStatic

        fun normalizedHash(value: Any?): Int {
            // Null hashes to 0 in every caller that uses this, so null elements still count toward
            // the length.
            if (value == null) return 0
            if (value !is Number) return value.hashCode()

            return when (value) {
                is Long -> {
                    // If it fits perfectly in an Int, upcast it so 1L == 1
                    if (value.toInt().toLong() == value) value.toInt() else value.hashCode()
                }

                is Double -> {
                    when {
                        value.toInt().toDouble() == value -> value.toInt()
                        value.toLong().toDouble() == value -> value.toLong().hashCode()
                        value.toFloat().toDouble() == value -> value.toFloat().hashCode()
                        else -> value.hashCode()
                    }
                }

                is Float -> {
                    // Same narrowing as for Double, without the Float step, so 3.0f hashes as Int
                    // 3.
                    if (value.toInt().toFloat() == value) value.toInt()
                    else if (value.toLong().toFloat() == value) value.toLong().hashCode()
                    else value.hashCode()
                }

                else -> value.hashCode()
            }
        }

        @SuppressLint("UnspecifiedImmutableFlag")
        @JvmStatic
        @JvmOverloads
        fun refreshWidgets(context: Context, widgetIds: IntArray? = null, flags: Int = 0) {
            // Bit 2 in flags discards the given ids and passes null, which makes updateWidgets
            // update every placed widget. For example, flags 2 refreshes all widgets and flags 0
            // refreshes only widgetIds. Both paths show the news list, never the main view.
            val updateCounts = (flags and 2) != 0
            val resolvedIds = if (updateCounts) null else widgetIds
            updateWidgets(context, resolvedIds, false)
        }

        /*
         * 
         * Updates the existing widgets ui.
         *
         * @param context - The application context.
         * @param appWidgetIds - The instance identifiers, or null for all instances.
         * @param showNewCountOnly - True to show the main view in place of the news list, otherwise false to show the news list.
         *
         */
        @JvmStatic
        @SuppressLint("UnspecifiedImmutableFlag")
        @Suppress("DEPRECATION")
        fun updateWidgets(
            context: Context,
            appWidgetIds: IntArray?,
            showNewCountOnly: Boolean,
        ) {
            // With null ids, every instance of the NewsWidget provider is updated.
            val actualIds = if (appWidgetIds != null) appWidgetIds else getWidgetIds(context)
            for (widgetId in actualIds) {
                var refreshIntent: PendingIntent?
                val sdkInt = Build.VERSION.SDK_INT
                val views = RemoteViews(context.packageName, R.layout.news_widget)
                // The two views are always set to opposite visibility, so exactly one of the main
                // view and the list is shown.
                views.setViewVisibility(R.id.news_widget_mainview, if (showNewCountOnly) View.VISIBLE else View.GONE)
                views.setViewVisibility(R.id.news_widget_listview, if (showNewCountOnly) View.GONE else View.VISIBLE)

                val intent2 = Intent(context, NewsWidgetUpdateService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                    // Putting the intent's own URI into its data makes the adapter intent differ
                    // per widget id; intent matching ignores extras, so without this every widget
                    // would share one list adapter.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
                // The group is read from the key newsWidgetNewsGroup followed by the widget id.
                // When it is missing or empty, the layout's default title stays.
                val groupName = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                    .getString("newsWidgetNewsGroup$widgetId", "")
                if (!groupName.isNullOrEmpty()) views.setTextViewText(R.id.news_widget_title, "Nachrichten - $groupName")
                views.setRemoteAdapter(R.id.news_widget_listview, intent2)
                val refreshAction = Intent(context, NewsWidget::class.java).apply {
                    action = "newsWidgetRefresh_Manuel"
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                        intArrayOf(widgetId))
                }
                // Each build takes a fresh request code from View.generateViewId(), so every
                // widget's refresh PendingIntent is a separate entry rather than one shared entry
                // overwritten with the last widget's ids. From Android S on, the flags must state
                // mutability, and FLAG_MUTABLE is chosen.
                refreshIntent = if (sdkInt >= Build.VERSION_CODES.S) PendingIntent.getBroadcast(context,
                    View.generateViewId(), refreshAction,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                ) else PendingIntent.getBroadcast(context,
                    View.generateViewId(), refreshAction, PendingIntent.FLAG_UPDATE_CURRENT)
                views.setOnClickPendingIntent(R.id.news_widget_refresh, refreshIntent)
                val intent = Intent(context, NewsWidgetConfigureActivity::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                // Same request-code and mutability handling as the refresh button, here for
                // opening the configure activity for this widget id.
                val configurePendingIntent = if (sdkInt >= Build.VERSION_CODES.S) PendingIntent.getActivity(context,
                    View.generateViewId(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                ) else PendingIntent.getActivity(context,
                    View.generateViewId(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
                views.setOnClickPendingIntent(R.id.news_widget_configure, configurePendingIntent)
                val intent3 = Intent(context, NewsWidget::class.java).apply {
                    action = "NewsWidget.INTENT_EXTRA_NEWS_ID"
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
                // The request code is fixed at 0, but the data URI from toUri makes each widget's
                // template intent distinct. FLAG_MUTABLE lets the list rows fill in their click
                // extras.
                val pendingIntent3 = if (sdkInt >= Build.VERSION_CODES.S) {
                    PendingIntent.getBroadcast(context, 0, intent3,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                } else {
                    PendingIntent.getBroadcast(context, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                views.setPendingIntentTemplate(R.id.news_widget_listview, pendingIntent3)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                appWidgetManager.updateAppWidget(widgetId, views)
            }
        }

        @JvmStatic

        fun getWidgetIds(context: Context): IntArray = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, NewsWidget::class.java)
        )

        /*
         * Creates an intent that will trigger auto refresh of the news widget.
         *
         * @param context - The application context.
         * @param appWidgetIds - The identifiers for specific instances to include in the refresh.
         *
         * @return An intent that can be used to auto refresh the news widget.
         *
         */
        @JvmStatic
        fun createAutoRefreshIntent(context: Context, appWidgetIds: IntArray?): PendingIntent {
            // The ids extra is added only when ids are given, so with null the broadcast carries
            // no EXTRA_APPWIDGET_IDS.
            val autoRefreshIntent = Intent(context, NewsWidget::class.java).apply {
                if (appWidgetIds != null) {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                }
                action = "newsWidgetRefresh_Auto"
            }
            // Request code 0 and FLAG_CANCEL_CURRENT drop any earlier PendingIntent that matches,
            // so the alarm always gets a fresh one carrying the current ids.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context, 0, autoRefreshIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context, 0, autoRefreshIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
        }

        /*
         * Schedules auto refresh of the news widget for every 15 minutes.
         *
         * @param context - The application context.
         */
        @JvmStatic
        fun scheduleAutoRefresh(context: Context) {
            // The ids are read once here, so widgets added after the alarm is first set are not in
            // its extra until the PendingIntent is created again.
            val appWidgetIds = getWidgetIds(context)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The lookup uses the same component, action and mutability as the scheduled intent
            // with FLAG_NO_CREATE, so it returns null when no matching PendingIntent exists, and
            // only then is a new alarm set.
            val lookupIntent = Intent(context, NewsWidget::class.java).setAction("newsWidgetRefresh_Auto")
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0, lookupIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
                else PendingIntent.FLAG_NO_CREATE
            )
            if (pendingIntent == null) {
                // AlarmManager.RTC does not wake a sleeping device, and the inexact repeat lets
                // the system batch it. The first run is 15 minutes (900000 ms) from now, and then
                // about every 15 minutes.
                alarmManager.setInexactRepeating(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + 15 * 60 * 1000L,
                    // Schedule auto-refresh from now in 15 minutes
                    15 * 60 * 1000L, createAutoRefreshIntent(context, appWidgetIds)
                )
            }
        }
    }

    /**
     * Both paths start from the same seed of 83007 and finish with finalizeHash using the element
     * count. Without a shared start, the same elements could hash differently depending on the
     * container type.
     */
    fun hashElements(elements: zf.A_2): Int {
        var count = 0
        var hash = 83007
        if (elements is t_2) {
            var remaining: t_2 = elements
            // Walks the list by taking the head with f() and the rest with a0(), mixing each
            // element's normalized hash in order.
            while (!remaining.isEmpty()) {
                val head = remaining.f()
                remaining = remaining.a0() as t_2
                hash = mixHash(hash, normalizedHash(head))
                count++
            }
            return finalizeHash(hash, count)
        }
        val size = O_2.a(0)
        val runningHash = O_2.a(83007)
        // Other containers are visited by e with an Ae.c_2 built from this object and the two
        // holders; the size and running hash are read back from their b fields afterwards.
        elements.e(Ae.c_2(this, size, runningHash))
        return finalizeHash(runningHash.b, size.b)
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Only kind 3 reports the click path; every other kind reports the viewability path. Both
     * close the response body when it is non-null.
     */
    override fun h(call: Call, response: Id.G_2) {
        when (kind) {
            3 -> {
                val code = response.d
                if (!response.g()) {
                    a5.c_2.p().B("Error in handleOrganicClick unexpected response code: $code")
                } else {
                    Log.i("OBSDK", "Success - reported click event on rec")
                }
                response.g?.close()
            }
            else -> {
                val message: String
                val code = response.d
                if (!response.g()) {
                    // On an unsuccessful response, the message gets the request and, when it can
                    // be written out, the request body. A missing body or an IOException while
                    // writing it appends the failure text instead, so a message is always sent
                    // through a5.c_2.
                    var baseMessage = "Error in sendListingViewabilityDataToServer Unexpected response code: $code request: ${(call as j_2).b} body: "
                    message = try {
                        val request = call.b.L().g()
                        val requestBody = request.e as Id.E_2?
                        if (requestBody != null) {
                            val buffer = Xd.h_2()
                            requestBody.c(buffer)
                            baseMessage += buffer.E0()
                            baseMessage
                        } else baseMessage + "bodyToString() failed"
                    } catch (e: IOException) {
                        baseMessage += "bodyToString() failed"
                        baseMessage
                    }
                    a5.c_2.p().B(message)
                } else {
                    Log.i("OBSDK", "sendListingViewabilityDataToServer - success: $code")
                }
                response.g?.close()
            }
        }

    }

    /**
     * Ignores the incoming result and always returns a completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    override fun g(): Long = System.currentTimeMillis()

    override fun p(start: Int, end: Int, top: Int, bottom: Int) {}

    override fun a(firstVisibleItemIndex: Int, lastVisibleItemIndex: Int, numVisibleItems: Int, isScrollingUp: Boolean) {}

    override fun c(h: Int) {}

    override fun q() {}

    /**
     * Creates a new bitmap on every call; a null config throws a NullPointerException from the !!.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config?): Bitmap = Bitmap.createBitmap(width, height, config!!)

    override fun m(width: Int, height: Int, config: Bitmap.Config?): Bitmap = Bitmap.createBitmap(width, height, config!!)

    /**
     * Recycles the bitmap, so it must not be drawn or read after this call.
     */
    override fun f(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Always reports no cached file for any key.
     */
    override fun l(key: Key): File? = null

    override fun run() {}

    override fun test(value: Any?): Boolean = true

    override fun call(): D_2 = G_2()

    override fun toString(): String =
        when (kind) {
            20 -> "EmptyAction"
            else -> super.toString()
        }

    override fun j(key: Key, writer: DiskCache.Writer) {}

    /**
     * Codes 6, 7 and 8 are logged as errors with data cast to a Throwable; all other codes,
     * including unknown ones, are logged at debug level. An unlisted code such as 9 logs an empty
     * message.
     */
    override fun d(result: Int, data: Serializable?) {
        val tag = "ProfileInstaller"
        val resultMessage = when (result) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (result == 1
            || result == 11
            || result == 10
            || result == 2
        ) {
            Log.d(tag, resultMessage)
        } else if (result == 6
            || result == 7
            || result == 8
        ) {
            Log.e(tag, resultMessage, data as Throwable?)
        } else {
            Log.d(tag, resultMessage)
        }
    }

    override fun get(): Any {
        // A kind-18 instance is passed as the time source; its g() returns
        // System.currentTimeMillis().
        val clock = NewsWidgetHelper(18)
        val channelTimeoutPolicy = HashMap<F2.d_2, O2.c_2>()
        val noFlags = Collections.emptySet<O2.e_2>()
        // Each priority maps to two millisecond durations and a flag set. DEFAULT gets 30000 and
        // 86400000, HIGHEST gets 1000 and 86400000, and VERY_LOW gets 86400000 twice plus
        // DEVICE_IDLE.
        channelTimeoutPolicy[F2.d_2.DEFAULT] = O2.c_2(
            30 * 1000L /* millis */,
            24 * 60 * 60 * 1000L, /* millis */
            noFlags
        )
        channelTimeoutPolicy[F2.d_2.HIGHEST] = O2.c_2(
            1 * 1000L /* millis */,
            24 * 60 * 60 * 1000L, /* millis */
            noFlags
        )
        channelTimeoutPolicy[F2.d_2.VERY_LOW] = O2.c_2(
            24 * 60 * 60 * 1000L, /* millis */
            24 * 60 * 60 * 1000L, /* millis */
            Collections.unmodifiableSet(HashSet(Arrays.asList(O2.e_2.DEVICE_IDLE)))
        )
        // Only the key count is compared with the F2.d_2 values, so adding an enum value without a
        // map entry throws here.
        if (channelTimeoutPolicy.keys.size < F2.d_2.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return O2.b_2(clock, channelTimeoutPolicy)
    }

    /**
     * Kind 25 expects an AssetFileDescriptor and reads only its offset and length window; any
     * other kind expects a ParcelFileDescriptor and reads the whole file. A source of the other
     * type throws a ClassCastException.
     */
    override fun o(retriever: MediaMetadataRetriever, source: Any?) {
        when (kind) {
            25 ->
                (source as AssetFileDescriptor).let {
                    retriever.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            else ->
                (source as ParcelFileDescriptor).let { retriever.setDataSource(it.fileDescriptor) }
        }
    }

    @Throws(IOException::class)
    override fun k(extractor: MediaExtractor, source: Any?) {
        // Uses the same kind rule and descriptor types as o, here for a MediaExtractor;
        // setDataSource may throw the IOException declared above.
        when (kind) {
            25 -> (source as AssetFileDescriptor).let { extractor.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            else ->
                (source as ParcelFileDescriptor).let { extractor.setDataSource(it.fileDescriptor) }
        }
    }

    /**
     * Matches the kind split in h: kind 3 logs a click error and other kinds log a viewability
     * error.
     */
    override fun e(call: Call, exception: IOException) {
        when (kind) {
            3 -> a5.c_2.p().C("Error in handleOrganicClick:", exception)
            else ->
                a5.c_2.p().C("Error in sendListingViewabilityDataToServer:", exception)
        }

    }

    override fun n(configuration: R0.c_2): R0.e_2 {
        // The configuration's c, d and e fields are cast to Context, String? and R0.b_2; a field
        // of another type throws a ClassCastException. The a and b fields are passed through
        // unchanged.
        return S0.h_2(
            (configuration.c as Context),
            configuration.d as String?,
            configuration.e as R0.b_2,
            configuration.a,
            configuration.b
        )
    }
}
