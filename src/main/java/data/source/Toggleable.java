/*
 * Single query for an enabled flag, returned as a Boolean object rather than a primitive.
 */
package data.source;

public interface Toggleable {
   Boolean isEnabled();
}
