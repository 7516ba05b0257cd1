/*
 * Implements many callback interfaces in one class. Each instance holds a kind code and three
 * untyped slots (target, payload, extra), and each callback method casts those slots as that kind
 * requires. The largest flow stores analytics-style events in SQLite: storeEvent runs a kind-4
 * instance inside the store's transaction to insert context, event, chunk and metadata rows. A
 * kind-5 instance reads those rows back and joins chunked payloads, and the default apply branch
 * turns drop counts into client metrics. Other branches publish remote-config rollouts, open a
 * config-update HTTP connection, bridge Task outcomes, pick ad renderers, forward list clicks and
 * resolve futures. An instance only works when built with the kind its caller's interface method
 * expects, because every cast is unchecked.
 */
package app.startup.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.U_2;

import app.coroutines.SuspendLambda;
import app.di.CoroutineContext;
import app.dispatch.DispatchRunnable;
import app.stream.NavigationTab;

import com.elronex.inbox.InboxView;
import com.elronex.inbox.listener.OnItemClickListener;
import com.elronex.stories.StoryView;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.y_2;

import configfetch.ConfigSnapshot;
import configfetch.RemoteConfigClient;

import coroutine.dispatch.CoroutineLauncher;
import coroutine.dispatch.DispatcherHolder;
import coroutine.dispatch.JobHandle;
import coroutine.dispatch.LaunchMode;

import de.oblefen.net.depots.DepotUiRunnable;

import encoding.PayloadEncoding;

import events.BuiltEvent;
import events.EncodedData;
import events.EventBuilder;
import events.EventRecord;

import functions.Factory;
import kotlin.jvm.functions.Function2;

import futures.FutureRequest;
import futures.FutureResolver;
import futures.PendingFuture;

import androidx.work.request.DirectExecutor;
import androidx.work.request.ListenerAdapter;
import futuretasks.LoadDetailsCoroutine;

import holders.RolloutsStateFactory;
import holders.ValueHolder;

import installations.InstallationToken;

import logging.AdHelper;

import metrics.ClientMetrics;
import metrics.DropReason;
import metrics.DroppedCount;
import metrics.GlobalStats;
import metrics.SourceDrops;
import metrics.StorageStats;
import metrics.TimeWindow;

import persistence.EventSink;
import persistence.EventStore;
import persistence.StoreConfig;
import persistence.StoredEvent;

import priorities.PriorityCodes;

import rollouts.RolloutsSnapshot;

import rolloutsdispatch.SubscriberNotifier;

import rolloutssubscription.RolloutsSubscriber;

import scheduling.EventScheduler;

import synchronization.EventListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.prebid.mobile.api.data.AdFormat;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.DisplayView;
import org.prebid.mobile.api.rendering.PrebidDisplayView;
import org.prebid.mobile.api.rendering.PrebidRenderer;
import org.prebid.mobile.api.rendering.pluginrenderer.PrebidMobilePluginRegister;
import org.prebid.mobile.api.rendering.pluginrenderer.PrebidMobilePluginRenderer;
import org.prebid.mobile.configuration.AdUnitConfiguration;
import org.prebid.mobile.rendering.bidding.data.bid.Bid;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;
import org.prebid.mobile.rendering.bidding.display.InterstitialController;
import org.prebid.mobile.rendering.networking.WinNotifier;

