/*
 * Unchecked exception type that declares no members of its own.
 */
package app.actions;

public final class RatingFlowException extends RuntimeException {

}
