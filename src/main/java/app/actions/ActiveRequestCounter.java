package app.actions;

import java.util.concurrent.atomic.AtomicInteger;

import flow.MutableStateFlow;
import flow.SharedFlowFactory;
import counters.SyncCounter;
import tracking.NetworkRequestTracker;

/**
 * Counts active requests and exposes whether any of them are in progress.
 */
public final class ActiveRequestCounter {
  /**
   * Starts as false, meaning idle.
   */
  public final MutableStateFlow busyState =
      SharedFlowFactory.createState(false);
  public int activeCount;

  public ActiveRequestCounter() {
    super();
  }

  /** Resets the counter state and clears the busy state. */
  public final synchronized void reset() {
    // Clears both the local count and the shared counter. Both methods lock this object first and
    // then the counter, and keeping that order avoids deadlock.
    this.activeCount = 0;
    MutableStateFlow state = this.busyState;
    Boolean value = Boolean.FALSE;
    state.getClass();
    state.g(null, value);
    SyncCounter syncCounter = NetworkRequestTracker.counter;
    synchronized (syncCounter) {
      AtomicInteger signedValue = (AtomicInteger) syncCounter.count;
      signedValue.set(0);
    }
  }

  /**
   * Counts a request starting or ending.
   *
   * @param isNetwork true when a request starts, false when one ends
   */
  public final synchronized void trackRequest(boolean isNetwork) {
    int currentActiveCount = this.activeCount;
    if (isNetwork) {
      this.activeCount = currentActiveCount + 1;
      SyncCounter syncCounter = NetworkRequestTracker.counter;
      synchronized (syncCounter) {
        if (syncCounter.dirty) {
          // When dirty is set, a start first subtracts one and then adds one, so this start leaves
          // the shared count unchanged and clears the flag.
          syncCounter.dirty = false;
          ((AtomicInteger) syncCounter.count).decrementAndGet();
        }
        ((AtomicInteger) syncCounter.count).getAndIncrement();
      }
    } else {
      this.activeCount = currentActiveCount - 1;
      SyncCounter syncCounter = NetworkRequestTracker.counter;
      synchronized (syncCounter) {
        // The shared count never stays below 0, so an unmatched end leaves it at 0.
        if (((AtomicInteger) syncCounter.count).decrementAndGet() < 0) {
          ((AtomicInteger) syncCounter.count).set(0);
        }
      }
    }

    if (this.activeCount > 0) {
      MutableStateFlow state = this.busyState;
      Boolean value = Boolean.TRUE;
      state.getClass();
      state.g(null, value);
    } else if (this.activeCount <= 0) {
      // An unmatched end takes the count from 0 to -1. It is reset to 0 here, so the next start
      // makes it 1 and busy again.
      this.activeCount = 0;
      MutableStateFlow state = this.busyState;
      Boolean value = Boolean.FALSE;
      state.getClass();
      state.g(null, value);
    }
  }

  /** The name the data sources use for {@link #trackRequest}: true when a request starts, false when it ends. */
  public final void setLoading(boolean loading) {
    trackRequest(loading);
  }
}
