/*
 * Carries a consent form error message, which is fixed at construction.
 */
package consent;

public final class ConsentFormError {
  public final String message;

  public ConsentFormError(String message) {
    this.message = message;
  }
}
