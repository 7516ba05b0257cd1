package app.network2;

import app.http.HookRegistry;
import app.http.PluginRegistry;
import app.http.PluginSet;
import app.headers.Plugin;

public final class DefaultPluginRegistry implements PluginRegistry {
    public final Plugin keys;
    public final HookRegistry hooks;
    public final PluginSet pluginsList;

    /**
     * Each registry gets its own plugin set, hooks and keys, so nothing is shared between
     * instances.
     */
    public DefaultPluginRegistry() {
        this.pluginsList = new PluginSet(0);
        this.hooks = new HookRegistry();
        this.keys = new Plugin();
    }

    @Override
    public final PluginSet getPlugins() { return this.pluginsList; }
}
