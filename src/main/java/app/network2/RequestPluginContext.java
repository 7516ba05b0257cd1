/*
 * Read-only RequestContext over an HttpRequestBuilder, fixed at construction: the method, the
 * built Url and headers, and the builder's own attributes object. It has no coroutine context, so
 * asking for one always fails.
 */
package app.network2;

import app.coroutines.CoroutineContext2;
import app.http.Headers;
import app.http.HeadersImpl;
import app.http.HttpMethod;
import app.http.Url;
import net.jalvovia.client.HttpRequestBuilder;
import app.http.request.RequestContext;
import app.headers.Plugin;

public final class RequestPluginContext implements RequestContext {
    public final HttpMethod method;
    public final Url url;
    public final Plugin attributes;
    public final HeadersImpl headers;

    public RequestPluginContext(HttpRequestBuilder builder) {
        this.method = builder.method;
        // url and headers hold what build() returned at this moment, while attributes is the very
        // object the builder keeps, so later attribute changes on the builder show through here.
        this.url = builder.url.build();
        this.attributes = builder.attributes;
        this.headers = builder.headers.build();
    }

    @Override
    public final Url getUrl() {
        return this.url;
    }

    @Override
    public final HttpMethod getMethod() {
        return this.method;
    }

    @Override
    public final Plugin getAttributes() {
        return this.attributes;
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final CoroutineContext2 getCoroutineContext() {
        throw new IllegalStateException("Call is not initialized");
    }
}
