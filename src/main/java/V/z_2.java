// A provider under R8's short name V.z_2: get the value.
package V;

public interface z_2 {
    Object get();
}
