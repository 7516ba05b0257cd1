/*
 * Stores one string key, its string value and a millisecond timestamp, all final and fixed at
 * construction.
 */
package telemetry;

/**
 * A key-value pair with a timestamp.
 */
public final class TimestampedValue {

  public final String key;

  public final String value;

  public final long timestampMillis;

  public TimestampedValue(String key, String value, long timestampMillis) {
    this.key = key;
    this.value = value;
    this.timestampMillis = timestampMillis;
  }
}
