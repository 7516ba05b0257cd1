/*
 * Keeps one static logger category, named for ktor's defaultTransformers plugin, created at class
 * load.
 */
package app.network2;

import app.logging.LoggerCategory;
import app.support.ViewBindings;

public abstract class DefaultTransformersPlugin {
    public static final LoggerCategory pluginKey = ViewBindings.createLogger("io.ktor.client.plugins.defaultTransformers");
}
