/*
 * Static helpers for refreshing a remote configuration, checksumming files, hashing strings,
 * reading network state and trimming JSON arrays. fetchConfig drives the main path: readExpiryDate
 * loads a serialized Date from the provider's file under getCacheFile. Once that date has passed,
 * fetchConfig posts a JSON payload to getConfigUrl and parses or reuses the reply through
 * SdkConfig. Each outcome records a new expiry through getExpiryDate and writeExpiryDate.
 * writeWithChecksum, writeChecksum and verifyChecksum share a sidecar file named by
 * getChecksumFile, holding an MD5 digest of the text followed by CHECKSUM_SALT. The expiry file is
 * the shared state; its read and write methods are synchronized on the class.
 */
package app.consent;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

import app.collections.StringHelper;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.AnalyticsTracker;

/**
 * Holds only static members and is used through its class name.
 */
public abstract class TrackScrollCoroutine
{

    // Salt appended to the data before its checksum is computed
    public static final byte[] CHECKSUM_SALT = {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
    };
    
    
    /**
     * Returns true once both the checksum file and the text file are written, and false if either
     * write throws.
     */
    public static boolean writeWithChecksum(File file, String configText)
    {
        try
        {
            // The checksum is written before the text, so if the text write then fails, the
            // sidecar matches text that never reached the file, and verifyChecksum on what is on
            // disk returns false.
            TrackScrollCoroutine.writeChecksum(file, configText);
            try (final BufferedWriter bw = new BufferedWriter(new FileWriter(file)))
            {
                bw.write(configText);
                bw.flush();
            }
            file.getName();
            
            return true;
        }
        catch (IOException e)
        {
            e.toString();
            file.getName();
            e.getMessage();
            
            return false;
        }
        catch (Exception e)
        {
            e.toString();
            file.getName();
            e.getMessage();
            
            return false;
        }
    }
    
