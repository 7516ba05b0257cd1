package app.network2;

import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpMessageBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.util.Attributes;
import io.ktor.util.AttributesJvmKt;

/**
 * ktor's DefaultRequest builder (headers, url and attributes) under the name the code uses; ktor's
 * own constructor is internal.
 */
public final class DefaultPluginRegistry implements HttpMessageBuilder {
    public final Attributes keys;
    public final URLBuilder hooks;
    public final HeadersBuilder pluginsList;

    /**
     * Each registry gets its own plugin set, hooks and keys, so nothing is shared between
     * instances.
     */
    public DefaultPluginRegistry() {
        this.pluginsList = new HeadersBuilder(0);
        this.hooks = new URLBuilder();
        this.keys = AttributesJvmKt.Attributes(true);
    }

    @Override
    public final HeadersBuilder getHeaders() { return this.pluginsList; }
}