// Shared callback; "kind" selects which behaviour each callback method runs.
public final class MultiTaskCallback implements Continuation, OnSuccessListener, EventListener, EventSink,
        WinNotifier.WinNotifierListener,
        OnItemClickListener,
        com.elronex.stories.listener.OnItemClickListener,
        SuccessContinuation,
        FutureResolver {

    /**
     * Picks the branch in each switching method: 0 and 1 in then(Task), 4 and 5 in apply, 8 and 9
     * in a(), 12 in onClicked, 15 in resolveAsync. Any other value takes that method's default
     * branch.
     */
    public final int kind;

    /**
     * The receiver the chosen branch acts on, such as the event store, the scheduler, a view, a
     * fragment or a completion source.
     */
    public final Object target;

    /**
     * First argument slot. Depending on kind it holds a task, a record list, a drop-count map, a
     * launch mode or a label string.
     */
    public final Object payload;

    /**
     * Second argument slot. It is cast as the branch needs, for example to a BuiltEvent, an
     * EventRecord, a ValueHolder, a Context or a SuspendLambda.
     */
    public final Object extra;

    /**
     * Ignores this instance's kind and needs target to be an EventScheduler, payload an
     * EventRecord and extra a BuiltEvent.
     */
    @Override
    public Object storeEvent() {
        EventScheduler scheduler = (EventScheduler) target;
        EventStore sqLiteEventStore = (EventStore) scheduler.eventStore;
        EventRecord eventRecord = (EventRecord) payload;
        BuiltEvent builtEvent = (BuiltEvent) extra;
        // The debug message is built only when the tag is loggable at DEBUG, so no string is
        // assembled in normal runs.
        String logTag = AdHelper.tagFor("SQLiteEventStore");
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, "Storing event with priority=" + eventRecord.priority + ", name=" + builtEvent.transportName
                    + " for destination " + eventRecord.backendName);
        }
        ((Long) sqLiteEventStore.inTransaction(new MultiTaskCallback(sqLiteEventStore, builtEvent, eventRecord, 4))).longValue();
        // Runs after the transactional insert, which made a kind-4 callback with the store as
        // target; that insert returns a row id, or -1 when the store is full. Upload is scheduled
        // with attempt 1 whichever of the two came back.
        scheduler.workScheduler.schedule(eventRecord, 1, false);
        return null;
    }

    /**
     * Fixes kind at 15, so resolveAsync takes its coroutine branch. Casting the block to
     * SuspendLambda throws ClassCastException if any other Function2 is passed.
     */
    public MultiTaskCallback(CoroutineContext coroutineContext, LaunchMode coroutineOptions,
                             Function2 invokeWithBlock) {
        kind = 15;
        target = coroutineContext;
        payload = coroutineOptions;
        extra = (SuspendLambda) invokeWithBlock;
    }

    /**
     * Serves both the inbox and the stories click interfaces, which share this signature. Kind 12
     * goes to InboxView.a; every other kind goes to StoryView.c, whose argument order puts
     * position before the RecyclerView.
     */
    @Override
    public void onClicked(int position) {
        switch (kind) {
            case 12: {
                InboxView.a((InboxView) target, (ArrayList) payload, (RecyclerView) extra, position);
                break;
            }
            default: {
                StoryView.c((StoryView) target, (ArrayList) payload, position, (RecyclerView) extra);
                break;
            }
        }
    }

    /**
     * The argument is ignored. The rollout state is read from the task kept in payload, which must
     * already be complete here.
     */
    @Override
    public void onSuccess(Object updatedConfig) {
        Task activeConfigTask = (Task) payload;
        RolloutsSubscriber subscriber = (RolloutsSubscriber) extra;
        ValueHolder holder = (ValueHolder) target;
        try {
            ConfigSnapshot result = (ConfigSnapshot) activeConfigTask.getResult();
            if (result != null) {
                // A null snapshot publishes nothing. Otherwise the holder's second value converts
                // the snapshot, and the holder's third value, an Executor, delivers the result so
                // the subscriber does not run on this thread.
                RolloutsSnapshot rollouts = ((RolloutsStateFactory) holder.second).fromConfig(result);
                ((Executor) holder.third).execute(new SubscriberNotifier(subscriber, rollouts, 1));
            }
        } catch (ConfigException exception) {
            // A ConfigException is only logged, so one bad publish does not stop later updates
            // from reaching the subscriber.
            Log.w("FirebaseRemoteConfig",
                    "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", exception);
        }
    }

    @Override
    public Object resolveAsync(FutureRequest mediaSource) {
        switch (kind) {
            case 15: {
                CoroutineContext coroutineContext = (CoroutineContext) target;

                // The job handle comes from the coroutine context under the dispatcher key and is
                // passed to the runnable that is fired when the request's future completes.
                JobHandle handle = (JobHandle) coroutineContext.get(DispatcherHolder.KEY);

                // The runnable is added to the request's future with a direct executor, so it runs
                // on whichever thread completes that future. If the request has no future, nothing
                // is attached.
                DepotUiRunnable runnable = new DepotUiRunnable(handle, 7);
                PendingFuture future = mediaSource.future;
                if (future != null) {
                    future.addListener(runnable, DirectExecutor.INSTANCE);
                }

                // The coroutine runs in a scope built from the same context. The launch mode comes
                // from payload and the suspend block from extra, wrapped together with the
                // request.
                NavigationTab scope = CoroutineLauncher.scopeOf(coroutineContext);

                LoadDetailsCoroutine block = new LoadDetailsCoroutine((Function2) (SuspendLambda) extra, mediaSource, null);
                return CoroutineLauncher.launchDefault(scope, null, (LaunchMode) payload, block, 1);
            }
            default: {
                // The flag is shared by the future's listener and the dispatched runnable, so each
                // can see what the other has done. The request is handed to target's execute, and
                // the payload string is returned at once as the result.
                AtomicBoolean started = new AtomicBoolean(false);
                ListenerAdapter listener = new ListenerAdapter(started, 0);
                PendingFuture future = mediaSource.future;
                if (future != null) {
                    future.addListener(listener, DirectExecutor.INSTANCE);
                }
                DispatchRunnable dispatchRunnable = new DispatchRunnable(started, mediaSource,
                        (Factory) extra, 29);
                ((U_2) target).execute(dispatchRunnable);
                return (String) payload;
            }
        }
    }

    public MultiTaskCallback(Object target, Object payload,
                             Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public Task then(Object token) {
        // Forwards the received token with target, payload and extra to FirebaseMessaging.b, whose
        // Task becomes the continuation's result. This method does not look at kind.
        return FirebaseMessaging.b((FirebaseMessaging) target, (String) payload,
                (y_2) extra, (String) token);
    }

    @Override
    public Object apply(Object logRequest) {
        switch (kind) {
            case 4: {
                // Kind 4 runs inside storeEvent's transaction, and db is that transaction's
                // database. The size check below reads the store's own database handle.
                SQLiteDatabase db = (SQLiteDatabase) logRequest;
                EventStore sqLiteEventStore = (EventStore) target;
                // Used size is page count times page size. For example, 2,500 pages of 4,096 bytes
                // is 10,240,000 bytes, and once that reaches the configured maximum the event is
                // dropped.
                long pageCount = sqLiteEventStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = sqLiteEventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig config = sqLiteEventStore.config;
                BuiltEvent builtEvent = (BuiltEvent) payload;
                String transportName = builtEvent.transportName;
                // When the store is full, one CACHE_FULL drop is recorded for this transport and
                // -1 is returned without inserting any row.
                if (usedBytes >= config.maxStorageSizeInBytes) {
                    sqLiteEventStore.recordDroppedEvents(1L, DropReason.CACHE_FULL, transportName);
                    return -1L;
                }
                EventRecord eventRecord = (EventRecord) extra;
                // Events for the same backend and priority reuse one transport_contexts row. A new
                // row starts with next_request_ms 0, and its extras are Base64 text when present.
                Long existingContextId = EventStore.getTransportContextId(db, eventRecord);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId;
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", eventRecord.backendName);
                    contextValues.put("priority", Integer.valueOf(PriorityCodes.toValue(eventRecord.priority)));
                    contextValues.put("next_request_ms", Integer.valueOf(0));
                    byte[] extras = eventRecord.extras;
                    if (extras != null) {
                        contextValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                    }
                    contextId = db.insert("transport_contexts", null, contextValues);
                }
                EncodedData encodedPayload = builtEvent.payload;
                byte[] bytes = encodedPayload.bytes;
                int maxBlobSize = config.maxBlobBytesPerRow;
                // A payload of exactly maxBlobBytesPerRow is still stored inline. Only larger
                // payloads leave the payload column as an empty array and go to event_payloads.
                boolean inline = bytes.length <= maxBlobSize;
                ContentValues values = new ContentValues();
                values.put("context_id", Long.valueOf(contextId));
                values.put("transport_name", transportName);
                values.put("timestamp_ms", Long.valueOf(builtEvent.eventMillis));
                values.put("uptime_ms", Long.valueOf(builtEvent.uptimeMillis));
                values.put("payload_encoding", encodedPayload.encoding.name);
                values.put("code", builtEvent.code);
                values.put("num_attempts", Integer.valueOf(0));
                values.put("inline", Boolean.valueOf(inline));
                values.put("payload", inline ? bytes : new byte[0]);
                values.put("product_id", builtEvent.productId);
                values.put("pseudonymous_id", builtEvent.pseudonymousId);
                values.put("experiment_ids_clear_blob", builtEvent.experimentIdsClear);
                values.put("experiment_ids_encrypted_blob", builtEvent.experimentIdsEncrypted);
                // The new event's row id links the chunk rows and metadata rows that follow, so it
                // must be inserted first.
                long newEventId = db.insert("events", null, values);
                if (!inline) {
                    // Payloads larger than one row are split into ordered chunks.
                    int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                    // Sequence numbers start at 1. With an 80,000-byte limit and a 200,000-byte
                    // payload, ceil(2.5) gives 3 chunks covering bytes [0,80000), [80000,160000)
                    // and [160000,200000).
                    for (int i = 1; i <= chunkCount; i++) {
                        byte[] chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bytes.length));
                        ContentValues payloadValues = new ContentValues();
                        payloadValues.put("event_id", Long.valueOf(newEventId));
                        payloadValues.put("sequence_num", Integer.valueOf(i));
                        payloadValues.put("bytes", chunk);
                        db.insert("event_payloads", null, payloadValues);
                    }
                }
                // Each metadata entry becomes its own event_metadata row. An empty map inserts
                // nothing.
                for (Iterator iterator = Collections.unmodifiableMap(builtEvent.metadata).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(newEventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
                return newEventId;
            }
            case 5: {
                // The cursor columns are read by fixed index: 0 id, 1 transport, 2 timestamp, 3
                // uptime, 4 encoding, 5 inline payload, 6 code, 7 inline flag, 8 to 11 the
                // optional fields. The query must select them in that order.
                Cursor cursor = (Cursor) logRequest;
                EventStore sqLiteEventStore = (EventStore) target;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    EventBuilder builder = new EventBuilder();
                    builder.metadata = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A row without a transport name stops the whole read with
                    // NullPointerException, and rows already added to the list stay there.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    String encodingName = cursor.getString(4);
                    // A null encoding column falls back to the store's default encoding.
                    PayloadEncoding encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                    if (inline) {
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new EncodedData(encoding, blob);
                    } else {
                        // Chunks are read in sequence_num order so the joined bytes match the
                        // original payload. The chunk cursor is closed in finally even if a read
                        // fails.
                        Cursor chunkCursor = sqLiteEventStore.getDb()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                        new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            ArrayList chunks = new ArrayList<>();
                            int totalLength = 0;
                            while (chunkCursor.moveToNext()) {
                                byte[] blob = chunkCursor.getBlob(0);
                                chunks.add(blob);
                                totalLength += blob.length;
                            }
                            // Two passes join the chunks: the first sums their lengths, the second
                            // copies each chunk at a running offset. For chunks of 80,000, 80,000
                            // and 40,000 bytes the offsets are 0, 80,000 and 160,000.
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                byte[] chunk = (byte[]) chunks.get(i);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            chunkCursor.close();
                        }
                        builder.payload = new EncodedData(encoding, bytes);
                    }
                    // Nullable columns are set on the builder only when present, so absent values
                    // keep the builder's defaults.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    BuiltEvent builtEvent = builder.build();
                    // Every event read in this call gets the same EventRecord from extra and is
                    // appended to the list held in payload.
                    EventRecord eventRecord = (EventRecord) extra;
                    StoredEvent storedEvent = new StoredEvent(eventId, eventRecord, builtEvent);
                    ((ArrayList) payload).add(storedEvent);
                }
                return null;
            }
            default: {
                Cursor cursor = (Cursor) logRequest;
                EventStore sqLiteEventStore = (EventStore) target;
                HashMap droppedBySource = (HashMap) payload;
                // Each row is a log source, a reason code and a count. Codes 1 to 6 map to
                // specific reasons; 0 and any unknown code map to REASON_UNKNOWN, and an unknown
                // code is also logged.
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = DropReason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            AdHelper.warn("SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode);
                        }
                    }
                    long count = cursor.getLong(2);
                    // Rows are grouped by source. Rows ("a", 2, 5) and ("a", 1, 3) give "a" the
                    // list [5 CACHE_FULL, 3 MESSAGE_TOO_OLD].
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource.put(logSource, new ArrayList<>());
                    }
                    ((List) droppedBySource.get(logSource)).add(new DroppedCount(count, reason));
                }
                // The holder is filled field by field: second gets the per-source drops, first the
                // time window, third the storage stats and fourth the package name. These four
                // values then build the ClientMetrics. Sources appear in HashMap iteration order.
                ValueHolder metrics = (ValueHolder) extra;
                for (Iterator iterator = droppedBySource.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    List drops = Collections.unmodifiableList((List) entry.getValue());
                    ((ArrayList) metrics.second).add(new SourceDrops(key, drops));
                }
                long now = sqLiteEventStore.clock.getTime();
                SQLiteDatabase db = sqLiteEventStore.getDb();
                // The last upload time is read in its own transaction, and the window runs from
                // that time to the clock's current time.
                db.beginTransaction();
                TimeWindow timeWindow;
                try {
                    Cursor stateCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        timeWindow = new TimeWindow(lastUpload, now);
                    } finally {
                        stateCursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                metrics.first = timeWindow;
                long pageCount = sqLiteEventStore.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = sqLiteEventStore.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // Current used bytes are reported against StoreConfig.DEFAULT's maximum size.
                StorageStats storageStats = new StorageStats(usedBytes, StoreConfig.DEFAULT.maxStorageSizeInBytes);
                metrics.third = new GlobalStats(storageStats);
                metrics.fourth = (String) sqLiteEventStore.packageName.get();
                return new ClientMetrics((TimeWindow) metrics.first, Collections.unmodifiableList((ArrayList) metrics.second),
                        (GlobalStats) metrics.third, (String) metrics.fourth);
            }
        }
    }

    @Override
    public void a() {
        Bid bid;
        BidResponse bidResponse;
        switch (kind) {
            // Kind 9 copies the bid's a().d into the ad unit configuration. It then sends VAST
            // markup to this_.b and all other markup to this_.a. An AdException from these steps
            // goes to this_.d.
            case 9: {
                AdUnitConfiguration adUnitConfiguration = (AdUnitConfiguration) payload;
                PrebidDisplayView this_ = (PrebidDisplayView) target;
                BidResponse bid1 = (BidResponse) extra;
                try {
                    if (bid1 != null) {
                        bid = bid1.b();
                        adUnitConfiguration.n = bid != null ? bid.a().d : null;
                    }
                    bid = bid1.b();
                    String markup = bid != null ? bid.b : null;
                    // The pattern needs "<VAST", whitespace and then a version="..." attribute.
                    // For example, <VAST version="4.0"> matches, while <VAST> and empty markup do
                    // not.
                    boolean isVastContent = !TextUtils.isEmpty(markup)
                            && Pattern.compile("<VAST\\s.*version\\s*=\\s*\".*\"(\\s.*|)?>").matcher(markup).find();
                    if (isVastContent) {
                        this_.b(bid1);
                    } else {
                        this_.a(bid1);
                    }
                    bid = bid1.b();
                    if (bid != null) {
                        String adId = bid.a().d;
                    }
                } catch (AdException exception) {
                    this_.d(exception);
                }
                break;
            }
            case 8: {
                BidResponse bidResponse1 = (BidResponse) payload;
                DisplayView this_ = (DisplayView) target;
                // Kind 8 takes a renderer name and version from the bid's a().b map and looks the
                // name up in the plugin register.
                PrebidMobilePluginRegister prebidMobilePluginRegister = PrebidMobilePluginRegister.b;
                bidResponse = bidResponse1;
                bid = bidResponse.b();
                String pluginRendererName = bid != null ? (String) bid.a().b.get("rendererName") : null;
                bid = bidResponse.b();
                String pluginRendererVersion = bid != null ? (String) bid.a().b.get("rendererVersion") : null;
                PrebidMobilePluginRenderer plugin = (PrebidMobilePluginRenderer) prebidMobilePluginRegister.a.get(pluginRendererName);
                // The named plugin is kept only if it is registered, accepts bidResponse.g and
                // reports version "2.2.3". Otherwise the entry registered as "PrebidRenderer" is
                // used. If neither exists, the method returns without adding a view.
                if ((plugin == null || !((PrebidRenderer) plugin).a(bidResponse.g) || !"2.2.3".equals(pluginRendererVersion)) &&
                        (plugin = (PrebidMobilePluginRenderer) prebidMobilePluginRegister.a.get("PrebidRenderer")) == null) {
                    return;
                }
                AdUnitConfiguration adUnitConfiguration = this_.a;
                bid = bidResponse.b();
                adUnitConfiguration.n = bid != null ? bid.a().d : null;
                // The view is built from the Context in extra together with this_.b, this_.a and
                // the response.
                this_.addView(new PrebidDisplayView((Context) extra, this_.b, this_.a, bidResponse));
                break;
            }
            default: {
                bidResponse = (BidResponse) payload;
                InterstitialController this_ = (InterstitialController) target;
                bid = bidResponse.b();
                String interstitialAdId = bid != null ? bid.a().d : null;
                Bid interstitialBid = bidResponse.b();
                // In the default branch, VAST detection uses the same pattern, so a missing bid or
                // empty markup gives INTERSTITIAL.
                boolean isInterstitialVastContent = interstitialBid != null
                        && !TextUtils.isEmpty(interstitialBid.b)
                        && Pattern.compile("<VAST\\s.*version\\s*=\\s*\".*\"(\\s.*|)?>").matcher(interstitialBid.b).find();

                // The chosen format is stored on both the controller and the ad unit configuration
                // before both are passed to this_.a.a.f.
                AdFormat format = isInterstitialVastContent ? AdFormat.VAST : AdFormat.INTERSTITIAL;
                this_.c = format;
                AdUnitConfiguration adUnitConfiguration = (AdUnitConfiguration) extra;
                adUnitConfiguration.a(format);
                this_.a.a.f(adUnitConfiguration, bidResponse);
                break;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            // Kind 0 ignores the task argument. It activates the fetched snapshot only if the
            // fetch succeeded and the active snapshot is missing, failed, or has a different
            // fetchTime. For example, fetch time T2 against active T1 activates, while equal times
            // return FALSE.
            case 0: {

                NewsOverviewFragment newsOverviewFragment = (NewsOverviewFragment) target;
                Task fetchTask = (Task) payload;
                Task fetchedContentTask = (Task) extra;
                return fetchTask.isSuccessful() && fetchTask.getResult() != null
                        && !(fetchedContentTask.isSuccessful() && fetchedContentTask.getResult() != null
                        && ((ConfigSnapshot) fetchTask.getResult()).fetchTime.equals(((ConfigSnapshot) fetchedContentTask.getResult()).fetchTime))
                        ? newsOverviewFragment.activatedCache.store((ConfigSnapshot) fetchTask.getResult())
                        .continueWith(newsOverviewFragment.executor, new ActivateContinuation(newsOverviewFragment))
                        : Tasks.forResult(Boolean.FALSE);
            }
            case 1: {
                RemoteConfigClient remoteConfigClient = (RemoteConfigClient) target;
                Task installationTokenTask = (Task) payload;
                Task installationIdTask = (Task) extra;
                // The token task is checked first, so if both installation tasks failed, the
                // reported exception is the token's.
                if (!installationTokenTask.isSuccessful()) {
                    return Tasks.forException(new ConfigClientException(
                            "Firebase Installations failed to get installation auth token for config" +
                                    " update listener connection.",
                            installationTokenTask.getException()));
                }
                if (!installationIdTask.isSuccessful()) {
                    return Tasks.forException(new ConfigClientException(
                            "Firebase Installations failed to get installation ID for config" +
                                    " update listener connection.",
                            installationIdTask.getException()));
                }
                HttpURLConnection urlConnection;
                try {
                    URL url;
                    try {
                        url = new URL(remoteConfigClient.getUrl(remoteConfigClient.namespace));
                    } catch (MalformedURLException exception) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                        url = null;
                    }
                    // The connection is opened to the namespace's URL and then given the
                    // installation ID and auth token through setRequestParams. An IOException
                    // while opening becomes a failed Task rather than a thrown exception.
                    urlConnection = (HttpURLConnection) url.openConnection();
                    String installationAuthToken = ((InstallationToken) installationTokenTask.getResult()).token;
                    String installationId = (String) installationIdTask.getResult();
                    remoteConfigClient.setRequestParams(urlConnection, installationId, installationAuthToken);
                } catch (IOException ex) {
                    return Tasks.forException(
                            new ConfigClientException("Failed to open HTTP stream connection", ex));
                }
                return Tasks.forResult(urlConnection);
            }
            default: {
                TaskCompletionSource completionSource = (TaskCompletionSource) target;
                AtomicBoolean completed = (AtomicBoolean) payload;
                CancellationTokenSource cts = (CancellationTokenSource) extra;
                // The default branch bridges a finished task into a shared completion source.
                // trySet calls make only the first outcome count when several tasks feed one
                // source.
                if (task.isSuccessful()) {
                    completionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    completionSource.trySetException(task.getException());
                } else if (completed.getAndSet(true)) {
                    cts.cancel();
                }
                return Tasks.forResult((Object) null);
            }
        }
    }
}
