// Stand-in for a material end-icon delegate under its R8 name: t(animate) refreshes the icon.
package r4;

public class c_2 {
    public void t(boolean animate) {
    }
}
