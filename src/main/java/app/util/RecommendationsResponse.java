/*
 * Serializable holder for a recommendation response whose content depends on kind. One JSON
 * constructor reads a single response object and keeps its status as a ResponseStatus (kind 0).
 * The other turns a bulk response's doc array into a list of OutbrainDoc entries (kind 1), and the
 * int constructor leaves value for the caller to set. toString prints according to kind.
 */
package app.util;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.outbrain.fetch.OutbrainDoc;

public final class RecommendationsResponse implements Serializable {
   /**
    * Fallback passed to optString when settings lack sdk_sf_vidget_url.
    */
   private static final String DEFAULT_SDK_SPONSORED_FEELINGS_URL = "https://libs.outbrain.com/video/app/vidgetInApp.html";

   private static final class NoAbTest {
      private static final String NO_AB_TEST = "no_abtest";
   }

   private static final class SingleResponse {
      private static final String JSON_KEY_SETTINGS = "settings";
      private static final String JSON_KEY_REQUEST = "request";
      private static final String JSON_KEY_STATUS = "status";
      private static final String JSON_KEY_EXEC_TIME = "exec_time";
   }

   /**
    * What this object holds: 0 the status of a response, 1 a list of recommendations, 3 a plain value.
    */
   public final int kind;
   /**
    * Holds a ResponseStatus for kind 0 and an ArrayList of OutbrainDoc for kind 1; for other kinds
    * it stays null until assigned.
    */
   public Object value;

   public RecommendationsResponse(int kind) {
      this.kind = kind;
   }

   @Override
   public String toString() {
      switch (kind) {
         case 1:
            // Kind 1 prints the list after a fixed prefix, kind 3 prints value through
            // String.valueOf so null prints as the word null, and any other kind falls back to
            // Object's default.
            return "OBRecommendationsBulk: " + (ArrayList) value;
         case 3:
            return String.valueOf(value);
         default:
            return super.toString();
      }
   }

   public RecommendationsResponse(JSONObject root) {
      kind = 0;
      // Apart from the status, the values are read but not kept.
      root.optInt(SingleResponse.JSON_KEY_EXEC_TIME);
      // optJSONObject gives null when status is absent or not an object; ResponseStatus then keeps
      // its defaults, statusId 0 and null content.
      value = new ResponseStatus(root.optJSONObject(SingleResponse.JSON_KEY_STATUS));

      JSONObject request = root.optJSONObject(SingleResponse.JSON_KEY_REQUEST);
      if (request != null) {
         request.optString("idx");
         request.optString("lang");
         request.optString("pid");
         request.optString("did");
         request.optString("widgetJsId");
         request.optString("req_id");
         request.optString("t");
         request.optString("sid");
         request.optString("wnid");
         request.optString("pvId");
         request.optString("org");
         request.optString("pad");
         request.optString("vid");
         // optString yields an empty string for a missing key, so these calls never meet null.
         request.optString("abTestVal").equals(NoAbTest.NO_AB_TEST);
         request.optBoolean("oo", false);
      }
      JSONObject settings = root.optJSONObject(SingleResponse.JSON_KEY_SETTINGS);
      if (settings != null) {
         settings.toString();
         settings.optBoolean("apv");
         "RTL".equals(settings.optString("dynamicWidgetDirection"));
         settings.optString("nanoOrganicsHeader");
         settings.optString("dynamic:HeaderColor");
         settings.optString("recMode");
         settings.optString("sdk_sf_vidget_url", DEFAULT_SDK_SPONSORED_FEELINGS_URL);
         settings.optString("sdk_sf_shadow_color");
         settings.optString("dynamic:PaidLabel");
         settings.optString("dynamic:PaidLabelTextColor");
         settings.optString("dynamic:PaidLabelBackgroundColor");
         settings.optString("dynamicOrganicSourceFormat");
         settings.optString("dynamicPaidSourceFormat");
         settings.optString("feedCardType").equals("CONTEXTUAL_TRENDING_IN_CATEGORY");
         settings.optBoolean("dynamic:IsShowButton");
         // Read only when present, since optBoolean and optInt would otherwise give false and 0.
         if (settings.has("listingsViewability")) {
            settings.optBoolean("listingsViewability");
         }
         if (settings.has("listingsViewabilityReportingIntervalMillis")) {
            settings.optInt("listingsViewabilityReportingIntervalMillis");
         }
         settings.optInt("dynamic:TitleFontSize", 0);
         settings.optInt("dynamic:TitleTextStyle", 0);
         settings.optInt("dynamic:SourceFontSize", 0);
         settings.optString("dynamic:SourceColor", null);
         settings.optBoolean("imgFade", true);
         settings.optInt("imgFadeDur", 750);
      }
   }

   public RecommendationsResponse(String requestId, JSONObject root) {
      kind = 1;
      value = new ArrayList<>();
      // A null root yields an empty list.
      if (root != null) {
         try {
            JSONArray docs = root.getJSONArray("doc");
            for (int i = 0; i < docs.length(); i++) {
               JSONObject docJson = (JSONObject) docs.get(i);
               // Each doc's JSON gets the request id before parsing, so every kept OutbrainDoc
               // carries it.
               docJson.put("reqId", requestId);
               OutbrainDoc doc = new OutbrainDoc(docJson);
               // E.g. three docs where the second has no thumbnail leave a list of two.
               String url = doc.url;
               // Only recommendations with a url and a thumbnail are kept
               if (url != null && !url.isEmpty() && doc.thumbnail != null) {
                  ((ArrayList) value).add(doc);
               }
            }
         } catch (JSONException e) {
            // getJSONArray throws when doc is missing or not an array, which leaves the list empty
            // and records the exception.
            AnalyticsTracker.getInstance().recordException(e);
         }
      }
   }
}
