/*
 * Static holders for HttpPlainText: a logger category, and a plugin definition from
 * PluginBridge.define built from its name, EInstanceFactoryKt.getInstance() and a b_2 option
 * constructed with 9.
 */
package app.network2;

import app.common.PluginBridge;
import app.core2.TypedHolder;
import app.logging.LoggerCategory;
import app.logging.LoggerFactory;

public abstract class HttpPlainTextPlugin {
    public static final LoggerCategory pluginKey = LoggerFactory.builder().build().category("io.ktor.client.plugins.HttpPlainText");
    public static final TypedHolder pluginDefinition = PluginBridge.define("HttpPlainText", EInstanceFactoryKt.getInstance(), new com.lorrefen.mobile_core.network.b_2(9));
}
