/*
 * Plugin type contract: create one from a block, install it on an HttpClient, and give its key.
 */
package app.network2;

import kotlin.jvm.functions.Function1;
import app.http.client.HttpClient;
import app.headers.PluginKey;

public interface PluginHandler {
    void install(Object obj, HttpClient httpClient);

    Object createPlugin(Function1 block);

    PluginKey getKey();
}
