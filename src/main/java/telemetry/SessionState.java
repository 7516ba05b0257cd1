package telemetry;

/** Represents the state of a session. */
public final class SessionState {

  public SessionState() {
  }

  /**
   * Until these fields are assigned, they hold null, 0 and false.
   */
  public String sessionId;

  public long lastUpdateMillis;

  public boolean active;
}
