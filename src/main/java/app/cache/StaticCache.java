/*
 * Provides one static, untyped HashMap shared across the whole process.
 */
package app.cache;

import java.util.HashMap;

public abstract class StaticCache {
    public static final HashMap entries = new HashMap<>();
}
