/*
 * Holds the form's views, fixed at construction, and the strings a subclass writes into them.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of the edit form binding (fragment_add_notification): its views and the texts the setters
 * store before e() writes them.
 */
public abstract class FormBaseBinding extends c0.o_2 {
    public final MaterialTextView labelView;
    public final MaterialTextView helperView;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText emailInput;
    /**
     * It is typed as a plain View, so only View methods are available on the divider.
     */
    public final View divider;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout emailLayout;

    public String labelText;
    public String helperText;
    public String nameText;
    public String phoneText;
    /**
     * Hints are stored apart from the texts, so a field's hint and its current text can be set
     * independently; all these strings start null.
     */
    public String phoneHint;
    public String emailText;
    public String emailHint;

    /**
     * Each view is stored as given with no checks, so a null argument stays null in its final
     * field.
     */
    protected FormBaseBinding(c0.d_2 component, View root, MaterialTextView labelView, MaterialTextView helperView, ConstraintLayout rootLayout, TextInputEditText nameInput, TextInputEditText phoneInput, TextInputEditText emailInput, View divider, TextInputLayout phoneLayout, TextInputLayout emailLayout) {
        super(0, root, component);
        this.labelView = labelView;
        this.helperView = helperView;
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.divider = divider;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
    }
}
