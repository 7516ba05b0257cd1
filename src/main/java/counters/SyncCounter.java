package counters;

import java.util.concurrent.atomic.AtomicInteger;

/** A shared request count; callers lock it while they change count and dirty. */
public final class SyncCounter {
  public Object count = new AtomicInteger();
  public boolean dirty;
}
