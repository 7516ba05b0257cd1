/*
 * Unchecked exception built from either a message or a wrapped cause.
 */
package app.bootstrap;

public final class InitException extends RuntimeException {
  public InitException(String message) {
    super(message);
  }

  public InitException(Throwable throwable) {
    super(throwable);
  }
}
