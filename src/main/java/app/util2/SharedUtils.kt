/*
 * Gathers several unrelated helpers into one stateless class whose shared logic lives in companion
 * functions exposed as Java statics. The instance overrides either delegate to these functions or
 * do small self-contained jobs. Events flow from EventDomain through mapEvent into EventEntity.
 * Editor deletions around a collapsed cursor are widened to cover every overlapping Span. A
 * settings JSON object becomes SessionSettings, with defaults for most missing keys but with
 * "features" required.
 */
package app.util2

import android.graphics.Canvas
import android.text.Editable
import android.text.Selection
import app.di.Key
import clipping.ProgressClipper
import codec.ConfigCode
import codec.ConfigLog
import com.bumptech.glide.c_2
import com.github.jorgecastillo.FillableLoader
import de.oblefen.net.data.local.room.dao.DaoFunction
import entities.EventEntity
import eventdomain.EventDomain
import flags.FeatureFlags
import input.BatchEditor
import mapping.EventMapper
import org.json.JSONException
import org.json.JSONObject
import provider.ValueProvider
import reference.ReferenceFactory
import reference.ReferenceHolder
import reference.ReferenceKey
import reference.ReferenceWrapper
import release.ObjectReleaser
import settings.SessionSettings
import settings.SettingsParser
import spans.Span
import store.SettingsContext
import support.CustomExceptionSettings
import time.TimeProvider
import java.lang.ref.ReferenceQueue
import java.util.logging.Level

/**
 * Holds no fields. Every override works only from its arguments or a static call, so any instance
 * behaves like any other.
 */
