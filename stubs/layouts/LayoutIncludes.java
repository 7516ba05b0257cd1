// The data-binding runtime's ViewDataBinding.IncludedLayouts (stand-in in androidx/databinding) under the name layouts.LayoutIncludes.
package layouts;

public class LayoutIncludes extends androidx.databinding.ViewDataBinding.IncludedLayouts {
    public LayoutIncludes(int bindingCount) {
        super(bindingCount);
    }
}
