/*
 * Pool that hands out objects with acquire and takes them back with release, and can be closed.
 */
package codec.pool;

public interface Pool extends AutoCloseable {
    Object acquire();

    void release(Object obj);
}
