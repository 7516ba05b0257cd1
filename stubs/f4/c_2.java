// Stand-in for an androidx transition internal under its R8 name: the delegate that ends a transition (b).
package f4;

public class c_2 {
    public void b(b_2 state, android.view.View view, boolean ended) {
    }
}
