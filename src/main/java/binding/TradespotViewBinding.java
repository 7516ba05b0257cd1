package binding;

import android.view.View;

/** Binding of layout_tradespot_view, which binds no variables: the layout is shown as it is. */
public final class TradespotViewBinding extends PlainLayoutBinding {
    public TradespotViewBinding(View root) {
        super(root);
    }
}
