/*
 * Keeps one static logger category, named for ktor's DefaultRequest plugin, created at class load.
 */
package app.network2;

import app.logging.LoggerCategory;
import app.support.ViewBindings;

public abstract class DefaultRequestPlugin {
    public static final LoggerCategory pluginKey = ViewBindings.createLogger("io.ktor.client.plugins.DefaultRequest");
}
