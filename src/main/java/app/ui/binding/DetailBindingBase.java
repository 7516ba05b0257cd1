/*
 * Holds the twelve text views of a detail header, together with the Boolean and String values that
 * a subclass such as DetailBinding7 turns into visibility and text. Setters are abstract, and the
 * fields are public, so they can also be assigned directly without raising any pending bit.
 * inflate hands a layout resource id to DataBindingUtil.inflate, and the getters at the end expose
 * single views under column names.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class DetailBindingBase extends o_2 {
    public static final int BIND_ID_NONE = 0;
    public final MaterialTextView nameView;
    public final MaterialTextView emailView;
    public final MaterialTextView phoneView;
    public final MaterialTextView addressView;
    public final MaterialTextView statusView;
    public final MaterialTextView dateView;
    public final MaterialTextView priceView;
    public final MaterialTextView countView;
    public final MaterialTextView footerView;
    public final MaterialTextView headerView;
    public final MaterialTextView badgeView;
    public final MaterialTextView noteView;
    /**
     * DetailBinding7.e() reads these fields into views as follows: iconVisible into statusView,
     * priceVisible into headerView, badge into countView, divider into rootLayout, headerVisible
     * into badgeView, noteVisible into footerView, actionVisible into noteView, checkedVisible
     * into phoneView, enabledVisible into addressView and footerVisible into dateView.
     */
    public Boolean actionVisible;
    public Boolean checkedVisible;
    public Boolean enabledVisible;
    public Boolean priceVisible;
    public Boolean noteVisible;
    public Boolean iconVisible;
    public Boolean headerVisible;
    public Boolean badge;
    /**
     * In DetailBinding7, title is set through t with id 35, while setTitle writes subtitle, the
     * value e() puts into emailView.
     */
    public String title;
    public String subtitle;
    public Boolean footerVisible;
    public Boolean divider;

    public DetailBindingBase(d_2 bindingComponent, View root, MaterialTextView nameView, MaterialTextView emailView, MaterialTextView phoneView, MaterialTextView addressView, MaterialTextView statusView, MaterialTextView dateView, MaterialTextView priceView, MaterialTextView countView, MaterialTextView footerView, MaterialTextView headerView, MaterialTextView badgeView, MaterialTextView noteView) {
        super(0, root, bindingComponent);
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.statusView = statusView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.countView = countView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.badgeView = badgeView;
        this.noteView = noteView;
    }

    public abstract void setDividerVisible(Boolean dividerVisible);

    public abstract void setFooterVisible(Boolean footerVisible);

    public abstract void setActionVisible(Boolean actionVisible);

    public abstract void setNoteVisible(Boolean noteVisible);

    public abstract void setIconVisible(Boolean iconVisible);

    public abstract void setTitle(String title);

    public abstract void setEnabledVisible(Boolean enabledVisible);

    public abstract void setPriceVisible(Boolean priceVisible);

    public abstract void setHeaderVisible(Boolean headerVisible);

    public abstract void setBadgeVisible(Boolean badgeVisible);

    public abstract void setCheckedVisible(Boolean checkedVisible);

    /** The depot currency shown in the amount column titles (DepotAdapter). */
    public String currency;

    /** layout_depot_extended_header, the settings header of a depot section. */
    public static DetailBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558590, parent, attachToParent);
    }

    // The column names DepotAdapter uses; each is the view whose visibility the matching setter drives.
    public MaterialTextView getNameColumn() { return nameView; }
    public MaterialTextView getSettingsButton() { return priceView; }
    /**
     * In DetailBinding7, headerView's visibility follows setDividerVisible.
     */
    public MaterialTextView getTodayPerformanceColumn() { return headerView; }
    /**
     * addressView follows setEnabledVisible.
     */
    public MaterialTextView getAllPerformanceColumn() { return addressView; }
    /**
     * noteView follows setActionVisible.
     */
    public MaterialTextView getTodayAmountColumn() { return noteView; }
    /**
     * phoneView follows setCheckedVisible.
     */
    public MaterialTextView getAllAmountColumn() { return phoneView; }
    /**
     * footerView follows setNoteVisible.
     */
    public MaterialTextView getQuoteColumn() { return footerView; }
    /**
     * statusView follows setPriceVisible.
     */
    public MaterialTextView getSumOverallColumn() { return statusView; }
    /**
     * badgeView follows setBadgeVisible.
     */
    public MaterialTextView getWorthColumn() { return badgeView; }
    /**
     * countView follows setIconVisible.
     */
    public MaterialTextView getExtraColumn() { return countView; }
    /**
     * dateView follows setFooterVisible.
     */
    public MaterialTextView getDetailColumn() { return dateView; }
}
