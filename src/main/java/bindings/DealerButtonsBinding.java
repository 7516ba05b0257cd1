/*
 * Holds the dealer_buttons root and its three child views. bind() looks the children up once by
 * id, so callers reach them as fields. inflate() creates the layout and hands it to bind().
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import b1.ViewBinding;
import de.oblefen.net.R;

/**
 * View binding of dealer_buttons: a dealer tag's two buttons and its info text.
 */
public final class DealerButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView infoText;

    private DealerButtonsBinding(LinearLayout rootView, Button primaryButton, Button secondaryButton, TextView infoText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoText = infoText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DealerButtonsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout attributes are not applied against a
        // container, and the caller must attach it.
        return bind(inflater.inflate(R.layout.dealer_buttons, null, false));
    }

    public static DealerButtonsBinding bind(View view) {
        // The view must be the LinearLayout root, or the cast throws. An id that is not found
        // leaves its field null.
        return new DealerButtonsBinding((LinearLayout) view, view.findViewById(R.id.primaryButton),
                view.findViewById(R.id.secondaryButton), view.findViewById(R.id.infoText));
    }
}
