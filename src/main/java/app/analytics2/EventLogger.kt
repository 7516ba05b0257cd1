/*
 * Stores ad events in a local Room table and uploads them in batches to a remote event API,
 * deleting each batch once the send returns. logImpression launches logEvent in this object's own
 * scope. logEvent stamps identifiers onto the event, inserts it, then signals eventFlow. A
 * debounced collector on that flow runs flushEventsInternal, which reads up to 100 of the oldest
 * rows, maps them from entity to domain to network payload, sends them and deletes them. A full
 * batch signals the flow again. The per-instance sessionId, the persisted VISITOR_ID preference
 * and the activeImpressions map are shared across all calls.
 */
package app.analytics2

import android.util.Log
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.constants.AdIdProvider
import app.constants.CompanyIdProvider
import app.tracking.EventDataNetwork
import app.tracking.EventPayload
import entities.EventEntity
import eventdomain.AdFormat2
import eventdomain.AdSubtype
import eventdomain.ApiType
import eventdomain.EventDomain
import eventdomain.EventType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import local.LocalRepository
import prefs.Preferences
import remote.RemoteRepository
import sdk.SdkInfo
import tracker.CurrentActivityTracker
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Opt-in is needed because debounce on a Flow is marked as a preview API.
 */
@OptIn(FlowPreview::class)
class EventLogger(
    private val localRepository: LocalRepository,
    private val remoteRepository: RemoteRepository,
    private val currentActivityTracker: CurrentActivityTracker,
    private val preferences: Preferences,
    private val adIdProvider: AdIdProvider,
    private val companyIdProvider: CompanyIdProvider,
    dispatcher: CoroutineDispatcher
) : AdLogger, CoroutineScope {

    companion object {
        private val schemaVersion = 0
        /**
         * Converting milliseconds to milliseconds leaves 500, so a flush starts only after 500 ms
         * pass without a new signal.
         */
        private val debounceMillis = TimeUnit.MILLISECONDS.toMillis(500L)
    }

    /**
     * Carries only "something changed" signals. Replay is zero, so a signal emitted while no
     * collector is subscribed is dropped rather than kept. The unlimited extra buffer means emit
     * never waits on a slow collector and tryEmit does not fail.
     */
    private val eventFlow: MutableSharedFlow<Unit> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE, onBufferOverflow = BufferOverflow.SUSPEND)
    /**
     * Created once per EventLogger instance and written into every event logged through it.
     */
    private val sessionId = UUID.randomUUID().toString()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and with it the flush
     * collector. The empty handler swallows uncaught failures from launch in logImpression, so a
     * failed insert there produces no log output.
     */
    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }

    /**
     * Keys are activity identity hashes. The shown code only adds entries, so a given hash gets at
     * most one screen impression for the lifetime of this logger.
     */
    private val activeImpressions = ConcurrentHashMap<Int, Unit>()

    init {
        // Every emission schedules a flush; bursts are collapsed by the debounce
        eventFlow
            .debounce(debounceMillis)
            .onEach {
                // Cancellation is rethrown so that cancelling the scope stops the collector
                // instead of being logged as a send error. Any other failure is logged, the
                // collector keeps running, and the unsent rows stay stored until a later signal
                // triggers another flush.
                try {
                    flushEventsInternal()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Log.e("EventLogger", "Failed to send events", e)
                }
            }
            .launchIn(this)
    }

    /**
     * Creates the visitor id once and persists it. apply() writes to disk asynchronously, but
     * later getString calls in logEvent see the new value straight away.
     */
    init {
        val s = preferences.sharedPreferences
        val visitorId = s.getString("VISITOR_ID", null)
        if (visitorId == null) {
            val newVisitorId = UUID.randomUUID().toString()
            s.edit().putString("VISITOR_ID", newVisitorId).apply()
        }
    }

    /**
     * Runs only from the debounced collector, so flushes never overlap each other. If sendEvents
     * throws, the delete step is skipped and the same rows are read again on the next flush.
     */
    private suspend fun flushEventsInternal() {
        val eventDao = localRepository.eventDao

        // Read the oldest batch of stored events
        val query = RoomSQLiteQuery.acquire("SELECT * FROM event ORDER BY timestamp ASC LIMIT ?", 1)
        // This limit must equal the size checked before tryEmit at the end. For example, 250
        // stored rows are sent as 100, 100 and 50; each full batch triggers the next flush, and
        // the batch of 50 stops the chain.
        query.bindLong(1, 100L)
        // Room check made before running a blocking query on the current thread rather than inside
        // a suspending transaction.
        eventDao.db.assertNotSuspendingTransaction()
        val cursor = eventDao.db.query(query, null)
        val entities: ArrayList<EventEntity>
        try {
            val idColumn = getColumnIndexOrThrow(cursor, "id")
            val uuidColumn = getColumnIndexOrThrow(cursor, "uuid")
            val visitorIdColumn = getColumnIndexOrThrow(cursor, "visitor_id")
            val companyIdColumn = getColumnIndexOrThrow(cursor, "company_id")
            val sessionIdColumn = getColumnIndexOrThrow(cursor, "session_id")
            val deviceIdColumn = getColumnIndexOrThrow(cursor, "device_id")
            val eventTypeColumn = getColumnIndexOrThrow(cursor, "event_type")
            val timestampColumn = getColumnIndexOrThrow(cursor, "timestamp")
            val resultCodeColumn = getColumnIndexOrThrow(cursor, "result_code")
            val adUnitIdColumn = getColumnIndexOrThrow(cursor, "ad_unit_id")
            val adViewIdColumn = getColumnIndexOrThrow(cursor, "ad_view_id")
            val targetKeywordsColumn = getColumnIndexOrThrow(cursor, "target_keywords")
            val autorefreshColumn = getColumnIndexOrThrow(cursor, "autorefresh")
            val autorefreshTimeColumn = getColumnIndexOrThrow(cursor, "autorefresh_time")
            val refreshColumn = getColumnIndexOrThrow(cursor, "refresh")
            val sizesColumn = getColumnIndexOrThrow(cursor, "sizes")
            val adTypeColumn = getColumnIndexOrThrow(cursor, "ad_type")
            val adSubtypeColumn = getColumnIndexOrThrow(cursor, "ad_subtype")
            val apiTypeColumn = getColumnIndexOrThrow(cursor, "api_type")
            val errorMessageColumn = getColumnIndexOrThrow(cursor, "error_message")
            val screenNameColumn = getColumnIndexOrThrow(cursor, "screen_name")
            // Presizes the list to the number of rows returned, which is at most 100.
            entities = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // Booleans are stored as integers. NULL stays null, 0 becomes false and any other
                // value becomes true.
                val autorefresh = if (cursor.isNull(autorefreshColumn)) null else cursor.getInt(autorefreshColumn)
                val refresh = if (cursor.isNull(refreshColumn)) null else cursor.getInt(refreshColumn)
                entities.add(
                    EventEntity(
                        if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn),
                        if (cursor.isNull(uuidColumn)) null else cursor.getString(uuidColumn),
                        if (cursor.isNull(visitorIdColumn)) null else cursor.getString(visitorIdColumn),
                        if (cursor.isNull(companyIdColumn)) null else cursor.getString(companyIdColumn),
                        if (cursor.isNull(sessionIdColumn)) null else cursor.getString(sessionIdColumn),
                        if (cursor.isNull(deviceIdColumn)) null else cursor.getString(deviceIdColumn),
                        if (cursor.isNull(eventTypeColumn)) null else cursor.getString(eventTypeColumn),
                        cursor.getLong(timestampColumn),
                        if (cursor.isNull(resultCodeColumn)) null else cursor.getString(resultCodeColumn),
                        if (cursor.isNull(adUnitIdColumn)) null else cursor.getString(adUnitIdColumn),
                        if (cursor.isNull(adViewIdColumn)) null else cursor.getString(adViewIdColumn),
                        if (cursor.isNull(targetKeywordsColumn)) null else cursor.getString(targetKeywordsColumn),
                        autorefresh?.let { it != 0 },
                        if (cursor.isNull(autorefreshTimeColumn)) null else cursor.getLong(autorefreshTimeColumn),
                        refresh?.let { it != 0 },
                        if (cursor.isNull(sizesColumn)) null else cursor.getString(sizesColumn),
                        if (cursor.isNull(adTypeColumn)) null else cursor.getString(adTypeColumn),
                        if (cursor.isNull(adSubtypeColumn)) null else cursor.getString(adSubtypeColumn),
                        if (cursor.isNull(apiTypeColumn)) null else cursor.getString(apiTypeColumn),
                        if (cursor.isNull(errorMessageColumn)) null else cursor.getString(errorMessageColumn),
                        if (cursor.isNull(screenNameColumn)) null else cursor.getString(screenNameColumn)
                    )
                )
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the query object
            // is returned to Room's pool.
            cursor.close()
            query.release()
        }

        // String codes are turned back into enums by matching value, and an unknown or null code
        // becomes null. Keywords are split on ", ", so "a, b" becomes [a, b].
        val mapped = entities.map { eventDb ->
            EventDomain(
                eventDb.localId,
                eventDb.uuid,
                eventDb.visitorId,
                eventDb.companyId,
                eventDb.sessionId,
                eventDb.deviceId,
                EventType.entries.firstOrNull { it.value == eventDb.eventType },
                eventDb.timestamp,
                eventDb.resultCode,
                eventDb.adUnitId,
                eventDb.adViewId,
                eventDb.targetKeywords?.split(", "),
                eventDb.isAutorefresh,
                eventDb.autorefreshTime,
                eventDb.isRefresh,
                eventDb.sizes,
                AdFormat2.entries.firstOrNull { it.value == eventDb.adType },
                AdSubtype.entries.firstOrNull { it.value == eventDb.adSubtype },
                ApiType.entries.firstOrNull { it.value == eventDb.apiType },
                eventDb.errorMessage,
                eventDb.screenName
            )
        }

        // A null event type or uuid is sent as an empty string. The timestamp goes out as text
        // formatted by the remote repository's date format.
        remoteRepository.eventApi.sendEvents(
            mapped.map { event ->
                EventPayload(
                    event.eventType?.value ?: "",
                    event.uuid ?: "",
                    EventDataNetwork(
                        event.visitorId,
                        event.companyId,
                        event.sessionId,
                        event.deviceId,
                        event.resultCode,
                        event.adUnitId,
                        event.targetKeywords,
                        event.isAutorefresh,
                        event.autorefreshTime,
                        event.isRefresh,
                        event.sizes,
                        event.adType?.value,
                        event.adSubtype?.value,
                        event.apiType?.value,
                        event.errorMessage,
                        event.screenName
                    ),
                    remoteRepository.dateFormatter.dateFormat.format(Date(event.timestamp))
                )
            }
        )

        // The delete works from entities rebuilt by the same mapper logEvent used for insertion.
        val sent = mapped.map {
            localRepository.mapper.toEntity(it)
        }
        eventDao.db.assertNotSuspendingTransaction()
        // The whole batch is deleted in one transaction, so either every row is removed or none
        // is.
        eventDao.db.beginTransaction()
        try {
            eventDao.deleteAdapter.handleMultiple(sent)
            eventDao.db.setTransactionSuccessful()
        } finally {
            eventDao.db.endTransaction()
        }

        // A full batch means more events may still be waiting
        if (mapped.size == 100) {
            // Exactly 100 rows means the table may hold more, so another flush follows after the
            // debounce. With 99 rows the chain ends until a new event is logged.
            eventFlow.tryEmit(Unit)
        }
    }

    /**
     * Fire-and-forget; the caller is not told about failures. An AD_CREATION event also yields one
     * SCREEN_IMPRESSION for the current activity, logged after the original event.
     */
    override fun logImpression(event: EventDomain) {
        launch {
            logEvent(event)
            if (event.eventType == EventType.AD_CREATION) {
                // A missing reference and a reference that returns null are treated the same: a
                // debug line is logged and no screen impression is recorded.
                val activity = currentActivityTracker.activityRef?.get()
                if (activity == null) {
                    Log.d("EventLogger", "Current activity is null")
                } else {
                    // One screen impression per activity instance
                    val hash = System.identityHashCode(activity)
                    // putIfAbsent is atomic, so when two launches race for the same activity, only
                    // the one that inserts the key logs the impression.
                    if (activeImpressions.putIfAbsent(hash, Unit) == null) {
                        logEvent(
                            EventDomain(
                                eventType = EventType.SCREEN_IMPRESSION,
                                adUnitId = event.adUnitId,
                                adViewId = event.adViewId,
                                screenName = activity.componentName.className
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call gets a fresh uuid, so logging the same EventDomain twice stores two distinct rows.
     * The company id comes from SdkInfo, and the device id is whatever adIdProvider holds at this
     * moment, possibly null.
     */
    override suspend fun logEvent(event: EventDomain) {
        event.copy(
            uuid = UUID.randomUUID().toString(),
            visitorId = preferences.sharedPreferences.getString("VISITOR_ID", null),
            companyId = SdkInfo.companyId,
            sessionId = this.sessionId,
            deviceId = adIdProvider.adId.value,
        ).let { ev ->
            Log.d("EventLogger", "logEventInternal: $ev")
            val entity = localRepository.mapper.toEntity(ev)
            val eventDao = localRepository.eventDao
            // The insert blocks on the scope's dispatcher thread inside an explicit transaction.
            eventDao.db.assertNotSuspendingTransaction()
            eventDao.db.beginTransaction()
            try {
                eventDao.insertAdapter.insert(entity)
                eventDao.db.setTransactionSuccessful()
            } finally {
                eventDao.db.endTransaction()
            }
            // Signals only after the transaction has ended, so the debounced flush that follows
            // can read this row.
            eventFlow.emit(Unit)
        }
    }
}
