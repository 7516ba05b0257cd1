/*
 * Holds one shared instance, created once when the class is initialized.
 */
package app.di;

public final class EmptyCoroutineContext implements Key
{
    public static final EmptyCoroutineContext INSTANCE;

    static {
        INSTANCE = new EmptyCoroutineContext();
    }
}
