package tracking;

import counters.SyncCounter;

/** The app-wide count of running network requests. */
public final class NetworkRequestTracker {
  public static final SyncCounter counter = new SyncCounter();

  private NetworkRequestTracker() {}
}
