/*
 * An IllegalStateException subtype that carries only a message.
 */
package app.network2;

public final class PluginStateException extends IllegalStateException {
    public PluginStateException(String s) {
        super(s);
    }
}
