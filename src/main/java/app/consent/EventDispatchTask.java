/*
 * Sends a batch of events to the provider's collection endpoint and routes the outcome back to
 * that provider's SessionController. run builds a JSON request with AnalyticsTracker, gzips and
 * base64-encodes it into a form field, posts it, and reads the response body. An HTTP 200
 * dispatches ControllerAction 10, while any other status or an exception dispatches QueuedAction 0
 * with the same events to re-enqueue them. The body is then parsed, and applyStatus turns a config
 * code in it into a BindingBottomSheetFragment task carrying the matching ConfigUpdateReason.
 */
package app.consent;

import android.app.Application;
import android.util.Base64OutputStream;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.tracking.AnalyticsTracker;

public final class EventDispatchTask implements Runnable {
   /**
    * Passed on as QueuedAction's reenqueue flag only for IOException and AssertionError. Every
    * other failure passes false, so only those two can request a new send after re-enqueuing.
    */
   public final boolean retryOnFailure;
   /**
    * Maps C1 to C3 to their ConfigUpdateReason values; applyStatus ignores any code not in this
    * map.
    */
   public static final HashMap configCodes;
   public final Application application;
   public final JSONArray events;
   public final AnalyticsProvider sessionType;

   static {
      // Status message tables; only the config codes are looked up.
      HashMap notices = new HashMap<>();
      notices.put("N1", "No uuid found, anonymous usage.");
      notices.put("N2", "OfferIdentifier not set.");
      notices.put("N3", "uuid found, ie set.");
      notices.put("N4", "i00-Cookie not set.");
      notices.put("N5", "Renew cookie, because of lower serial.");
      HashMap errors = new HashMap<>();
      errors.put("E1", "i00-Cookie not set.");
      errors.put("E2", "No Parameter given.");
      errors.put("E3", "i00-Cookie couldn't be set.");
      errors.put("E4", "Request isn't GET or POST.");
      errors.put("E5", "Renew Cookie");
      errors.put("E6", "Problem with ae-Container.");
      errors.put("E7", "ae-Container is NOT a JSON.");
      errors.put("E8", "no uuid found.");
      errors.put("E9", "offerIdentifier not set.");
      configCodes = new HashMap<>();
      configCodes.put("C1", ConfigUpdateReason.C1);
      configCodes.put("C2", ConfigUpdateReason.C2);
      configCodes.put("C3", ConfigUpdateReason.C3);
   }

   public EventDispatchTask(Application application, JSONArray events, AnalyticsProvider sessionType, boolean retryOnFailure) {
      this.events = events;
      this.application = application;
      this.sessionType = sessionType;
      this.retryOnFailure = retryOnFailure;
   }

   /**
    * Scans status from the end and stops at the first entry starting with C. For example,
    * ["N1","C2","C1"] picks C1, while ["C1","C9"] picks C9, which is not in configCodes, so
    * nothing is dispatched. A missing or non-array status does nothing.
    */
   public final void applyStatus(JSONObject response) {
      JSONArray statuses = response.optJSONArray("status");
      if (statuses != null) {
         // The last status entry that is a config code wins.
         String status = null;
         for (int i = statuses.length() - 1; i >= 0; i--) {
            String candidate = statuses.optString(i);
            if (candidate.startsWith("C")) {
               status = candidate;
               break;
            }
         }

         if (status != null && configCodes.containsKey(status)) {
            ConfigUpdateReason reason = (ConfigUpdateReason) configCodes.get(status);
            String message = "<%s> Received config code: " + reason.code + " (" + reason.description + ")";
            String.format(message, this.sessionType.displayName);
            HashSet listeners = DebugLog.loggedMessages;
            // The config change is handed to the provider's consent manager as a task through
            // dispatch, like all other controller work.
            SessionController controller = AnalyticsManager.getInstance(this.sessionType).getConsentManager();
            controller.dispatch(new BindingBottomSheetFragment(controller, reason));
         }
      }
   }

