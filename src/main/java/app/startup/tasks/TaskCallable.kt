/*
 * Runs one of several startup jobs chosen by an integer id on a target object, returning that
 * job's result through the Callable interface. Jobs include loading a cached config snapshot from
 * a private file, collecting carrier names with fallbacks, releasing a measurement controller
 * once, checking and clearing a crash marker, fetching settings over HTTP, and allocating the next
 * alarm id from a WorkDatabase preference. Each branch casts target to the type it expects, so the
 * id and the target must be paired by whoever builds the callable. Several branches lock on a
 * shared object so concurrent tasks on the same store or controller do not interleave.
 */
package app.startup.tasks

import android.telephony.SubscriptionManager
import android.util.Log
import androidx.work.impl.WorkDatabase
import app.bridge.KeyValuePair
import app.view.ViewInsetsListener
import app.callback.SettingsFetcher
import app.core.AndroidVersion
import app.core.BindingBottomSheetFragment
import app.core.CarrierInfo
import app.core.CarrierName
import app.core.Loggers
import app.core.StandardMeasurementController
import app.firebase.CrashReportHolder
import app.firebase.concurrency.ThreadChecks
import app.firebase.persistence.FileLocations
import app.core.ErrorReporter
import app.network.HttpGetRequest
import app.startup.AppSettingsData
import app.startup.ConfigSnapshot
import app.startup.FileStore
import app.startup.PermissionChecker
import app.startup.SettingsHolder
import app.startup.SharedState
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

/**
 * Dispatches on taskId; a target of the wrong type for its id fails with ClassCastException at the
 * cast, before any work is done.
 */
