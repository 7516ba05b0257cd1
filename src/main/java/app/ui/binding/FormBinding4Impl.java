/*
 * Builds a FormBinding4 by looking up each view by id under the given root, and stores a view
 * model when asked.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.account.AuthViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.R;

/** FormBinding4 over bottom_sheet_depot_form: the views by their ids; the state is kept as given. */
public final class FormBinding4Impl extends FormBinding4 {

    public FormBinding4Impl(View view) {
        // findViewById returns null for an id not under view, and casting null succeeds, so such a
        // view becomes a null field; a view of another type throws ClassCastException here.
        super(null, view,
                (MaterialButton) view.findViewById(R.id.depot_form_submit),
                (TextInputEditText) view.findViewById(R.id.depot_form_input),
                (MaterialTextView) view.findViewById(R.id.depot_form_message),
                (Group) view.findViewById(R.id.depot_form_content),
                (CircularProgressIndicator) view.findViewById(R.id.depot_form_progress),
                (MaterialButton) view.findViewById(R.id.depot_form_cancel),
                (TextInputLayout) view.findViewById(R.id.depot_form_input_layout));
        setRootTag(view);
    }

    @Override
    public void bindState(AuthViewModel authViewModel) {
        // Nothing here touches the views, and a null view model is stored like any other.
        this.uiState = authViewModel;
    }
}
