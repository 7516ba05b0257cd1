// Stand-in for Firebase Remote Config's config cache (the SDK is not served): a put hands the container's values to the config.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;

public final class ConfigCacheClient {
    private final Consumer<Map<String, String>> sink;

    public ConfigCacheClient(Consumer<Map<String, String>> sink) {
        this.sink = sink;
    }

    public Task<ConfigContainer> put(ConfigContainer container) {
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = container.getValues().keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, container.getValues().optString(key));
        }
        sink.accept(values);
        return Tasks.forResult(container);
    }
}