class SharedUtils : NewsOverviewFragment, Key, ReferenceFactory, ProgressClipper, SettingsParser,
    ObjectReleaser, TimeProvider, EventMapper, ValueProvider {

    companion object {
        /** Builds the string form of [code]: kind, optional suffix, name, index and value. */
        @JvmStatic
        fun encode(code: ConfigCode): String {
            // Parts are appended in a fixed order with separators only after the suffix and the
            // name. For example, kind 1, name "a", index 3 and a null value give "1a,3". With name
            // "/" and index -1 the result is just "1".
            val encoded = StringBuilder().apply {
                append(code.kind)

                // Kinds 5 and 6 carry a suffix followed by a dash.
                if (5 == code.kind ||
                    6 == code.kind
                ) {
                    append(code.suffix)
                    append("-")
                }

                val name = code.name
                if (name != null && name.isNotEmpty() && "/" != name) {
                    append(name)
                    append(",")
                }

                if (code.index >= 0) {
                    append(code.index)
                }

                val value = code.value
                if (value != null) {
                    append(value)
                }
            }
                .toString()

            // The isLoggable check keeps the message string from being built when FINE logging is
            // off.
            if (ConfigLog.logger.isLoggable(Level.FINE)) {
                ConfigLog.logger.fine("encoded $code as $encoded")
            }

            return encoded
        }

        /**
         * Returns true only when something was deleted. That requires a non-null editable,
         * non-negative lengths, and a collapsed selection (start equal to end, neither -1). A
         * valid range that overlaps no Span deletes nothing and returns false. For example, in
         * "abcdef" with the cursor at 3 and lengths 1 and 1 in char mode, the range is 2..4. A
         * Span covering 1..5 widens it, so "bcde" is removed.
         */
        @JvmStatic
        fun deleteSpansAroundCursor(
            batchEditor: BatchEditor,
            editable: Editable?,
            beforeCursorCharLength: Int,
            afterCursorCharLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable != null && beforeCursorCharLength >= 0 && afterCursorCharLength >= 0) {
                val originalBeforeCursor = Selection.getSelectionStart(editable)
                val originalAfterCursor = Selection.getSelectionEnd(editable)
                if (originalBeforeCursor != -1 && originalAfterCursor != -1 &&
                    originalBeforeCursor == originalAfterCursor
                ) {
                    var beforeCursor: Int
                    var afterCursor: Int

                    if (inCodePoints) {
                        // Walk back over whole code points; -1 marks a broken surrogate pair.
                        var numCodePointsBefore = beforeCursorCharLength.coerceAtLeast(0)
                        beforeCursor = originalBeforeCursor
                        if (beforeCursor >= 0 && editable.length >= beforeCursor && numCodePointsBefore >= 0) {
                            var inSurrogate = false
                            // For "a" followed by one emoji (length 3) with the cursor at 3 and a
                            // count of 1: index 2 is a low surrogate, so the walk waits for its
                            // pair. Index 1 is the high surrogate, which ends the walk at 1 and
                            // spans the whole emoji.
                            while (numCodePointsBefore != 0) {
                                --beforeCursor
                                if (beforeCursor < 0) {
                                    // Running past the start mid-pair means a lone low surrogate.
                                    // Otherwise the range simply stops at 0 with fewer code points
                                    // than asked.
                                    beforeCursor = if (inSurrogate) -1 else 0
                                    break
                                }
                                val c = editable[beforeCursor]
                                if (inSurrogate) {
                                    if (!Character.isHighSurrogate(c)) {
                                        beforeCursor = -1
                                        break
                                    }
                                    --numCodePointsBefore
                                    inSurrogate = false
                                } else if (!Character.isSurrogate(c)) {
                                    --numCodePointsBefore
                                } else if (Character.isHighSurrogate(c)) {
                                    beforeCursor = -1
                                    break
                                } else {
                                    inSurrogate = true
                                }
                            }
                        } else {
                            beforeCursor = -1
                        }

                        // Walk forward over whole code points; -1 marks a broken surrogate pair.
                        var numCodePointsAfter = afterCursorCharLength.coerceAtLeast(0)
                        var index = originalAfterCursor
                        afterCursor = editable.length
                        if (index >= 0 && afterCursor >= index && numCodePointsAfter >= 0) {
                            var inSurrogate = false
                            // The forward walk stops at the text end with afterCursor left at the
                            // length, unless it stopped halfway through a pair.
                            while (true) {
                                if (numCodePointsAfter == 0) {
                                    afterCursor = index
                                    break
                                }
                                if (index >= afterCursor) {
                                    if (inSurrogate) {
                                        afterCursor = -1
                                    }
                                    break
                                }
                                val c = editable[index]
                                if (inSurrogate) {
                                    if (!Character.isLowSurrogate(c)) {
                                        afterCursor = -1
                                        break
                                    }
                                    --numCodePointsAfter
                                    ++index
                                    inSurrogate = false
                                } else if (!Character.isSurrogate(c)) {
                                    --numCodePointsAfter
                                    ++index
                                } else if (Character.isLowSurrogate(c)) {
                                    afterCursor = -1
                                    break
                                } else {
                                    ++index
                                    inSurrogate = true
                                }
                            }
                        } else {
                            afterCursor = -1
                        }

                        // Any broken pair aborts the whole call with false before the spans are
                        // even looked up.
                        if (beforeCursor == -1 || afterCursor == -1) {
                            return false
                        }
                    } else {
                        // In char mode the lengths count UTF-16 units and are clamped to the text
                        // bounds, so a pair split at the edge is not detected here.
                        beforeCursor = (originalBeforeCursor - beforeCursorCharLength).coerceAtLeast(0)
                        afterCursor = (originalAfterCursor + afterCursorCharLength).coerceAtMost(editable.length)
                    }

                    // Spans overlapping the range, not only those inside it, are returned, and
                    // each one widens the range below.
                    val spans = editable.getSpans(beforeCursor, afterCursor, Span::class.java)
                    if (!spans.isNullOrEmpty()) {
                        for (span in spans) {
                            val start = editable.getSpanStart(span)
                            val end = editable.getSpanEnd(span)
                            // The range becomes the union of itself and every found span, so a
                            // span is always deleted whole.
                            beforeCursor = beforeCursor.coerceAtMost(start)
                            afterCursor = afterCursor.coerceAtLeast(end)
                        }

                        // These clamps keep the widened range inside the text before delete is
                        // called.
                        beforeCursor = beforeCursor.coerceAtLeast(0)
                        afterCursor = afterCursor.coerceAtMost(editable.length)
                        batchEditor.beginBatchEdit()
                        editable.delete(beforeCursor, afterCursor)
                        batchEditor.endBatchEdit()
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Copies fields one to one. Typed fields become their value with null kept as null.
         * Keywords are joined with ", ", so ["a", "b"] becomes "a, b", an empty list becomes an
         * empty string, and a null list stays null.
         */
        @JvmStatic
        fun mapEvent(event: EventDomain) = EventEntity(
            localId = event.localId,
            uuid = event.uuid,
            visitorId = event.visitorId,
            companyId = event.companyId,
            sessionId = event.sessionId,
            deviceId = event.deviceId,
            eventType = event.eventType?.value,
            timestamp = event.timestamp,
            resultCode = event.resultCode,
            adUnitId = event.adUnitId,
            adViewId = event.adViewId,
            targetKeywords = event.targetKeywords?.joinToString(separator = ", "),
            isAutorefresh = event.isAutorefresh,
            autorefreshTime = event.autorefreshTime,
            isRefresh = event.isRefresh,
            sizes = event.sizes,
            adType = event.adType?.value,
            adSubtype = event.adSubtype?.value,
            apiType = event.apiType?.value,
            errorMessage = event.errorMessage,
            screenName = event.screenName
        )
    }

    override fun get(): Any? = c_2.b(DaoFunction(24))

    /**
     * Delegates to mapEvent so the static and instance paths give identical entities.
     */
    override fun toEntity(event: EventDomain): EventEntity = mapEvent(event)

    /**
     * Keeps the lower part of the view, in proportion to progressAmplitude. With amplitude 0.25,
     * top 0, bottom 200 and right 100, the clip is y 150 to 200. Amplitude 1 keeps everything from
     * 0, and amplitude 0 leaves an empty rect.
     */
    override fun drawProgressClip(canvas: Canvas, progressAmplitude: Float, loader: FillableLoader) {
        canvas.clipRect(
            0f,
            (1f - progressAmplitude) * (loader.bottom - loader.top),
            loader.right.toFloat(),
            loader.bottom.toFloat()
        )
    }

    /**
     * Returns its input unchanged.
     */
    override fun passThrough(value: Long): Long = value

    /**
     * Builds a new ReferenceWrapper on every call and returns only its reference.
     */
    override fun createReference(
        key: ReferenceKey,
        hash: Int,
        queue: ReferenceQueue<Any>?
    ): ReferenceHolder = ReferenceWrapper(key, hash, queue).reference

    /**
     * Does nothing, so releasing an object has no side effect here.
     */
    override fun onObjectReleased(obj: Any?) {
    }

    /**
     * Missing optional keys fall back to defaults: 3600 cache seconds, 10.0 rate, 1.2 backoff
     * base, 60 backoff step and 8 custom exceptions. A missing "features" object makes
     * getJSONObject throw JSONException, which is why the method declares it.
     */
    @Throws(JSONException::class)
    override fun parseSettings(
        cache: SettingsContext,
        json: JSONObject
    ): SessionSettings {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt(
            "cache_duration",
            3600
        )

        val promptRate = json.optDouble(
            "on_demand_upload_rate_per_minute",
            10.0
        )

        val backoffBase = json.optDouble(
            "on_demand_backoff_base",
            1.2
        )

        // Holds the raw value of the seconds key; no unit conversion is applied here.
        val backoffStepMs = json.optInt(
            "on_demand_backoff_step_duration_seconds",
            60
        )

        val sessionSettingsData: CustomExceptionSettings
        // Both branches build the same shape. Without "session", optInt on an empty object returns
        // 8, so the result is CustomExceptionSettings(8, 4), and the second argument is 4 in
        // either case.
        if (json.has("session")) {
            // A "session" key whose value is not an object throws JSONException here.
            val session = json.getJSONObject("session")
            val maxCustomExceptionEvents = session.optInt(
                "max_custom_exception_events",
                8
            )
            sessionSettingsData = CustomExceptionSettings(
                maxCustomExceptionEvents,
                4
            )
        } else {
            val session = JSONObject()
            val maxCustomExceptionEvents = session.optInt(
                "max_custom_exception_events",
                8
            )
            sessionSettingsData = CustomExceptionSettings(
                maxCustomExceptionEvents,
                4
            )
        }

        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        // ANR and build-id collection stay off unless the features object turns them on, while
        // report collection defaults to on.
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)

        val featureFlagData = FeatureFlags(
            collectReports, collectAnrs, collectBuildIds
        )

        // An explicit expires_at wins, and a non-numeric value gives 0 through optLong. Otherwise
        // expiry is the cache duration in milliseconds from now: the default 3600 adds 3,600,000
        // ms to the current time.
        val expiresAtMillis = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }

        return SessionSettings(
            expiresAtMillis,
            sessionSettingsData,
            featureFlagData,
            promptRate,
            backoffBase,
            backoffStepMs
        )
    }
}
