package telemetry;

/** Timing details of a specific request. */
public final class RequestTiming {

  /** The request id. */
  public final String requestId;

  /** The request position. */
  public final int position;

  /** The time elapsed in milliseconds. */
  public final long timeElapsedMillis;

  public RequestTiming(String requestId, int position, long timeElapsedMillis) {
    this.requestId = requestId;
    this.position = position;
    this.timeElapsedMillis = timeElapsedMillis;
  }

  @Override
  public String toString() {
    // Produces output such as "requestId: a, position: 2, timeElapsedMillis: 15".
    return "requestId: " + requestId + ", position: " + position
        + ", timeElapsedMillis: " + timeElapsedMillis;
  }
}
