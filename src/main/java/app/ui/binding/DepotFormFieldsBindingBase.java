/*
 * Abstract binding for a form backed by an AuthViewModel. It holds fifteen views (buttons, a
 * checkbox, two text inputs with their layouts, several text views, an icon, a row container and a
 * progress indicator) plus a view model reference. A concrete subclass supplies the flag handling
 * and setViewModel. The constructor only stores the views it receives, and inflate goes through
 * DataBindingUtil, which creates the concrete binding class for the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.account.AuthViewModel;
import bindingcore.BaseBinding;
import bindingcore.BindingComponent;

public abstract class DepotFormFieldsBindingBase extends BaseBinding {
    public static final int NONE;
    /**
     * The only non-final field; it starts as null and is not set by this class.
     */
    public AuthViewModel viewModel;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final MaterialCheckBox termsCheckBox;
    public final TextInputEditText buyingPriceInput;
    public final TextInputEditText quoteInput;
    public final MaterialTextView statusView;
    public final ImageView iconView;
    public final LinearLayout rowContainer;
    public final MaterialButton confirmButton;
    public final ConstraintLayout rootLayout;
    public final CircularProgressIndicator progressIndicator;
    public final TextInputLayout exchangeLayout;
    public final TextInputLayout dateLayout;
    public final MaterialTextView titleView;
    public final MaterialTextView headerView;

    static {
        NONE = 0;
    }

    /**
     * Each argument is stored as-is in the field for its role, and nothing is checked for null;
     * the checkBox argument becomes termsCheckBox.
     */
    public DepotFormFieldsBindingBase(BindingComponent dataBindingComponent,
                                      View root, MaterialButton cancelButton, MaterialButton saveButton,
                                      MaterialCheckBox checkBox, TextInputEditText buyingPriceInput,
                                      TextInputEditText quoteInput, MaterialTextView statusView,
                                      ImageView iconView, LinearLayout rowContainer, MaterialButton confirmButton,
                                      ConstraintLayout rootLayout, CircularProgressIndicator progressIndicator,
                                      TextInputLayout exchangeLayout, TextInputLayout dateLayout,
                                      MaterialTextView titleView, MaterialTextView headerView) {
        // Reserves two observed field slots for the concrete binding's registrations.
        super(2, root, dataBindingComponent);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.termsCheckBox = checkBox;
        this.buyingPriceInput = buyingPriceInput;
        this.quoteInput = quoteInput;
        this.statusView = statusView;
        this.iconView = iconView;
        this.rowContainer = rowContainer;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.exchangeLayout = exchangeLayout;
        this.dateLayout = dateLayout;
        this.titleView = titleView;
        this.headerView = headerView;
    }

    /**
     * Takes an AuthViewModel, the same type as viewModel.
     */
    public abstract void setViewModel(AuthViewModel authViewModel);

    /** Inflates bottom_sheet_password_create. */
    public static DepotFormFieldsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558455, parent, attachToParent);
    }

}
