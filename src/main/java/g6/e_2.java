// Open Measurement's CreativeType/Owner under R8's short name g6.e_2.
package g6;

public enum e_2 {
    NATIVE, JAVASCRIPT, NONE
}
