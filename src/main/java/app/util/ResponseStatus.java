package app.util;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The class represents the status of a response.
 */
public final class ResponseStatus implements Serializable {

   /**
    * The status identifier. Relates id field.
    */
   public int statusId;
   /**
    * The status description. Relates content field.
    */
   public String content;
   /**
    * The details of status. Relates detailed field.
    */
   public String details = null;

   /**
    * A null argument leaves statusId 0 and content and details null. Otherwise optString turns a
    * missing key into an empty string, not null.
    */
   public ResponseStatus(JSONObject statusProperties) {
      if (statusProperties == null) {
         return;
      }
      statusId = statusProperties.optInt("id");
      content = statusProperties.optString("content");
      details = statusProperties.optString("detailed");
   }

   @Override
   public String toString() {
      return "OBResponseStatus"
             + " - statusId: " + statusId
             + ", content: " + content
             + ", details: " + details;
   }
}
