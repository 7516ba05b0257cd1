/*
 * Binds a profile panel that embeds a second binding for an included header layout. INCLUDES ties
 * slot 4 of the seven-slot array to that layout, and the constructor hands slot 4 to
 * InfoPanelBinding as a ListItemBindingBase and links it back to this object. Three setters store
 * the heading, body and footer text, and each sets one bit. e() writes the changed texts, k() and
 * e() always call into the nested binding, i() falls back to it, and n() turns a change from it
 * into bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import V2.A_2;
import a.a_2;
import c0.o_2;

import com.google.android.material.textview.MaterialTextView;

public final class ProfileBinding2 extends InfoPanelBinding {
    public static final A_2 INCLUDES = new A_2(7);
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"layout_list_header"};
        // Slot 4 here is the same index that the constructor casts to ListItemBindingBase.
        INCLUDES.E(0, new int[]{4}, new int[]{2131558628}, layouts);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362169, 5);
        VIEW_IDS.put(2131362325, 6);
    }

    public ProfileBinding2(View root) {
        this(root, o_2.m(root, 7, INCLUDES, VIEW_IDS));
    }

    private ProfileBinding2(View root, Object[] bindings) {
        super((ListItemBindingBase) bindings[4], root, (View) bindings[5], (Group) bindings[6], null, (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        this.footerView.setTag(null);
        o_2 headerBinding = this.viewModel;
        if (headerBinding != null) {
            // the included header layout reports its changes back to this binding
            headerBinding.j = this;
        }
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        s(root);
        k();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.headingText;
        String str2 = this.bodyText;
        String str3 = this.footerText;
        // Each mask pairs a setter bit with bit 16 from k(): 18 is setHeadingText (2) for
        // titleView, 20 is setBodyText (4) for subtitleView and 24 is setFooterText (8) for
        // footerView. Bit 1 from n() is in none of them, so a change in the nested binding alone
        // writes none of these three views.
        long headingDirty = 18L & dirtyFlags;
        long bodyDirty = 20L & dirtyFlags;
        if ((dirtyFlags & 24L) != 0L) {
            a_2.E(this.footerView, str3);
        }
        if (bodyDirty != 0L) {
            a_2.E(this.subtitleView, str2);
        }
        if (headingDirty != 0L) {
            a_2.E(this.titleView, str);
        }
        // This call runs on every pass, whatever bits were set, including when dirty is 0.
        this.viewModel.f();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.viewModel.k();
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This object's own flags are checked first, under its lock; the nested binding's i() is
        // called only when they are 0, and outside this lock.
        return this.viewModel.i();
    }

    @Override
    public final void setFooterText(String str) {
        this.footerText = str;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        d(36);
        p();
    }

    @Override
    public final void setBodyText(String str) {
        this.bodyText = str;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        d(67);
        p();
    }

    @Override
    public final void setHeadingText(String str) {
        this.headingText = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        d(126);
        p();
    }

    @Override
    public final boolean t(int i, String value) {
        if (126 == i) {
            setHeadingText(value);
            return true;
        } else if (67 == i) {
            setBodyText(value);
            return true;
        } else if (36 != i) {
            return false;
        } else {
            setFooterText(value);
            return true;
        }
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object obj) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ListItemBindingBase) obj, fieldId);
    }

    /**
     * Only field 0 counts: it sets bit 1 and returns true, while any other fieldId leaves the
     * flags unchanged.
     */
    private boolean onChangeViewModel(ListItemBindingBase viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }
}
