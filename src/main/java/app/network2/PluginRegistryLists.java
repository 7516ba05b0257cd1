/*
 * Two raw lists, plugins and hooks, both empty, and a flag starting true.
 */
package app.network2;

import java.util.ArrayList;

public final class PluginRegistryLists {
    public final ArrayList plugins = new ArrayList();
    public final ArrayList hooks = new ArrayList();
    public boolean enabled = true;
}
