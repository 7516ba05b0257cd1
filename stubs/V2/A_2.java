// The data-binding runtime's ViewDataBinding.IncludedLayouts (stand-in in androidx/databinding) under the name V2.A_2.
package V2;

public class A_2 extends androidx.databinding.ViewDataBinding.IncludedLayouts {
    public A_2(int bindingCount) {
        super(bindingCount);
    }

    // The same R8 name is used for a transition orchestrator: delegate (b), state (c), view (d).
    public Object b;
    public Object c;
    public Object d;
}
