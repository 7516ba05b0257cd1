/*
 * Adapts one of four HttpApi setup steps to a single-argument Kotlin function, so one instance can
 * be passed wherever a Function1 configuration block is expected. The int given at construction
 * picks the step. invoke casts its argument to the type that step takes and always returns Unit.
 */
package de.oblefen.net.data.remote.service;

import kotlin.jvm.functions.Function1;

import app.network2.DefaultPluginRegistry;
import app.network2.PluginRegistryLists;
import app.network2.UserAgentHolder;

import io.ktor.client.plugins.auth.c_2;

import kotlin.Unit;

public final class HttpApiDispatcher implements Function1<Object, Object> {
    public final int kind;
    public final HttpApi api;

    public HttpApiDispatcher(HttpApi api, int i) {
        this.kind = i;
        this.api = api;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                HttpApi.setDefaultHeaders(api, (DefaultPluginRegistry) input);
                return Unit.INSTANCE;
            case 1:
                HttpApi.installBearerAuth(api, (c_2) input);
                return Unit.INSTANCE;
            case 2:
                HttpApi.setUserAgent(api, (UserAgentHolder) input);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 or 2 lands here. An argument that is not a
            // PluginRegistryLists throws ClassCastException from the cast.
            default:
                HttpApi.installResponseValidator(api, (PluginRegistryLists) input);
                return Unit.INSTANCE;
        }
    }
}
