/*
 * Maps an integer selector, fixed when the object is built, to one action on a single untyped
 * argument. Each call casts the argument to the type its branch expects and then registers
 * handlers on it, forwards it to a helper, or runs one DAO helper on a database connection.
 * Branches 5 and 7 to 14 call b.a(key, handler) on a c_2, and most of them first read their
 * settings from b.b. Registration branches return Unit, and the other branches return whatever
 * their helper returns.
 */
package com.lorrefen.mobile_core.network

import P5.F_2
import W9.e_2
import android.view.inputmethod.InputMethodSubtype
import com.startapp.sdk.internal.qa
import com.startapp.sdk.internal.z7_2
import app.network2.E_2
import app.network2.G_2
import app.network2.H_2
import app.network2.I_2
import app.network2.U_2
import app.network2.d_2
import app.network2.p_2
import app.network2.t0_2
import app.network2.t_2
import app.network2.v0_2
import app.network2.w_2
import app.network2.x_2
import de.oblefen.net.data.local.room.dao.AnalysisDao_Impl
import de.oblefen.net.data.local.room.dao.AnalysisListDao_Impl
import de.oblefen.net.data.local.room.dao.ChartDataDao_Impl
import de.oblefen.net.data.local.room.dao.FactDao_Impl
import de.oblefen.net.data.local.room.dao.FactListDao_Impl
import de.oblefen.net.data.local.room.dao.FactValueDao_Impl
import de.oblefen.net.data.local.room.dao.InstrumentDao_Impl
import de.oblefen.net.data.local.room.dao.InstrumentGroupDao_Impl
import de.oblefen.net.data.local.room.dao.JsonSearchDao_Impl
import de.oblefen.net.data.local.room.dao.NewsInfoDao_Impl
import de.oblefen.net.data.local.room.dao.NewsListDao_Impl
import de.oblefen.net.data.local.room.dao.SearchHistoryInstrumentDao_Impl
import de.oblefen.net.data.local.room.dao.TradespotDao_Impl
import de.oblefen.net.data.local.room.dao.UbsIntegrationDao_Impl
import app.core2.c_2
import app.core2.h_2
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import xb.j_2
import xb.v_2
import java.nio.charset.Charset
import androidx.sqlite.SQLiteConnection

/**
 * Single-argument block that runs one of several fixed actions, chosen by [selector].
 */
