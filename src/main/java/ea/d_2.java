// Glide's DiskCache.Writer under R8's short name ea.d_2.
package ea;

public interface d_2 {
}
