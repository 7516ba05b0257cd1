/*
 * Declares iteration, access to a value and an emptiness check.
 */
package app.shared;

public interface Sequence {
    app.base.BindingAdapters iterator();

    Object value();

    boolean isEmpty();
}
