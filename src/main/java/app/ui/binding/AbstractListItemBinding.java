/*
 * Abstract binding base for a list-item layout with six text views, two images, a content
 * LinearLayout, a group, a divider and a nested ListItemBindingBase. It also has six string fields
 * that the abstract setters are meant to fill, and subclasses receive the views in the constructor
 * and implement the setters. Two static inflate overloads build a binding from the same layout
 * resource. One goes through ViewDataBinding.inflateInternal with attachment off and a null
 * binding component; the other goes through DataBindingUtil with an attach flag the caller
 * chooses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.textview.MaterialTextView;

import c0.DataBindingComponent;
import c0.DataBindingUtil;
import c0.ViewDataBinding;

public abstract class AbstractListItemBinding extends ViewDataBinding {
    public final ListItemBindingBase checkBox;
    public final ImageView iconView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final LinearLayout contentLayout;
    public final MaterialTextView captionView;
    public final MaterialTextView noteView;
    public final MaterialTextView hintView;
    public final MaterialTextView statusView;
    public final View divider;
    public final ImageView badgeView;
    public final Group group;
    public String caption;
    public String note;
    public String hint;
    public String header;
    public String subtitle;
    public String status;

    /**
     * Arguments arrive as title, icon, subtitle, divider, badge, content layout, group and the
     * nested object, then the caption, note, hint and status views. This is not the field
     * declaration order, so a subclass must follow the parameter list, not the fields.
     */
    public AbstractListItemBinding(DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, ImageView imageView, MaterialTextView materialTextView2, View view2, ImageView imageView2, LinearLayout linearLayout, Group group, ListItemBindingBase headerViewModel, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6) {
        super(1, view, bindingComponent);
        this.titleView = materialTextView;
        this.iconView = imageView;
        this.subtitleView = materialTextView2;
        this.divider = view2;
        this.badgeView = imageView2;
        this.contentLayout = linearLayout;
        this.group = group;
        this.checkBox = headerViewModel;
        this.captionView = materialTextView3;
        this.noteView = materialTextView4;
        this.hintView = materialTextView5;
        this.statusView = materialTextView6;
    }

    /**
     * A two-argument call resolves to this overload and always passes false for attachment, so the
     * returned root is never added to viewGroup here.
     */
    public static AbstractListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (AbstractListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558610, viewGroup, false, null);
    }

    public abstract void setCaption(String str);

    public abstract void setNote(String str);

    public abstract void setHint(String str);

    public abstract void setHeader(String str);

    public abstract void setSubtitle(String str);

    public abstract void setStatus(String str);

    /** Inflates or binds layout_instrument_detail_facts. */
    public static AbstractListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558610, parent, attachToParent);
    }
}
