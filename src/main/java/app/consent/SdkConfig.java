/*
 * Loads the per-provider SDK configuration JSON and exposes its settings as final fields. load
 * first tries the cached file <filesDir>/daltalix/<prefix>config.dat, where every read, parse or
 * checksum failure surfaces as FileNotFoundException. It then falls back to loadBundled, which
 * reads the raw resource named by getRawResourceId. The constructor reads the "configuration"
 * object with defaults and, for SZM only, demands a "tcf" object holding "vendors". saveToCache
 * and clearCache build the same path loadCached reads, and getVendorIds and isAutomaticProcess
 * read the tcf block.
 */
package app.consent;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** SDK configuration, read from the cached file or the bundled raw resource. */
public final class SdkConfig {

  @Override
  public final String toString() {
    return this.json.toString();
  }

  public static SdkConfig loadBundled(Context context, AnalyticsProvider appContext) {
    try {
      return parse(context.getResources().openRawResource(getRawResourceId(context, appContext)), appContext);
    } catch (Exception e) {
      HashSet<String> loggedMessages = DebugLog.loggedMessages;
      boolean debugMode = AnalyticsManager.debugMode;
      try {
        // An empty object has no "configuration" key, so the constructor throws JSONException here
        // and this path returns null; callers of load must allow for a null result.
        return new SdkConfig(new JSONObject(), appContext);
      } catch (JSONException e2) {
        debugMode = AnalyticsManager.debugMode;
        e2.getMessage();
        e2.printStackTrace();
        return null;
      }
    }
  }

  public static SdkConfig loadCached(Context context, AnalyticsProvider appContext) throws FileNotFoundException {
    FileInputStream in = null;
    try {
      // This is the same directory and file name that saveToCache writes and clearCache targets.
      File file = new File(new File(context.getFilesDir(), "daltalix"),
              TrackScrollCoroutine.getFilePrefix(appContext).concat("config.dat"));
      in = new FileInputStream(file);
      // The \A delimiter makes next() return the whole stream as one token; an empty file throws
      // NoSuchElementException here, which the outer catch turns into FileNotFoundException.
      String text = new Scanner(in).useDelimiter("\\A").next();
      // A top-level array or scalar fails this cast with ClassCastException, which is also
      // reported as FileNotFoundException.
      JSONObject json = (JSONObject) new JSONTokener(text).nextValue();
      if (text.length() <= 0) {
        throw new FileNotFoundException();
      }
      // Content that fails the checksum check is treated as absent, so load falls back to the
      // bundled config.
      if (!TrackScrollCoroutine.verifyChecksum(file, text)) {
        file.getName();
        HashSet<String> loggedMessages = DebugLog.loggedMessages;
        boolean debugMode = AnalyticsManager.debugMode;
        throw new FileNotFoundException();
      }
      try {
        return new SdkConfig(json, appContext);
      } catch (Exception ex) {
        ex.toString();
        file.getName();
        ex.getMessage();
        HashSet<String> loggedMessages = DebugLog.loggedMessages;
        boolean debugMode = AnalyticsManager.debugMode;
        throw new FileNotFoundException();
      } finally {
        try {
          in.close();
        } catch (IOException e) {
          e.toString();
        }
      }
    } catch (FileNotFoundException ex) {
      // Each failure is rethrown as a fresh FileNotFoundException without its cause, so load only
      // ever sees one exception type from this method.
      throw new FileNotFoundException();
    } catch (Exception ex2) {
      ex2.toString();
      ex2.getMessage();
      HashSet<String> loggedMessages = DebugLog.loggedMessages;
      boolean debugMode = AnalyticsManager.debugMode;
      throw new FileNotFoundException();
    } finally {
      if (null != in) {
        try {
          in.close();
        } catch (IOException e) {
          e.toString();
        }
      }
    }
  }

  /**
   * Cache first, bundle second: a readable, verified cache file wins even when the bundled
   * resource holds different settings.
   */
  public static SdkConfig load(Context context, AnalyticsProvider appContext) {
    try {
      return loadCached(context, appContext);
    } catch (Exception e) {
      HashSet<String> loggedMessages = DebugLog.loggedMessages;
      boolean debugMode = AnalyticsManager.debugMode;
      return loadBundled(context, appContext);
    }
  }

  /**
   * The resource name is the provider prefix followed by "daltalix_lib_config". getIdentifier
   * returns 0 when nothing matches, and opening resource 0 throws, which sends loadBundled to its
   * fallback.
   */
  public static int getRawResourceId(Context context, AnalyticsProvider appContext) {
    return context.getResources().getIdentifier(
            context.getPackageName() + ":raw/" + TrackScrollCoroutine.getFilePrefix(appContext)
                    + "daltalix_lib_config"
            , null, null);
  }

