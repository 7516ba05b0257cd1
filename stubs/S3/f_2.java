// Stand-in for material's SideSheetBehavior.StateSettlingTracker under its R8 name: pending flag (c), behavior (e),
// target state (b) and continueSettlingToState (a).
package S3;

public class f_2 {
    public boolean c;
    public Object e;
    public int b;

    public void a(int targetState) {
    }
}
