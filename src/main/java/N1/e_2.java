// Glide's cache Key under R8's short name N1.e_2.
package N1;

public interface e_2 {
}