class TaskCallable(val target: Any?, val taskId: Int) : Callable<Any?> {
    /**
     * Declared because IO errors other than a missing file, such as failures from available, read
     * or close in task 1, escape to the caller.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        when (taskId) {
            0 -> return (target as ComponentRegistry).getComponent("firebase")
            1 -> {
                // Loads the saved snapshot while holding the store's monitor, so other code
                // locking the same store cannot change the file mid-read.
                val store = target as FileStore
                synchronized(store) {
                    var snapshot: ConfigSnapshot? = null
                    var stream: FileInputStream? = null
                    try {
                        stream = store.context.openFileInput(store.fileName)
                        // The whole buffer is sized from available(), so the file is read in one
                        // call into an array of that length.
                        val available = stream.available()
                        val bytes = ByteArray(available)
                        stream.read(bytes, 0, available)
                        val text = String(bytes, charset("UTF-8"))
                        snapshot = ConfigSnapshot.fromJson(JSONObject(text))
                    } catch (e: JSONException) {
                        // A missing or unparsable file yields no snapshot
                    } catch (e: FileNotFoundException) {
                    } finally {
                        // Closed in finally, so the stream is released whether parsing succeeded,
                        // hit bad JSON, or the file was absent.
                        stream?.close()
                    }
                    return snapshot
                }
            }
            2 -> {
                // Builds the carrier list in order of preference: active subscription names first,
                // then the SIM operator name, then the network operator name, stopping at the
                // first source that yields anything.
                val provider = target as BindingBottomSheetFragment
                val carriers = ArrayList<CarrierName>()
                var subscriptionCarriers: Collection<CarrierName> = emptyList()
                // Subscription info is read only on API 22 and later and only when
                // READ_PHONE_STATE is granted, since checkSelfPermission returns 0 for a granted
                // permission.
                if (AndroidVersion.sdkInt >= 22) {
                    val context = provider.appContext
                    if (PermissionChecker.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                        try {
                            val systemService = context.getSystemService("telephony_subscription_service")
                            if (systemService != null) {
                                // Blank or null carrier names are dropped, so two SIMs where one
                                // has no name give a single entry and the fallbacks are skipped.
                                subscriptionCarriers = (systemService as SubscriptionManager).activeSubscriptionInfoList
                                    .filter { !it.carrierName.isNullOrBlank() }
                                    .map { CarrierName(it.carrierName.toString()) }
                            }
                        } catch (e: Exception) {
                            // Any failure here leaves the subscription list empty, which sends
                            // control to the fallbacks below.
                            Loggers.forTag("CarrierInfo").warn("Failed to determine multisim infos.")
                        }
                    }
                }
                carriers.addAll(subscriptionCarriers)
                val telephonyManager = provider.telephonyManager
                // Fall back to the SIM operator, then to the network operator
                if (carriers.isEmpty()) {
                    // A SecurityException is reported and treated like a blank name, so the
                    // network-operator fallback still runs.
                    val simCarrier: CarrierName? = try {
                        val manager = telephonyManager.value
                        if (manager != null) {
                            val simOperatorName = manager.simOperatorName
                            if (simOperatorName != null && !simOperatorName.isBlank()) {
                                CarrierName(manager.simOperatorName)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } catch (e: SecurityException) {
                        ErrorReporter.report(Loggers.forTag("CarrierInfo"), e, "Error while reading carrier via simOperatorName.")
                        null
                    }
                    if (simCarrier != null) {
                        carriers.add(simCarrier)
                    }
                }
                if (carriers.isEmpty()) {
                    var networkCarrier: CarrierName? = null
                    try {
                        val manager = telephonyManager.value
                        if (manager != null) {
                            val networkOperatorName = manager.networkOperatorName
                            if (networkOperatorName != null && !networkOperatorName.isBlank()) {
                                networkCarrier = CarrierName(manager.networkOperatorName)
                            }
                        }
                    } catch (e: SecurityException) {
                        ErrorReporter.report(Loggers.forTag("CarrierInfo"), e, "Error while reading carrier via networkOperatorName.")
                    }
                    if (networkCarrier != null) {
                        carriers.add(networkCarrier)
                    }
                }
                // The list may be empty when no source produced a non-blank name.
                return CarrierInfo(carriers)
            }
            3 -> {
                // No work; returns Unit so callers of this id always get a non-null result.
                return Unit
            }
            4 -> {
                val controller = target as StandardMeasurementController
                // The check and the dispose run under one lock, so exactly one of two racing
                // callers succeeds and the other gets the exception.
                synchronized(controller.disposables) {
                    if (controller.disposables.disposed) {
                        throw IllegalStateException("release() was already called.")
                    }
                    controller.disposables.dispose()
                }
                return Unit
            }
            5 -> {
                // Reports whether a previous crash is known, and clears the marker file as a side
                // effect.
                val controller = (target as CrashReportHolder).controller
                // Runs on a background thread, because it touches the file system.
                ThreadChecks.checkBackgroundThread()
                val marker = controller.crashMarker
                val markerName = marker.key as String
                val locations = marker.value as FileLocations
                val markerDir = locations.filesDir as File
                val exists = File(markerDir, markerName).exists()
                var found = true
                // Without a marker file, a crash still counts when the current session id exists
                // and a native crash is recorded for it; a null session id gives false.
                if (!exists) {
                    val sessionId = controller.currentSessionId()
                    if (sessionId == null || !controller.nativeCrashes.hasCrashFor(sessionId)) {
                        found = false
                    }
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null)
                    }
                    val name = marker.key as String
                    val dir = locations.filesDir as File
                    // The marker is deleted once seen, so a second call on the same state returns
                    // true only through the native-crash check.
                    File(dir, name).delete()
                }
                return found
            }
            6 -> {
                val processor = target as de.daltalix.lib.iomb.measurements.iomb.processor.b_2
                // Returns Unit after onComplete is invoked on the processor's member.
                processor.k_2.onComplete()
                return Unit
            }
            7 -> {
                val listener = target as ViewInsetsListener
                // The fetch needs both the app data, which supplies query parameters and extra
                // headers, and the fetcher, which supplies the URL and parses the reply.
                val settingsHolder = listener.delegate as SettingsHolder
                val appData = settingsHolder.appData as AppSettingsData
                val fetcher = settingsHolder.fetcher as SettingsFetcher
                val url = fetcher.url
                // The request blocks, so this asserts it runs on a thread where blocking is
                // allowed.
                ThreadChecks.checkBlockingThread()
                var settings: JSONObject? = null
                try {
                    val queryParams = SettingsFetcher.buildQueryParams(appData)
                    val request = HttpGetRequest(url, queryParams)
                    request.header("User-Agent", "Crashlytics Android SDK/19.4.3")
                    request.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN")
                    SettingsFetcher.applyHeaders(request, appData)
                    val requestMessage = "Requesting settings from $url"
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", requestMessage, null)
                    }
                    val paramsMessage = "Settings query params were: $queryParams"
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", paramsMessage, null)
                    }
                    // An IOException from building, sending or reading the request is logged and
                    // leaves settings null; other exceptions propagate.
                    settings = fetcher.parseResponse(request.execute())
                } catch (e: IOException) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e)
                }
                return settings
            }
            else -> {
                // Hands out alarm ids from a counter stored as a long preference in the
                // WorkDatabase.
                val sharedState = target as SharedState
                val database = sharedState.payload as WorkDatabase
                val nextId = database.c().getLongPreference("next_alarm_manager_id")
                // Reads and then writes without a lock here, so two concurrent calls could get the
                // same id. For example, stored 41 returns 41 and stores 42, and an absent key
                // returns 0 and stores 1.
                val firstId = if (nextId != null) nextId.toInt() else 0
                // The stored id wraps around to 0 instead of overflowing
                val nextValue = if (firstId != Integer.MAX_VALUE) firstId + 1 else 0
                database.c().insertPreference(KeyValuePair("next_alarm_manager_id", nextValue.toLong()))
                return firstId
            }
        }
    }
}
