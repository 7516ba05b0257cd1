/*
 * Base binding for a list row with a title and a value text, two icons and an action button, plus
 * a description string that subclasses push to a view through setDescription. Two static inflate
 * overloads build the same layout id. One goes through BindingBase.inflateInternal with no attach
 * and no component, the other through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.textview.MaterialTextView;

import databinding.BindingBase;
import databinding.BindingComponent;
import databinding.MapperRegistry;

public abstract class ListItemBindingBase extends BindingBase {

    public static ListItemBindingBase inflate(LayoutInflater inflater, ViewGroup container) {
        DataBinderMapperImpl mapper = MapperRegistry.mapper;
        // Never attaches to container, and the cast throws ClassCastException if the built binding
        // is not a ListItemBindingBase.
        return (ListItemBindingBase) BindingBase.inflateInternal(inflater, 2131558628, container, false, null);
    }

    /**
     * Assigning this field directly raises no dirty bit; setDescription does.
     */
    public String description;
    public final ImageButton actionButton;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;

    public ListItemBindingBase(BindingComponent component, View view, MaterialTextView titleView,
                               ImageView leadingIcon, MaterialTextView valueView, ImageView trailingIcon,
                               ImageButton actionButton) {
        super(0, view, component);
        this.titleView = titleView;
        this.leadingIcon = leadingIcon;
        this.valueView = valueView;
        this.trailingIcon = trailingIcon;
        this.actionButton = actionButton;
    }

    public abstract void setDescription(String description);

    /** Inflates or binds layout_list_header. */
    public static ListItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558628, parent, attachToParent);
    }
}
