/*
 * Holds one process-wide advertising ID info object in a public static field that any code can
 * overwrite.
 */
package app.cache;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public abstract class AdvertisingIdHolder {
    public static AdvertisingIdClient.Info advertisingInfo;
}
