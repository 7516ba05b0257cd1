/*
 * Abstract base for a form screen: a submit button, an option checkbox, two linear panels, a
 * refreshable item list and a header text, all stored as public final fields by the constructor.
 * ListFormBinding extends it, and the static inflate builds an instance through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.d_2;
import c0.o_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormBinding2 extends o_2 {
    public static final int ROOT_FLAG = 0;
    @NonNull
    public final LinearLayout firstPanel;
    @NonNull
    public final MaterialTextView headerText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final MaterialCheckBox optionCheckBox;
    @NonNull
    public final LinearLayout secondPanel;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewAccessibility refreshHelper;
    @NonNull
    public final MaterialButton submitButton;

    /**
     * Parameter names differ from the fields: primaryList becomes firstPanel, primaryGroup becomes
     * secondPanel, meta becomes refreshHelper and valueText becomes headerText.
     */
    public FormBinding2(d_2 bindings, View root, MaterialButton button, MaterialCheckBox checkBox, LinearLayout primaryList, LinearLayout primaryGroup, ViewAccessibility meta, RecyclerView list, SwipeRefreshLayout swipeRefresh2, MaterialTextView valueText) {
        super(0, root, bindings);
        this.submitButton = button;
        this.optionCheckBox = checkBox;
        this.firstPanel = primaryList;
        this.secondPanel = primaryGroup;
        this.refreshHelper = meta;
        this.itemList = list;
        this.swipeRefresh = swipeRefresh2;
        this.headerText = valueText;
    }

    /** Inflates or binds fragment_depot_custom_overview. */
    public static FormBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed on to DataBindingUtil, which adds the inflated view to parent
        // when it is true.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558511, parent, attachToParent);
    }
}
