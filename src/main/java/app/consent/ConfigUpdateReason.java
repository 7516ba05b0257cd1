/*
 * Enum of the three reasons an SDK config is refreshed, each pairing a short code with a label.
 */
package app.consent;

/** A reason for SDK config update */
public enum ConfigUpdateReason {

  C1("C1", "TTL-Update"),
  C2("C2", "Default-Config-Fallback"),
  C3("C3", "Force-Config-Update");

  public final String code;
  public final String description;

  ConfigUpdateReason(String code, String description) {
    this.code = code;
    this.description = description;
  }

  @Override
  public String toString() {
    // For example, C3 prints as "C3(Force-Config-Update)".
    return code + "(" + description + ")";
  }
}
