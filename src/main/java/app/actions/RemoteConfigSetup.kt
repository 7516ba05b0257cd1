/*
 * Sets up the remote config instance: a one-hour minimum fetch interval is applied, default
 * key/value pairs are read from an XML resource, stored as the defaults snapshot, and a listener
 * built around this object is attached to that task. start saves the callback in config before any
 * of this runs. Parsing and JSON errors are logged rather than thrown, so setup always reaches the
 * listener with whatever defaults were read.
 */
package app.actions

import android.util.Log
import app.flags.FeatureFlags
import app.startup.config.ConfigSnapshot
import app.startup.executor.ConfigSuccessHandler
import app.startup.tasks.ConfigSettingsBuilder
import app.startup.tasks.RemoteConfig
import app.startup.tasks.SettingsCallable
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class RemoteConfigSetup(@JvmField val host: FeatureFlags) {

    /**
     * Taken once per setup object from the shared instance; start uses its executor, context and
     * defaults cache.
     */
    @JvmField
    val remoteConfig = RemoteConfig.getInstance()

    @JvmField
    var config: ReviewCallback? = null

    fun start(callback: ReviewCallback) {

        config = callback

        val settingsBuilder = ConfigSettingsBuilder()
        // 60 × 60 = 3600 seconds, one hour between fetches.
        val minimumFetchIntervalInSeconds = 60L * 60
        if (minimumFetchIntervalInSeconds < 0L) {
            throw IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. $minimumFetchIntervalInSeconds is an invalid argument")
        }
        settingsBuilder.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds
        val configSettings = ConfigSettingsBuilder(settingsBuilder)

        // Tasks.call runs the callable on that executor asynchronously and its task is not
        // awaited, so defaults parsing below starts at once.
        Tasks.call(this.remoteConfig.executor, SettingsCallable(0, this.remoteConfig, configSettings))

        val defaultConfig = HashMap<String, String>()

        try {
            val resources = remoteConfig.context.resources

            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                // XML resource holding the remote config defaults
                val xmlResourceParser = resources.getXml(2132213768)
                // name holds the tag whose text is expected, key and value collect one entry, and
                // each closing entry tag commits or discards the pair; for example an entry with
                // key a and value b yields a → b, and a later duplicate key replaces the earlier
                // value.
                var eventType = xmlResourceParser.eventType
                var name: String? = null
                var key: String? = null
                var value: String? = null

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> name = xmlResourceParser.name
                        XmlPullParser.END_TAG -> {
                            if (xmlResourceParser.name == "entry") {
                                if (key != null && value != null) {
                                    defaultConfig[key] = value
                                } else {
                                    // An entry missing its key or value is skipped, not stored.
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                                }

                                key = null
                                value = null
                            }
                            // Clearing name after every end tag makes whitespace text between tags
                            // be ignored.
                            name = null
                        }
                        XmlPullParser.TEXT -> {
                            if (name != null) {
                                when (name) {
                                    "key" -> key = xmlResourceParser.text
                                    "value" -> value = xmlResourceParser.text
                                    else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                                }
                            }
                        }
                    }

                    eventType = xmlResourceParser.next()
                }
            }
        } catch (ex: XmlPullParserException) {
            // A parse failure keeps the pairs collected before it.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex)
        } catch (ex: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex)
        }

        val configPrompt = try {
            val snapshotBuilder = ConfigSnapshot.builder()
            snapshotBuilder.values = JSONObject(defaultConfig)
            val configSnapshot = snapshotBuilder.build()
            // Once stored, the defaults task completes with a null result (the continuation DispatchCallback
            // kind 11 runs; that merged class does not compile here).
            remoteConfig.defaultConfigsCache.put(configSnapshot)
                .onSuccessTask(ConfigSuccessHandler.INSTANCE) { Tasks.forResult<Any?>(null) }
        } catch (ex: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex)
            // A completed task stands in for the defaults task so the listener below is still
            // attached.
            Tasks.forResult<Any?>(null)
        }

        // The listener gets this setup object and kind 0, and is attached whichever way the
        // defaults task was produced.
        val onError = RemoteConfigListener<Any?>(this, 0)

        configPrompt.addOnCompleteListener(onError)
    }
}

/** The remote-config setup under the name its listener and lookups use. */
typealias RemoteConfigInitializer = RemoteConfigSetup
