package binding;

import android.view.View;

/** Binding of bottom_sheet_register, which binds no variables: the layout is shown as it is. */
public final class RegisterSheetBinding extends PlainLayoutBinding {
    public RegisterSheetBinding(View root) {
        super(root);
    }
}
