/*
 * Two shared ObjectPoolFactory instances, created once when the class loads, both built with 1000
 * as the first argument and differing only in the second.
 */
package app.stream;

import codec.pool.ObjectPoolFactory;

public abstract class BufferPools {
    public static final ObjectPoolFactory poolA;
    public static final ObjectPoolFactory poolB;

    static {
        ObjectPoolFactory firstFactory = new ObjectPoolFactory(1000, 2);
        poolA = firstFactory;
        ObjectPoolFactory secondFactory = new ObjectPoolFactory(1000, 1);
        poolB = secondFactory;
    }
}
