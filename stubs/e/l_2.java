// Stand-in for an androidx.activity internal (not reachable from the served AAR under this name): a holder of a one-shot runnable (b).
package e;

public class l_2 {
    public Runnable b;
}
