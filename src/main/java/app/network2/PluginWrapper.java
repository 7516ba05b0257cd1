/*
 * Holds one three-argument function in a final field, adding no behavior.
 */
package app.network2;

import app.functions.Function3;

public final class PluginWrapper {
    public final Function3 plugin;

    public PluginWrapper(Function3 function3) {
        this.plugin = function3;
    }
}