class ConfigBlockDispatcher(
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Creates an instance that always runs branch 6.
     */
    constructor(config: e_2) : this(6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Any?): Any? = when (selector) {
        0 -> {
            val plugin = c as c_2
            wrapClientTimeoutError(plugin)
        }
        1 -> {
            qa.a(c as InputMethodSubtype)
        }
        2 -> {
            qa.b(c as InputMethodSubtype)
        }
        3 -> {
            qa.a(c as String)
        }
        4 -> {
            z7_2.a(c as Boolean)
        }
        5 -> {
            val b = c as c_2
            // Two handlers are registered under two different keys, in this order.
            b.a(da.a_2.c, da.c_2(3, null))
            b.a(da.a_2.b, d_2(2, null))
            Unit
        }
        6 -> {
            val b = c as t_2
            // Flag c is cleared before the validator is appended to list b.a.
            b.c = false
            val validator = da.k(2, null)
            b.a.add(validator)
            Unit
        }
        7 -> {
            val b = c as c_2
            // The interceptor goes onto pipeline b.a.h at the phase given by oa.a_2.g.
            val pipeline = b.a.h
            val interceptor = F_2(3, null, 4)
            pipeline.g(oa.a_2.g, interceptor)
            Unit
        }
        8 -> {
            val b = c as c_2
            val validatorConfig = b.b as t_2
            // Lists a and b of the config pass through j_2.v0. The handler list is then registered
            // twice, with x_2 given 0 for one key and 1 for the other.
            val validators = j_2.v0(validatorConfig.a)
            val handlers = j_2.v0(validatorConfig.b)
            val flag = validatorConfig.c
            b.a(h_2.d, w_2(flag, null))
            b.a(h_2.c, W9.b_2(validators, null, 2))
            b.a(da.a_2.f, x_2(handlers, null, 0))
            b.a(da.a_2.d, x_2(handlers, null, 1))
            Unit
        }
        9 -> {
            val b = c as c_2
            val charsetConfig = b.b as E_2

            // charsets with an explicit quality, sorted
            val weighted = j_2.D0(v_2.Y(charsetConfig.b) as Iterable<*>, I_2(1))

            // charsets without an explicit quality, sorted
            val unweighted = ArrayList<Any?>()
            // This keeps only charsets in a that have no quality entry in map b, so no charset
            // lands in both lists.
            for (item in charsetConfig.a as Iterable<*>) {
                val charset = item as Charset
                if (!charsetConfig.b.containsKey(charset)) {
                    unweighted.add(item)
                }
            }
            val sortedUnweighted = j_2.D0(unweighted, I_2(0))

            // Unweighted charsets come first, joined by commas, and each weighted charset follows
            // with its ";q=" suffix.
            val header = StringBuilder()
            for (charset in sortedUnweighted as List<Charset>) {
                if (header.length > 0) {
                    header.append(",")
                }
                header.append(m7.a_2.m(charset))
            }
            for (entry in weighted as List<Pair<*, *>>) {
                val charset = entry.first as Charset
                val quality = (entry.second as Number).toFloat()
                if (header.length > 0) {
                    header.append(",")
                }
                val qualityValue = quality.toDouble()
                // Throws IllegalStateException for any quality outside 0..1, and also for NaN,
                // because both comparisons are false for it.
                check(0.0 <= qualityValue && qualityValue <= 1.0)
                // round to two decimals
                val scaled = 100 * quality
                if (scaled.isNaN()) {
                    throw IllegalArgumentException("Cannot round NaN value.")
                }
                // For example, quality 0.756f scales to 75.6, Math.round gives 76, and 76 / 100.0
                // gives "q=0.76".
                val rounded = Math.round(scaled) / 100.0
                header.append(m7.a_2.m(charset) + ";q=" + rounded)
            }
            val fallback = charsetConfig.c
            // The fallback appears in the header only when both lists are empty. It is still
            // handed to H_2 below in every case.
            if (header.length == 0) {
                header.append(m7.a_2.m(fallback))
            }
            val headerValue = header.toString()

            // The response charset comes from the unweighted list, then the weighted list, then
            // Charsets.UTF_8. Each source is tried only when the one before it gives null.
            var responseCharset = j_2.i0(sortedUnweighted) as Charset?
            if (responseCharset == null) {
                val firstWeighted = j_2.i0(weighted) as Pair<*, *>?
                responseCharset = if (firstWeighted != null) {
                    firstWeighted.first as Charset?
                } else {
                    null
                }
                if (responseCharset == null) {
                    responseCharset = Charsets.UTF_8
                }
            }

            // The header text and the chosen response charset are registered together under one
            // key.
            b.a(da.a_2.e, G_2(headerValue, responseCharset, null))
            val handler = H_2(fallback, null)
            b.a(h_2.f, handler)
            Unit
        }
        10 -> {
            val b = c as c_2
            b.a(h_2.c, W9.b_2(b, null, 3))
            Unit
        }
        11 -> {
            val b = c as c_2
            b.a(da.a_2.g, W9.b_2(b, null, 4))
            Unit
        }
        12 -> {
            val b = c as c_2
            val retryConfig = b.b as HttpRequestRetry.Configuration

            val shouldRetry = retryConfig.a
            val shouldRetryOnException = retryConfig.b
            val delayMillis = retryConfig.c
            val modifier = retryConfig.d
            val retryLimit = retryConfig.f
            val delayAction = retryConfig.e

            // U_2 takes retryLimit (field f) before delayMillis (field c) and delayAction (field
            // e) before b. The arguments don't follow the field order, so reordering them would
            // swap values of matching types.
            b.a(
                h_2.c,
                U_2(
                    shouldRetry,
                    shouldRetryOnException,
                    retryLimit,
                    delayMillis,
                    delayAction,
                    b,
                    modifier,
                    null,
                ),
            )
            Unit
        }
        13 -> {
            val b = c as c_2
            val limits = b.b as HttpTimeout.HttpTimeoutCapabilityConfiguration

            val first = limits.a
            val second = limits.b
            val third = limits.c
            // The three values from the timeout configuration are passed in field order a, b, c.
            b.a(h_2.c, p_2(first, second, third, null))
            Unit
        }
        14 -> {
            val b = c as c_2
            // The value given to the interceptor is field a of the t0_2 config.
            val headerValue = (b.b as t0_2).a
            val interceptor = v0_2(headerValue, null)
            b.a(h_2.b, interceptor)
            Unit
        }
        // Selectors from 15 up pass c as SQLiteConnection to one DAO helper each. Any selector outside
        // 0..28, negatives included, reaches the last branch.
        15 -> AnalysisDao_Impl.runDeleteAll(c as SQLiteConnection)
        16 -> AnalysisListDao_Impl.runDeleteAll(c as SQLiteConnection)
        17 -> ChartDataDao_Impl.runDeleteAll(c as SQLiteConnection)
        18 -> FactDao_Impl.deleteEverything(c as SQLiteConnection)
        19 -> FactListDao_Impl.deleteEverything(c as SQLiteConnection)
        20 -> FactValueDao_Impl.deleteAllLambda(c as SQLiteConnection)
        21 -> InstrumentDao_Impl.deleteAllLambda(c as SQLiteConnection)
        22 -> InstrumentGroupDao_Impl.runDeleteAll(c as SQLiteConnection)
        23 -> JsonSearchDao_Impl.runDeleteAll(c as SQLiteConnection)
        24 -> NewsInfoDao_Impl.runDeleteAll(c as SQLiteConnection)
        25 -> NewsListDao_Impl.deleteAllRows(c as SQLiteConnection)
        // This branch returns the result of selectLastRecordId instead of running a delete.
        26 -> SearchHistoryInstrumentDao_Impl.selectLastRecordId(c as SQLiteConnection)
        27 -> SearchHistoryInstrumentDao_Impl.deleteAllRows(c as SQLiteConnection)
        28 -> TradespotDao_Impl.deleteAllRows(c as SQLiteConnection)
        else -> UbsIntegrationDao_Impl.deleteAllRows(c as SQLiteConnection)
    }
}
