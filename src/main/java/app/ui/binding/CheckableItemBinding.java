/*
 * Declares the abstract view holder for a layout with a check box, a button, a circular progress
 * indicator and a text label, plus a public AuthViewModel slot that subclasses fill through
 * setModel. Callers get an instance from inflate and then read the final view fields directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.account.AuthViewModel;

public abstract class CheckableItemBinding extends c0.o_2 
{

    @NonNull
    public final MaterialCheckBox checkBox;
    public AuthViewModel model;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final MaterialTextView label;

    
    public static final int defaultId;

    static {
        defaultId = 0;
    }


    public CheckableItemBinding(@Nullable c0.d_2 bc, @NonNull View root, @NonNull MaterialCheckBox checkBox, @NonNull MaterialButton button, @NonNull CircularProgressIndicator progress, @NonNull MaterialTextView label) {
        super(2, root, bc);
        this.checkBox = checkBox;
        this.button = button;
        this.progress = progress;
        this.label = label;

    }

    /**
     * Concrete subclasses implement this. The model field is public and non-final, so it can also
     * be reassigned after construction.
     */
    public abstract void setModel(@Nullable AuthViewModel model) ;

    /** Inflates or binds bottom_sheet_register_anonymous. */
    public static CheckableItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The generic result of DataBindingUtil.inflate is cast to this type on return, so the
        // layout id must belong to a binding that extends this class, or the call throws
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558458, parent, attachToParent);
    }
}
