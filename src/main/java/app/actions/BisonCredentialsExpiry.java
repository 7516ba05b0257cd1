package app.actions;

import java.util.concurrent.TimeUnit;

/**
 * Tracks the expiration logic for Bison API credentials. Provides a way to determine if the stored
 * credentials have passed their validity period (15 minutes).
 *
 * @param preferences Application preferences store for tracking time and local data.
 */
public final class BisonCredentialsExpiry {
  public final PrefsStore preferences;

  public BisonCredentialsExpiry(PrefsStore preferences) {
    this.preferences = preferences;
  }

  /**
   * Checks if the current Bison credentials are expired based on a 15-minute window.
   *
   * @return True if at least 15 minutes have passed since the stored timestamp, false otherwise
   *     or if no timestamp is stored.
   */
  public final boolean isCredentialsExpired() {
    boolean isExpired = true;
    // -1 is the sentinel for "no timestamp stored", and that case is treated as not expired.
    long creds =
        this.preferences.getLong("pref_key_bison_creds_expired", -1L);
    // No stored timestamp: the credentials are not considered expired.
    if (creds == -1L) {
      isExpired = false;
    } else {
      // Calculate the elapsed time since the timestamp was recorded.
      long elapsedMillis = System.currentTimeMillis() - creds;
      // toMinutes truncates: 14 min 59 s counts as 14 and is not expired, while exactly 15 min is
      // expired. A stored time in the future gives a negative value, which is not expired.
      long minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis);
      // Credentials are expired if 15 or more minutes have passed.
      isExpired = minutes >= 15;
    }
    return isExpired;
  }
}
