/*
 * Plain serializable record of a request's identifiers and flags, with public fields set by its
 * users and a toString that lists them under a fixed prefix.
 */
package app.util;

import java.io.Serializable;

/**
 * The class represents information about the request.
 */
public final class RequestInfo implements Serializable {

   public String idx;
   public String lang;
   public String publisherId;
   public String did;
   public String widgetJsId;
   public String reqId;
   public String token;
   public String sourceId;
   public String widgetId;
   public String pageviewId;
   public String organicRec;
   public String paidRec;
   public String abTestVal;
   public boolean enabled;

   @Override
   public String toString() {
      // Every field except enabled appears in this text; null fields print as null.
      return "OBResponseRequest"
             + " - idx: " + idx
             + ", lang: " + lang
             + ", publisherId: " + publisherId
             + ", did: " + did
             + ", widgetJsId: " + widgetJsId
             + ", reqId: " + reqId
             + ", token: " + token
             + ", sourceId: " + sourceId
             + ", widgetId: " + widgetId
             + ", pageviewId: " + pageviewId
             + ", organicRec: " + organicRec
             + ", paidRec: " + paidRec
             + ", abTestVal: " + abTestVal;
   }
}
