/*
 * Static debug-log helpers for the consent code that consult AnalyticsManager.debugMode. They
 * share a process-wide set of permission warnings already issued, so a repeated warning can be
 * skipped.
 */
package app.consent;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core2.TypedHolder;

/**
 * Logger for internal development and debugging.
 */
public abstract class DebugLog {

  /**
   * Shared by every caller of this class, and nothing in this class removes entries, so it grows
   * by one per distinct permission message.
   */
  public static final HashSet<String> loggedMessages = new HashSet();

  static {
    new CopyOnWriteArrayList<>();
  }

  public static void logEvent(AnalyticsProvider providerId, TypedHolder event) {
    String identifier = providerId.identifier;
    event.toString();
    boolean debugMode = AnalyticsManager.debugMode;
  }

  public static void logError(String message) {
    boolean debugMode = AnalyticsManager.debugMode;
  }

  public static void logWarning(String message) {
    boolean debugMode = AnalyticsManager.debugMode;
  }

  public static void logInfo(String message) {
    boolean debugMode = AnalyticsManager.debugMode;
  }

  public static void logDebug(String message) {
    boolean debugMode = AnalyticsManager.debugMode;
  }

  public static void logVerbose(String message) {
    boolean debugMode = AnalyticsManager.debugMode;
  }

  // Each distinct permission message is only reported once.
  public static void warnPermissionNeeded(String message) {
    // The caller's text is appended to a fixed sentence, so duplicate detection compares the whole
    // sentence; "send events" becomes "Permission '...' is needed to send events".
    String concat = "Permission 'android.permission.ACCESS_NETWORK_STATE' is needed to ".concat(message);
    if (!loggedMessages.contains(concat)) {
      loggedMessages.add(concat);
      boolean debugMode = AnalyticsManager.debugMode;
    }
  }
}
