/*
 * Shares one factory that makes 4096-byte arrays (kind 0), passing 128 as its capacity.
 */
package codec.pool;

public abstract class Pools {
    public static final ObjectPoolFactory byteArrayPool = new ObjectPoolFactory(128, 0);
}
