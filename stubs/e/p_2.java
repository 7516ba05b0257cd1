// Stand-in for an androidx.activity internal under its R8 name: the posted step a(p_2) runs.
package e;

public class p_2 {
    /** The posted step; nothing is pending in this stand-in. */
    public static void a(p_2 target) {
    }
}
