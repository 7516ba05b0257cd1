/*
 * Serializable holder for a settings JSON string, an apv flag and a RecommendationsResponse;
 * toString leaves out the response.
 */
package app.util;

import java.io.Serializable;

public final class Settings2 implements Serializable {

   /**
    * Settings JSON object as a string.
    */
   public String jsonString;
   public boolean apv;
   public RecommendationsResponse recommendations;

   @Override
   public String toString() {
      return "OBSettings - jsonString: " + jsonString + ", apv: " + apv;
   }
}
