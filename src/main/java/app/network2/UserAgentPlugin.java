/*
 * Static holders for UserAgent: the logger category UserAgentCoroutine writes to, and a
 * PluginBridge definition built from ResourceProvider.DEFAULT and a b_2 option with 14.
 */
package app.network2;

import app.common.PluginBridge;
import app.core2.TypedHolder;
import app.logging.LoggerCategory;
import app.logging.LoggerFactory;

public abstract class UserAgentPlugin {
    public static final LoggerCategory pluginKey = LoggerFactory.builder().build().category("io.ktor.client.plugins.UserAgent");
    public static final TypedHolder pluginDefinition = PluginBridge.define("UserAgent", ResourceProvider.DEFAULT, new com.lorrefen.mobile_core.network.b_2(14));
}
