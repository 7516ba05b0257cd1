/*
 * Static holders for the request lifecycle plugin: a logger category and a definition named
 * "RequestLifecycle" built by PluginBridge.define from a ConstantFactory and a b_2 option.
 */
package app.network2;

import app.common.PluginBridge;
import app.core2.TypedHolder;
import app.logging.LoggerCategory;
import app.logging.LoggerFactory;

public abstract class RequestLifecyclePlugin {
    public static final LoggerCategory pluginKey = LoggerFactory.builder().build().category("io.ktor.client.plugins.HttpRequestLifecycle");
    public static final TypedHolder plugin;

    static {
        com.lorrefen.mobile_core.network.b_2 option = new com.lorrefen.mobile_core.network.b_2(11);
        plugin = PluginBridge.define("RequestLifecycle", new data.ConstantFactory(0), option);
    }
}