    /**
     * Returns the 16-byte MD5 digest of the input, or null if the digest can't be computed;
     * callers must handle null.
     */
    public static byte[] md5(byte[] input)
    {
        MessageDigest messageDigest = null;
        try
        {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input);
            return messageDigest.digest();
        }
        catch (final Exception e)
        {
            if (AnalyticsManager.debugMode)
            {
                e.toString();
                e.getMessage();
                HashSet tags = DebugLog.loggedMessages;
            }
            
            return null;
        }
    }
    
    /**
     * Returns the MD5 of the string's default-charset bytes as 32 lowercase hex digits. A null
     * input, a null digest or a formatting failure each yield an empty string.
     */
    public static String md5Hex(String str)
    {
        String stringBuffer;
        if (str != null)
        {
            final byte[] digest = TrackScrollCoroutine.md5(str.getBytes());
            if (digest != null)
            {
                try
                {
                    final StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < digest.length; ++i)
                    {
                        // A Byte argument prints unsigned as two digits, so 0x0f gives "0f" and -1
                        // gives "ff".
                        sb.append(String.format("%02x", digest[i]));
                    }
                    stringBuffer = sb.toString();
                }
                catch (final Exception e)
                {
                    if (AnalyticsManager.debugMode)
                    {
                        e.toString();
                        e.getMessage();
                        HashSet tags = DebugLog.loggedMessages;
                    }
                    
                    return "";
                }
            }
            else
            {
                stringBuffer = "";
            }
        }
        else
        {
            stringBuffer = "";
        }
        
        return stringBuffer;
    }
    
    /**
     * Returns a config, downloading a fresh one only when the stored expiry has passed. Otherwise,
     * or after any failure, it falls back first to the cached config and then to the bundled one.
     */
    public static SdkConfig fetchConfig(final Application application, final AnalyticsProvider provider)
    {
        Date expiryDate = TrackScrollCoroutine.readExpiryDate(application, provider);
        // With no expiry file, readExpiryDate returns the epoch, so the first call always
        // downloads.
        if (new Date().after(expiryDate))
        {
            HttpURLConnection connection = null;
            DebugLog.logDebug("Cached config has expired on " + DateUtil.format(expiryDate));
    
            JSONObject payload;
            try
            {
                AnalyticsTracker tracker = new AnalyticsTracker(application, provider);
                tracker.prepare();
                tracker.buildPayload();
                payload = (JSONObject) tracker.payload;
                // The key is added after buildPayload, so it overwrites any value the tracker put
                // there.
                payload.put("protocolVersion", 1);
            }
            catch (Exception e)
            {
                DebugLog.logInfo(String.format("<%s> %s while building config file request: %s", provider, e, e.getMessage()));
    
                // When no request body can be built, the download is skipped and SdkConfig.load
                // decides the result.
                return SdkConfig.load(application, provider);
            }
            try
            {
                final String url = getConfigUrl(provider);
                DebugLog.logWarning(String.format("<%s> Downloading current IOLib config file... (" + url + ")", provider));
                // setDoOutput(true) turns the request into a POST carrying the JSON body. The
                // connection is wrapped for Firebase Performance monitoring.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                connection.setDoOutput(true);
                connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
                connection.setRequestProperty("Content-type", "application/json");
                final String payloadStr = payload.toString();
                DebugLog.logVerbose("JSON payload: " + payloadStr);
                final OutputStream os = connection.getOutputStream();
                // The body is sent as UTF-8, whatever the platform's default charset.
                os.write(payloadStr.getBytes("UTF-8"));
                os.flush();
                os.close();
                final int responseCode = connection.getResponseCode();
                DebugLog.logDebug("HTTP status code: " + responseCode);
                final String errorCode = connection.getHeaderField("IOLError");
                if (errorCode != null)
                {
                    boolean debugMode = AnalyticsManager.debugMode;
                }
                // Only a 2xx reply is parsed and cached; its body goes through decodedInputStream
                // so a compressed reply is inflated first.
                if (responseCode >= 200 && responseCode < 300)
                {
                    final InputStream in = decodedInputStream(connection);
                    final SdkConfig config = SdkConfig.parse(in, provider);
                    config.saveToCache(application, provider);
                    DebugLog.logWarning("<" + provider.id + "> Download successful. New config file has been cached.");
                    // Beyond logging, getExpiryDate also writes the new expiry. Removing this line
                    // would leave the old date in place and force a download on every call.
                    // Example: a configTtl of 3600 gives a date one hour ahead.
                    DebugLog.logDebug(String.format("<%s> New config file will be valid until " + DateUtil.format(TrackScrollCoroutine.getExpiryDate(application, config.configTtl, provider)), provider.id));
                    return config;
    
                }
                else
                {
                    // A 304 means the stored config is current: it is reloaded, and the
                    // getExpiryDate call inside the log message renews its expiry.
                    if (responseCode == 304)
                    {
                        DebugLog.logWarning("<" + provider + "> Cached config is up to date.");
                        SdkConfig config = SdkConfig.load(application, provider);
                        DebugLog.logDebug(String.format("<%s> Updating config expiration date. Current config file will be valid until " + DateUtil.format(TrackScrollCoroutine.getExpiryDate(application, config.configTtl, provider)), provider.id));
                        return config;
                    }
                    else
                    {
                        // Any other status writes an expiry one day ahead (86400 seconds is the
                        // upper clamp), so no retry happens before then. Control then reaches the
                        // cache fallback.
                        DebugLog.logInfo(String.format("<%s> Error fetching current config file. Will try again, but not before " + DateUtil.format(TrackScrollCoroutine.getExpiryDate(application, 86400L, provider)), provider.id));
                    }
                }
            }
            catch (MalformedURLException e)
            {
                DebugLog.logInfo(String.format("<%s> %s when creating url for sending events:%s", provider.id, e, e.getMessage()));
            }
            catch (IOException e)
            {

            }
            catch (JSONException e)
            {
                DebugLog.logInfo(String.format("<%s> %s while parsing config file from server: %s", provider.id, e, e.getMessage()));
            }
            catch (NoSuchElementException e)
            {
                DebugLog.logInfo(String.format("<%s> %s while parsing config file from server: %s", provider.id, e, e.getMessage()));
            }
            catch (Exception e)
            {
                DebugLog.logInfo(String.format("<%s> %s while fetching/parsing config file from server: %s", provider.id, e, e.getMessage()));
            }
            catch (AssertionError e)
            {
                DebugLog.logError(e + " while fetchConfigFile()");
            }
            finally
            {
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
            // Reached after any non-2xx, non-304 status or a caught failure; the method continues
            // to the cache lookup below.
            DebugLog.logError("<" + provider.id + "> Download failed, trying to get config cache file.");
        }
        else
        {
            DebugLog.logDebug(String.format("<%s> Cached config is still valid (until " + DateUtil.format(expiryDate) + ")", provider.id));
        }

        try
        {
            // Also reached directly when the stored expiry is still in the future.
            return SdkConfig.loadCached(application, provider);
        }
        catch (FileNotFoundException e)
        {
            // No cached config yet; the bundled one is used below
        }
        catch (Exception e)
        {
            if (AnalyticsManager.debugMode)
            {
                e.toString();
                e.getMessage();
            }
        }

        // Last resort when no cached config can be read.
        return SdkConfig.loadBundled(application, provider);
    }


    public static String lastConfig;
    

    /**
     * Returns the SHA-256 hex of a string built by StringHelper.builderOf(input) with the SHA-256
     * hex of the reversed input appended. For "abc", the inner hash is taken over "cba". Null
     * input gives an empty string.
     */
    public static String hashWithReversed(final String input)
    {
        String string = "";
        if (input != null)
        {
            final StringBuilder sb = new StringBuilder(input);
            string = TrackScrollCoroutine.sha256Hex(StringHelper.builderOf(input).append(TrackScrollCoroutine.sha256Hex(sb.reverse().toString())).toString());
        }
        return string;
    }
    
    /**
     * Returns the SHA-256 of the default-charset bytes as 64 lowercase hex digits. Null input or
     * any failure gives an empty string, never null.
     */
    public static String sha256Hex(final String input)
    {
        String hexString = "";
        if (input != null)
        {
            final byte[] bytes = input.getBytes();
            byte[] digest = null;
            try
            {
                final MessageDigest instance = MessageDigest.getInstance("SHA-256");
                instance.update(bytes);
                digest = instance.digest();
            }
            catch (final Exception e)
            {
                if (AnalyticsManager.debugMode)
                {
                    e.toString();
                    e.getMessage();
                    HashSet tags = DebugLog.loggedMessages;
                }
            }
            if (digest != null)
            {
                try
                {
                    final StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < digest.length; ++i)
                    {
                        sb.append(String.format("%02x", digest[i]));
                    }
                    hexString = sb.toString();
                }
                catch (final Exception e)
                {
                    if (AnalyticsManager.debugMode)
                    {
                        e.toString();
                        e.getMessage();
                        HashSet tags = DebugLog.loggedMessages;
                    }
                }
            }
        }

        return hexString;
    }
    
    /**
     * Deletes the file and its ".crc" sidecar, each only if present. A null file is a no-op, and
     * failures are swallowed.
     */
    public static void deleteCacheFiles(File file)
    {
        if (file == null)
        {
            return;
        }
        try
        {
            final File checksumFile = getChecksumFile(file);
            if (file.exists())
            {
                file.delete();
            }
            if (checksumFile.exists())
            {
                checksumFile.delete();
            }
        }
        catch (Exception e)
        {
            e.toString();
            file.getName();
            e.getMessage();
        }
    }
    
    /**
     * Maps each of the two known providers to its endpoint; any other provider gets an empty
     * string, which later makes new URL throw MalformedURLException in fetchConfig.
     */
    public static String getConfigUrl(final AnalyticsProvider provider)
    {
        if (provider == AnalyticsProvider.SZM)
        {
            return "https://config.ioam.de/appcfg.php";
        }
        if (provider == AnalyticsProvider.OEWA)
        {
            return "https://config-at.iocnt.net/appcfg.php";
        }
        return "";
    }

    /**
     * Creates the subdirectory under the app's files directory on demand. It names the file by
     * provider prefix plus "config.ttl", e.g. "szm_config.ttl"; this file holds the serialized
     * expiry Date.
     */
    public static File getCacheFile(Context context, final AnalyticsProvider provider)
    {
        final File filesDir = context.getFilesDir();
        final File directory = new File(filesDir, "daltalix");
        if (!directory.exists())
        {
            directory.mkdirs();
        }
        File cacheFile = new File(directory, TrackScrollCoroutine.getFilePrefix(provider).concat("config.ttl"));
        return cacheFile;
    }
    
    /**
     * The sidecar path is the full path plus ".crc", e.g. ".../szm_config.ttl" gives
     * ".../szm_config.ttl.crc". It holds an MD5 digest.
     */
    public static File getChecksumFile(File cacheFile)
    {
        return new File(cacheFile.getAbsolutePath()+".crc");
    }
    
    /**
     * An unknown provider gets no prefix, so its file name is just "config.ttl".
     */
    public static String getFilePrefix(final AnalyticsProvider provider)
    {
        if (provider == AnalyticsProvider.SZM)
        {
            return "szm_";
        }
        if (provider == AnalyticsProvider.OEWA)
        {
            return "oewa_";
        }
        return "";
    }
    
    /**
     * Clamps the lifetime to 10 seconds through one day, adds it to now, persists the date and
     * returns it. seconds must not be null, since unboxing it would throw.
     */
    public static Date getExpiryDate(Application application, Long seconds, AnalyticsProvider provider)
    {
        final long millis = seconds * 1000L;
        long expiryTime;
        // Keep the lifetime between 10 seconds and one day
        if (millis < 10000L)
        {
            expiryTime = 10000L;
        }
        else if (millis > 86400000L)
        {
            expiryTime = 86400000L;
        }
        else
        {
            expiryTime = millis;
        }
        // Examples: 5 seconds becomes 10,000 ms; 3600 stays 3,600,000 ms; 200,000 seconds is cut
        // to 86,400,000 ms.
        final Date date = new Date(System.currentTimeMillis() + expiryTime);
        TrackScrollCoroutine.writeExpiryDate(application, date, provider);
        return date;
    }
    
    /**
     * Maps the active network's platform type to a Level2. It returns INVALID without the
     * ACCESS_NETWORK_STATE permission and DISABLED when nothing is connected.
     */
    public static final Level2 getNetworkType(Context context)
    {
        context = context.getApplicationContext();
        // Without the permission the type can't be read.
        if (context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) == PackageManager.PERMISSION_DENIED)
        {
            DebugLog.warnPermissionNeeded("retrieve the type of the current connection.");
            return Level2.INVALID;
        }
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
        {
            final int type = activeNetworkInfo.getType();
            // Types -1, Integer.MIN_VALUE, 0 (ConnectivityManager.TYPE_MOBILE) and 1 (TYPE_WIFI)
            // map to fixed constants.
            if (type == -1)
            {
                return Level2.DISABLED;
            }
            if (type == Integer.MIN_VALUE)
            {
                return Level2.INVALID;
            }
            if (type == 0)
            {
                return Level2.ENABLED;
            }
            if (type == 1)
            {
                return Level2.LIMITED;
            }
            // Other type numbers get one Level2 each, created on first sight and stored in the
            // shared SparseArray, so repeated calls with the same type return the same instance.
            final SparseArray byType = Level2.instancesByValue;
            Level2 level2;
            if ((level2 = (Level2) byType.get(type)) == null)
            {
                level2 = new Level2(type);
                byType.put(type, (Object)level2);
            }
            return level2;
        }
        else
        {
            return Level2.DISABLED;
        }
    }
    
    /**
     * Reports whether an active network is connected.
     */
    public static final boolean isNetworkConnected(Application application)
    {
        final Context context = application.getApplicationContext();
        if (context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) == PackageManager.PERMISSION_DENIED)
        {
            DebugLog.warnPermissionNeeded("retrieve the connectivity of the active connection.");
            // Without the permission the state can't be read, so it answers true and callers
            // proceed as if online.
            return true;
        }
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null)
        {
            if (activeNetworkInfo.isConnected())
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Keeps entries whose "timestamp" (seconds) is within maxAgeSeconds of now. An entry without
     * one counts as 0, and so as too old.
     */
    public static final JSONArray filterByAge(final JSONArray array, final int maxAgeSeconds)
    {
        final JSONArray recent = new JSONArray();
        if (array.length() == 0)
        {
            return recent;
        }
        if (AnalyticsManager.debugMode)
        {
            array.length();
            HashSet tags = DebugLog.loggedMessages;
        }
        try
        {
            // Example: now 350 and maxAgeSeconds 100 give a threshold of 250.
            final long threshold = System.currentTimeMillis() / 1000L - maxAgeSeconds;
            final JSONObject first = array.optJSONObject(0);
            // If the first entry is fresh, or not a JSON object, the input array itself is
            // returned, not a copy, and in its original order.
            if (first == null || first.optLong("timestamp", 0L) >= threshold)
            {
                return array;
            }
            // Walks from the end and stops at the first too-old entry, so only a trailing run is
            // kept, newest first. With timestamps [100, 200, 300] and threshold 150, the result is
            // [300, 200].
            for (int i = array.length() - 1; i >= 0; --i)
            {
                final JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject.optLong("timestamp", 0L) < threshold)
                {
                    break;
                }
                recent.put((Object)jsonObject);
            }
        }
        catch (JSONException e)
        {
            if (AnalyticsManager.debugMode)
            {
                e.toString();
                e.getMessage();
            }
        }
        catch (Exception e)
        {
            if (AnalyticsManager.debugMode)
            {
                e.toString();
                e.getMessage();
            }
        }
        // A JSON failure mid-walk leaves whatever was collected so far, possibly nothing.
        if (recent.length() == 0)
        {
            if (!AnalyticsManager.debugMode)
            {
                return recent;
            }
            array.length();
            final HashSet tags = DebugLog.loggedMessages;
        }
        else if (AnalyticsManager.debugMode)
        {
            array.length();
            recent.length();
            final HashSet tags = DebugLog.loggedMessages;
            recent.length();
            array.length();
        }
        return recent;
    }
    
    /**
     * Concatenates the arrays in argument order into a new array. If reading one array throws, for
     * example because it is null, the items already copied from it stay and the loop moves on to
     * the next array.
     */
    public static JSONArray mergeArrays(final JSONArray... arrays)
    {
        JSONArray merged;
        JSONArray source;
        int i;
        for (merged = new JSONArray(), source = null, i = 0; i < arrays.length; ++i)
        {
            source = arrays[i];
            try
            {
                for (int j = 0; j < source.length(); ++j)
                {
                    merged.put(source.get(j));
                }
            }
            catch (JSONException e)
            {
                if (AnalyticsManager.debugMode)
                {
                    e.toString();
                    e.getMessage();
                    HashSet tags = DebugLog.loggedMessages;
                }
            }
            catch (Exception e)
            {
                if (AnalyticsManager.debugMode)
                {
                    e.toString();
                    e.getMessage();
                    HashSet tags = DebugLog.loggedMessages;
                }
            }
        }
        return merged;
    }
    
    /**
     * Reads the expiry Date written by writeExpiryDate. A missing, unreadable or non-Date file
     * yields the epoch, which fetchConfig treats as expired. Both methods are synchronized on the
     * class, so they don't interleave.
     */
    public static synchronized Date readExpiryDate(Context context, AnalyticsProvider provider)
    {
        Date date = new Date(0L);
        try (final ObjectInputStream ois = new ObjectInputStream(new FileInputStream(TrackScrollCoroutine.getCacheFile(context, provider))))
        {
            // A failed cast throws before the assignment, so date keeps the epoch.
            date = (Date) ois.readObject();
        }
        catch (FileNotFoundException e)
        {
            return date;
        }
        catch (Exception e)
        {
            if (AnalyticsManager.debugMode)
            {
                e.toString();
                HashSet tags = DebugLog.loggedMessages;
            }
            return date;
        }
        return date;
    }
    
    /**
     * Rebuilds the digest exactly as writeChecksum does, MD5 over the default-charset text bytes
     * followed by CHECKSUM_SALT, and compares it with the sidecar's bytes. Any failure, including
     * a missing sidecar, gives false.
     */
    public static boolean verifyChecksum(File file, String data)
    {
        try
        {
            final File crcFile = TrackScrollCoroutine.getChecksumFile(file);
            final RandomAccessFile rfl = new RandomAccessFile(crcFile, "r");
            // The whole sidecar is read; a valid one is 16 bytes long.
            final byte[] bytes = new byte[(int) rfl.length()];
            rfl.readFully(bytes);
            rfl.close();
            ByteArrayOutputStream contentAndChecksum1 = new ByteArrayOutputStream();
            contentAndChecksum1.write(data.getBytes());
            contentAndChecksum1.write(TrackScrollCoroutine.CHECKSUM_SALT);
            // If md5 returns null, Arrays.equals compares against null and the result is false.
            final boolean arrayEquals = Arrays.equals(bytes, md5(contentAndChecksum1.toByteArray()));
            file.getName();
            crcFile.getName();
            return arrayEquals;
        }
        catch (FileNotFoundException e)
        {
            e.getMessage();
            return false;
        }
        catch (IOException e)
        {
            e.getMessage();
            return false;
        }
        catch (Exception e)
        {
            e.getMessage();
            return false;
        }
    }
    
    /**
     * True if every bit of some element is also set in flag. For src {0b0101, 0b1000} and flag
     * 0b0111, the first matches. A zero element always matches; an empty array gives false.
     */
    public static boolean containsFlags(final int[] src, final int flag)
    {
        for (int i = 0; i < src.length; ++i)
        {
            if ((flag & src[i]) == src[i])
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Replaces the provider's expiry file with the serialized date, swallowing failures; a failed
     * write leaves readExpiryDate to fall back to the epoch or the old date.
     */
    public static synchronized void writeExpiryDate(Application application, Date date, AnalyticsProvider provider)
    {
        try (ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(TrackScrollCoroutine.getCacheFile(application, provider))))
        {
            os.writeObject(date);
        }
        catch (Exception e)
        {
            if (AnalyticsManager.debugMode)
            {
                e.toString();
                HashSet tags = DebugLog.loggedMessages;
            }
        }
    }
    
    /**
     * The reply's body: a gzip or deflate Content-Encoding is decompressed; any other encoding is
     * read as is.
     */
    static InputStream decodedInputStream(URLConnection connection) throws IOException
    {
        final InputStream in = connection.getInputStream();
        if ("gzip".equals(connection.getContentEncoding()))
        {
            return new GZIPInputStream(in);
        }
        if ("deflate".equals(connection.getContentEncoding()))
        {
            return new InflaterInputStream(in);
        }
        return in;
    }

    /**
     * Writes the MD5 of the text bytes plus CHECKSUM_SALT to the sidecar, replacing its contents.
     * Changing the charset or byte order here requires the same change in verifyChecksum, or every
     * check fails.
     */
    public static void writeChecksum(File file, String data) throws IOException
    {
        final File crcFile = getChecksumFile(file);
        try (FileOutputStream fos = new FileOutputStream(crcFile))
        {
            ByteArrayOutputStream contentAndChecksum1 = new ByteArrayOutputStream();
            contentAndChecksum1.write(data.getBytes());
            contentAndChecksum1.write(CHECKSUM_SALT);
            fos.write(md5(contentAndChecksum1.toByteArray()));
        }
        crcFile.getName();
    }
}