   @Override
   public final void run() {
      boolean retry = this.retryOnFailure;
      JSONArray events = this.events;
      AnalyticsProvider sessionType = this.sessionType;
      String name = sessionType.displayName;
      DebugLog.logInfo(String.format("<%s> Initiating dispatching of " + events.length() + " events.", name));
      new JSONObject();

      JSONObject request;
      // A failure while building the request dispatches ControllerAction 10, the same path as a
      // success, rather than re-enqueuing the events.
      try {
         AnalyticsTracker tracker = new AnalyticsTracker(this.application, sessionType);
         tracker.addLibraryInfo();
         tracker.addClientInfo();
         tracker.addDeviceInfo();
         tracker.addUserInfo();
         tracker.addEvents(events);
         request = (JSONObject) tracker.request;
         // protocolVersion is added after the tracker has filled in its library, client, device,
         // user and event sections.
         request.put("protocolVersion", 1);
      } catch (JSONException e) {
         DebugLog.logError(String.format("<%s> " + e + " when creating json request for event dispatching" + e.getMessage(), name));
         SessionController controller = AnalyticsManager.getInstance(sessionType).getConsentManager();
         controller.dispatch(new ControllerAction(controller, 10));
         return;
      } catch (Exception e) {
         DebugLog.logError(String.format("<%s> " + e + " when creating json request for event dispatching" + e.getMessage(), name));
         SessionController controller = AnalyticsManager.getInstance(sessionType).getConsentManager();
         controller.dispatch(new ControllerAction(controller, 10));
         return;
      }

      String payload = request.toString();
      // Each % is doubled because the payload is spliced into a format string; an unescaped % from
      // the events would be read as a format specifier.
      DebugLog.logVerbose(String.format("<%s> JSON payload: " + payload.replace("%", "%%"), name));

      try {
         String url;
         // Only OEWA and SZM have endpoints. Any other provider throws a RuntimeException, which
         // the generic Exception handler below catches before re-enqueuing.
         if (sessionType == AnalyticsProvider.OEWA) {
            url = "https://at.iocnt.net/tx.io";
         } else {
            if (sessionType != AnalyticsProvider.SZM) {
               throw new RuntimeException(String.format("<%s> There is no send events URL defined for sessiontype " + name, name));
            }

            url = "https://de.ioam.de/tx.io";
         }

         HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((new URL(url)).openConnection());
         connection.setDoOutput(true);
         connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
         connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
         // The payload is sent gzipped and base64 encoded in the "ae" form field.
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         // Base64OutputStream flag 2 is NO_WRAP, so the encoded text has no line breaks. Closing
         // the gzip stream in try-with-resources writes the gzip trailer and the final base64
         // padding before stream is read.
         try (OutputStream gzipStream = new GZIPOutputStream(new Base64OutputStream(stream, 2))) {
            gzipStream.write(payload.getBytes());
            gzipStream.flush();
         }

         // The base64 text is URL-encoded because +, / and = would otherwise be misread in a form
         // body.
         String body = "ae=" + URLEncoder.encode(stream.toString("UTF-8"), "UTF-8");
         int responseCode;
         StringBuilder builder = new StringBuilder();
         try {
            try (OutputStream outputStream = connection.getOutputStream()) {
               outputStream.write(body.getBytes("UTF-8"));
               outputStream.flush();
            }
            // getInputStream throws an IOException for a status of 400 or above, so such responses
            // end in the IOException handler rather than the bad-status branch.
            responseCode = connection.getResponseCode();
            if (connection.getInputStream() != null) {
               // A gzip or deflate Content-Encoding, which the request allows, is decompressed.
               InputStream in = TrackScrollCoroutine.decodedInputStream(connection);
               try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {

                  // Lines are joined without separators, which is enough for parsing the JSON
                  // body.
                  while (true) {
                     String line = reader.readLine();
                     if (line == null) {
                        break;
                     }

                     builder.append(line);
                  }
               }
            }
         } finally {
            // disconnect runs even when writing or reading throws.
            connection.disconnect();
         }
         // Only exactly 200 counts as success; any other code that gets this far, e.g. 204,
         // re-enqueues the events with reenqueue false.
         if (responseCode == 200) {
            DebugLog.logDebug(String.format("<%s> HTTP status code: " + responseCode, name));
            DebugLog.logInfo("<" + name + "> Events successfully dispatched!");
            SessionController controller = AnalyticsManager.getInstance(sessionType).getConsentManager();
            controller.dispatch(new ControllerAction(controller, 10));
         } else {
            DebugLog.logWarning(String.format("<%s> Dispatching failed! Bad HTTP status code: " + responseCode, name));
            DebugLog.logDebug(String.format("<%s> Reenqueuing events for later dispatching.", name));
            SessionController controller = AnalyticsManager.getInstance(sessionType).getConsentManager();
            controller.dispatch(new QueuedAction(controller, events, false, 0));
         }

         // The body is parsed after both success and bad status, so a config code applies either
         // way.
         String responseBody = builder.toString();
         try {
            // An empty body makes nextValue throw a JSONException, which is logged as unparseable.
            // A body that parses to a non-object fails the cast and reaches the generic warning
            // handler.
            JSONObject response = (JSONObject) (new JSONTokener(responseBody)).nextValue();
            this.applyStatus(response);
            response.toString(2);
         } catch (JSONException e) {
            DebugLog.logInfo(String.format("<%s> Could not parse response into JSONObject. Response body was: " + responseBody.replace("%", "%%"), name));
         } catch (Exception e) {
            DebugLog.logWarning(String.format("<%s> " + e + " when parsing json response for event dispatching" + e.getMessage(), name));
         }
      } catch (MalformedURLException e) {
         SessionController controller = AnalyticsManager.getInstance(sessionType).getConsentManager();
         controller.dispatch(new QueuedAction(controller, events, false, 0));
      } catch (UnknownHostException e) {
         DebugLog.logWarning(String.format("<%s> Dispatching failed! Internet connection seems down: '" + e.getLocalizedMessage() + "'", name));
         DebugLog.logDebug("<" + name + "> Reenqueuing events for later dispatching.");
         SessionController controller = AnalyticsManager.getInstance(sessionType).getConsentManager();
         controller.dispatch(new QueuedAction(controller, events, false, 0));
      } catch (IOException e) {
         DebugLog.logWarning(String.format("<%s> Dispatching failed! IOException while sending: '" + e.getLocalizedMessage() + "'", name));
         DebugLog.logDebug("<" + name + "> Reenqueuing events for later dispatching.");
         SessionController controller = AnalyticsManager.getInstance(sessionType).getConsentManager();
         controller.dispatch(new QueuedAction(controller, events, retry, 0));
      } catch (Exception e) {
         DebugLog.logError(String.format("<%s> " + e + " when dispatching events." + e.getMessage(), name));
         DebugLog.logDebug("<" + name + "> Reenqueuing events for later dispatching.");
         SessionController controller = AnalyticsManager.getInstance(sessionType).getConsentManager();
         controller.dispatch(new QueuedAction(controller, events, false, 0));
      } catch (AssertionError e) {
         DebugLog.logWarning(String.format("<%s> Dispatching failed! AssertionError while sending: '" + e.getLocalizedMessage() + "'", name));
         DebugLog.logDebug("<" + name + "> Reenqueuing events for later dispatching.");
         SessionController controller = AnalyticsManager.getInstance(sessionType).getConsentManager();
         controller.dispatch(new QueuedAction(controller, events, retry, 0));
      }
   }
}
