/*
 * Holds one lazily made value, shared by two paths that both use double-checked locking on the
 * volatile value field. getDiskCache builds an image disk cache from the source's cache directory.
 * get pulls the value from the source. g, onComplete and onError overwrite the field directly.
 */
package cache;

import I2.k;

import Na.g_2;

import P9.P_2;

import R1.d_2;

import j2.f_2;

import java.io.File;

public final class LazyDiskCache implements g_2, j2.g_2 {
  /**
   * Volatile, so a value stored inside a synchronized block is seen by threads that do the
   * unlocked null check.
   */
  public volatile Object value;
  public final Object source;

  public LazyDiskCache(Object source) {
    this.source = source;
    // Starting value equals source, so getDiskCache and get return at once unless source is null.
    this.value = source;
  }

  /**
   * Leaves value null, so the first getDiskCache or get call builds it.
   */
  public LazyDiskCache(Object source, boolean lazy) {
    this.source = source;
  }

  @Override
  public void a(Oa.b_2 d) { }

  public final R1.a_2 getDiskCache() {
    if (this.value == null) {
      synchronized (this) {
        // The second check under the lock stops two threads that both saw null from building two
        // values.
        if (this.value == null) {
          File cacheDir = ((k) ((P_2) this.source).b).b.getCacheDir();
          File cacheParent = cacheDir == null ? null : new File(cacheDir, "image_manager_disk_cache");
          // A null cache dir, or a folder that neither exists nor can be made, skips d_2 and leads
          // to the fallback below.
          if (cacheParent != null
              && (cacheParent.isDirectory() || cacheParent.mkdirs())) {
            this.value = new d_2(cacheParent);
          }
        }

        // No usable cache directory: fall back to a default cache.
        if (this.value == null) {
          this.value = new A5.b_2(17);
        }
      }
    }
    return (R1.a_2) this.value;
  }

  @Override
  public void g(Object value) {
    this.value = value;
  }

  @Override
  public Object get() {
    if (this.value == null) {
      synchronized (this) {
        if (this.value == null) {
          // Source must be a j2.g_2 here. Its result goes through f_2.c with a not-null message
          // before it is stored.
          Object value = ((j2.g_2) this.source).get();
          f_2.c(value, "Argument must not be null");
          this.value = value;
        }
      }
    }
    return this.value;
  }
  @Override
  public void onComplete() {
    // After completion or error, value points back to source.
    this.value = this.source;
  }
  @Override
  public void onError(Throwable e) {
    this.value = this.source;
  }
}