  public SdkConfig(JSONObject json, AnalyticsProvider forWuerfz) throws JSONException {
    boolean validWuerfzConfig = false;
    JSONObject activeEvents = null;
    this.json = json;
    json.optString("formatVersion", "1.0.0");
    // configTtl is 86400 when the key is absent and is stored boxed as a Long.
    this.configTtl = json.optLong("configTtl", 86400L);
    json.toString();
    HashSet<String> loggedMessages = DebugLog.loggedMessages;
    boolean debugMode = AnalyticsManager.debugMode;
    String privateId;
    // getJSONObject throws JSONException when "configuration" is missing or is not an object, so
    // no instance is built from such a document.
    JSONObject jsonObject = json.getJSONObject("configuration");
    privateId = jsonObject.optString("configVersion", "1.0");
    jsonObject.optString("privacySetting", "LIN");
    // Defaults are hashing 0, "cache" 86400 (stored as cacheDuration), maxBulkEvents 50 and
    // configVersion "1.0".
    int hashing = jsonObject.optInt("hashing", 0);
    int maxSessionTime = jsonObject.optInt("cache", 86400);
    int maxBulkEvents = jsonObject.optInt("maxBulkEvents", 50);
    activeEvents = jsonObject.optJSONObject("activeEvents");
    JSONObject tcf = null;
    // A missing activeEvents becomes an empty object, so this field is never null after
    // construction.
    if (activeEvents == null) {
      activeEvents = new JSONObject();
    }

    // Only SZM requires a tcf object with a vendors key; for every other provider tcf stays null.
    if (forWuerfz == AnalyticsProvider.SZM) {
      JSONObject objTcf = jsonObject.getJSONObject("tcf");
      tcf = objTcf;
      validWuerfzConfig = tcf.has("vendors");

      if (!validWuerfzConfig) {
        throw new JSONException("TCF vendors are missing in SZM configuration");
      }
    }

    // offlineMode defaults to true for SZM and false otherwise; an SZM config without
    // "offlineMode" gets true, while an explicit "offlineMode": false overrides it.
    validWuerfzConfig = jsonObject.optBoolean("offlineMode", forWuerfz == AnalyticsProvider.SZM);
    this.configVersion = privateId;
    this.cacheDuration = maxSessionTime;
    this.maxBulkEvents = maxBulkEvents;
    this.hashing = hashing;
    this.activeEvents = activeEvents;
    this.offlineMode = validWuerfzConfig;
    this.tcf = tcf;
  }

  public static SdkConfig parse(InputStream in, AnalyticsProvider forWuerfz) throws JSONException {
    JSONObject jsonObject;
    try {
      String text = new Scanner(in).useDelimiter("\\A").next();
      jsonObject = (JSONObject) new JSONTokener(text).nextValue();
    } finally {
      // The stream is closed whether reading succeeds or not, and a close failure is swallowed, so
      // only a read or parse error propagates.
      try {
        in.close();
      } catch (Exception ex) {
        ex.toString();
      }
    }
    return new SdkConfig(jsonObject, forWuerfz);
  }

  public final ArrayList<Integer> getVendorIds() {
    ArrayList<Integer> vendorIds = new ArrayList<>();

    JSONArray vendorArray = this.tcf.optJSONArray("vendors");
    if (vendorArray != null) {
      // The try wraps the whole loop, so a non-integer entry stops collection and returns the ids
      // gathered before it; [1, "x", 3] yields [1].
      try {
        for (int i = 0; i < vendorArray.length(); i++) {
          vendorIds.add(vendorArray.getInt(i));
        }
      } catch (JSONException e) {
        e.toString();
        e.getMessage();
        HashSet<String> loggedMessages = DebugLog.loggedMessages;
        boolean debugMode = AnalyticsManager.debugMode;
      }
    }
    return vendorIds;
  }

  public final boolean isAutomaticProcess() {

    if (this.tcf == null) {
      HashSet<String> loggedMessages = DebugLog.loggedMessages;
      boolean debugMode = AnalyticsManager.debugMode;
      return false;
    }
    // A missing or unreadable "automaticProcess" makes getBoolean throw, which maps to false, the
    // same result as a missing tcf.
    try {
      return this.tcf.getBoolean("automaticProcess");
    } catch (JSONException e) {
      e.toString();
      e.getMessage();
      HashSet<String> loggedMessages = DebugLog.loggedMessages;
      boolean debugMode = AnalyticsManager.debugMode;
      return false;
    }

  }

  public final void saveToCache(Application appContext, AnalyticsProvider appContext2) {
    File cacheDir = new File(appContext.getFilesDir(), "daltalix");
    // The daltalix directory is created on first save so the file can be written into it.
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    File file = new File(cacheDir, TrackScrollCoroutine.getFilePrefix(appContext2).concat("config.dat"));

    if (this.json == null) {
      file.getName();
    } else {
      // Written to the path that loadCached reads back and checks with verifyChecksum.
      TrackScrollCoroutine.writeWithChecksum(file, this.json.toString());
    }
  }


  public static void clearCache(Application appContext, AnalyticsProvider appContext2) {
    File cacheDir = new File(appContext.getFilesDir(), "daltalix");
    // Without a daltalix directory there is nothing to delete, so the call is skipped.
    if (cacheDir.exists()) {
      TrackScrollCoroutine.deleteCacheFiles(
              new File(cacheDir, TrackScrollCoroutine.getFilePrefix(appContext2).concat("config.dat")));
    }
  }

  public final JSONObject json;

  public final Long configTtl;

  public final String configVersion;
  /**
   * Read from the "cache" key, not from a key named cacheDuration.
   */
  public final int cacheDuration;
  public final int maxBulkEvents;
  public final int hashing;
  public final JSONObject activeEvents;
  public final boolean offlineMode;
  public final JSONObject tcf;
}
