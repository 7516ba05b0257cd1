// Stand-in for Coil's ResourceMetadata under its R8 name: the resource's density (c).
package v1;

public class o_2 {
    public int c;
}
