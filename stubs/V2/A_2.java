// The data-binding runtime's ViewDataBinding.IncludedLayouts (stand-in in androidx/databinding) under the name V2.A_2.
package V2;

public class A_2 extends androidx.databinding.ViewDataBinding.IncludedLayouts {
    public A_2(int bindingCount) {
        super(bindingCount);
    }

    /*
     * The TS payload code (TypedDelegate) uses the same short name for ExoPlayer's EsInfo and its
     * passthrough section reader: b the language or MIME type, c the DVB subtitle infos, d the
     * descriptor bytes (held in the fields below).
     */

    public A_2(String mimeType) {
        super(0);
        this.b = mimeType;
    }
    // The same R8 name is used for a transition orchestrator: delegate (b), state (c), view (d).
    public Object b;
    public Object c;
    public Object d;
}
