/*
 * Inflates the instrument group row and resolves each child view by id in the constructor. The
 * header include is bound under valueRow through DataBindingUtil with the list header layout. The
 * three setters write straight into their text views with no dirty tracking, so each call takes
 * effect at once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.oblefen.net.R;

/**
 * Binding of layout_instrument_group: one row of an instrument tab list, either a group header
 * (valueRow) or an instrument (groupView: label, unit value and percentage), with the row's ad slot.
 */
public class InstrumentGroupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View adConfig;
    @NonNull
    public final ListItemBindingBase valueRow;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Group groupView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView unitValueView;
    @NonNull
    public final TextView percentage;

    public InstrumentGroupBinding(View root) {
        // Passes zero local fields and no binding component to ViewDataBinding.
        super(0, root, null);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.adConfig = root.findViewById(R.id.ad_label);
        // DataBindingUtil.bind gets the include's root view and the list header layout id, and its
        // generic return is typed here as ListItemBindingBase.
        this.valueRow = DataBindingUtil.bind(null, root.findViewById(R.id.valueRow), R.layout.layout_list_header);
        this.container = root.findViewById(R.id.container);
        this.groupView = root.findViewById(R.id.groupView);
        this.labelView = root.findViewById(R.id.label);
        this.unitValueView = root.findViewById(R.id.unitValue);
        this.percentage = root.findViewById(R.id.percentage);
    }

    @NonNull
    public static InstrumentGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new InstrumentGroupBinding(inflater.inflate(R.layout.layout_instrument_group, parent, attachToParent));
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setUnitValue(String unitValue) {
        unitValueView.setText(unitValue);
    }

    /**
     * The value is shown in the view held as percentage.
     */
    public void setTotalValue(String totalValue) {
        percentage.setText(totalValue);
    }
}
