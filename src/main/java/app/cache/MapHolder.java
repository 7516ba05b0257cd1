/*
 * Wraps a single HashMap created at construction. The kind argument only picks a switch branch,
 * and every branch, including unknown kinds, builds the same kind of map.
 */
package app.cache;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map;

    public MapHolder(int kind) {
        // Every kind starts with its own empty map
        switch (kind) {
            case 1:
                this.map = new HashMap<>();
                return;
            case 2:
                this.map = new HashMap<>();
                return;
            default:
                this.map = new HashMap<>();
                return;
        }
    }
}
