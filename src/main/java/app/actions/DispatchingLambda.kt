/*
 * A single Function1 whose kind field picks one of three behaviours: kind 0 fills a
 * consent-library builder, kind 1 reacts to an in-app update result, and any other kind turns an
 * HttpURLConnection into response data. The untyped owner, client and extra fields are cast
 * differently in each branch, so every caller must pair a kind with matching argument types. The
 * secondary constructor always selects the connection branch.
 */
package app.actions

import androidx.fragment.app.FragmentActivity
import app.flow.BaseMainActivity
import com.lorrefen.cmplibrary.creation.SpCmpBuilder
import de.oblefen.net.ui.activity.MainActivity
import io.channel.adapter.ByteChannelSource
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.stream.adapter.ByteStreamAdapter
import net.jalvovia.client.HttpRequestData
import net.jalvovia.client.HttpResponseData
import net.jalvovia.client.ResponseAdapterAttributeKey
import net.jalvovia.content.ContentBase
import net.jalvovia.time.Timestamp
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.coroutines.CoroutineContext

// Shared callback whose behaviour is selected by kind
class DispatchingLambda(
    @JvmField val owner: Any?,
    @JvmField val client: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Function1<Any, Any?> {

    /**
     * Stores callContext as owner, the request as client and requestTime as extra, where the
     * response branch reads them; the content argument is not kept.
     */
    constructor(callContext: CoroutineContext, client: HttpRequestData, content: ContentBase, requestTime: Timestamp) :
        this(callContext, client, requestTime, 2)

    override fun invoke(input: Any): Any? {
        return when (kind) {
            0 -> {
                // Consent library setup
                val builder = input as SpCmpBuilder
                // owner must be a FragmentActivity and client a GdprConsentClient; the builder
                // gets both the client and its spConfig, and extra, when non-null, must be a
                // String.
                builder.activity = owner as FragmentActivity
                val consentClient = client as GdprConsentClient
                builder.spClient = consentClient
                builder.spConfig = consentClient.spConfig
                builder.authId = extra as String?
                Unit
            }
            1 -> {
                // In-app update check
                val updateInfo = input as v4.a_2
                val updater = owner as InAppUpdateHelper
                // The priority from remote config is weighed against the update's staleness in
                // days below.
                val priority = updater.activityHost.remoteConfig.getLong("in_app_update_priority")
                // Nothing is done unless updateInfo.a equals 2.
                if (updateInfo.a == 2) {
                    // A null staleness counts as 0 days.
                    val stalenessDays = updateInfo.b ?: 0
                    val activity: BaseMainActivity = client as MainActivity
                    // Depending on priority and staleness the update flow is started or only flagged
                    if (priority > 1L && (priority != 2L || stalenessDays >= 15) && (priority != 3L || stalenessDays >= 7)) {
                        val updateManager = extra as v4.e_2
                        // For example priority 3 at 10 days passes the check above and, being
                        // within 4 and 30, starts mode 0; priority 5, or any passing priority more
                        // than 30 days stale, starts mode 1 instead.
                        if (priority <= 4L && stalenessDays <= 30) {
                            // Mode 0 starts only when this lookup returns non-null; otherwise
                            // nothing happens and the activity is not flagged either.
                            if (updateInfo.a(v4.j_2.a(0)) != null) {
                                InAppUpdateHelper.startUpdateFlow(updateManager, updateInfo, activity, 0)
                            }
                        } else {
                            InAppUpdateHelper.startUpdateFlow(updateManager, updateInfo, activity, 1)
                        }
                    } else {
                        // Priorities of 1 or below always end here, as do priority 2 under 15 days
                        // and priority 3 under 7 days.
                        updater.appUpdateInfo = updateInfo
                        activity.setUpdateAvailable(true)
                    }
                }
                Unit
            }
            else -> {
                // Builds the response data from the connection
                val connection = input as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                // The server's reason phrase is kept when present; otherwise the status is looked
                // up from the numeric code alone.
                val status = if (responseMessage != null) {
                    HttpStatusCode(responseCode, responseMessage)
                } else {
                    HttpStatusCode.fromValue(responseCode)
                }
                val callContext = owner as CoroutineContext
                // These status codes get an empty body
                val body: Any = if (listOf(HttpStatusCode.NotModified.value, HttpStatusCode.NoContent.value).contains(responseCode)) {
                    io.ktor.utils.io.s.b
                } else {
                    // HttpURLConnection throws IOException from inputStream for error responses,
                    // so the error stream becomes the body then; if neither stream exists the
                    // empty body is used.
                    val stream = try {
                        connection.inputStream?.buffered()
                    } catch (e: IOException) {
                        connection.errorStream?.buffered()
                    }
                    if (stream != null) {
                        // The buffered stream is exposed as a byte channel tied to the call's
                        // coroutine context.
                        ByteChannelSource(ByteStreamAdapter(stream), callContext)
                    } else {
                        io.ktor.utils.io.s.b
                    }
                }
                // Names are lower-cased with the default locale, so names differing only in case
                // collapse to one entry; the status line, reported under a null key, becomes blank
                // and is dropped.
                val headers = connection.headerFields
                    .mapKeys { it.key?.lowercase(Locale.getDefault()) ?: "" }
                    .filter { it.key.isNotBlank() }
                val responseHeaders = ra.p_2(headers)
                // Requests carrying a response adapter attribute are rejected
                if ((client as HttpRequestData).attributes.e(ResponseAdapterAttributeKey) != null) {
                    throw ClassCastException()
                }
                // The protocol is always reported as HTTP/1.1, and extra supplies the request
                // timestamp.
                HttpResponseData(status, extra as Timestamp, responseHeaders, HttpProtocolVersion.HTTP_1_1, body, callContext)
            }
        }
    }
}
