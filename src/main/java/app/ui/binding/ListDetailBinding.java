/*
 * Binds a detail layout with two included layouts and three text labels. The setters for icon
 * label, sub label and badge text each store the string and set a bit. e() writes the matching
 * view when that bit or 0x20 is set, then calls f() on titleContainer and listItemBinding. n()
 * maps change id 0 from child 0 to bit 1 and from child 1 to bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import adapter.BindingAdapters;

public final class ListDetailBinding extends MenuBaseBinding {
    /**
     * 13 is one past the highest slot, 12, in viewIds; slots 4 and 5 are registered as the two
     * included layouts.
     */
    public static final V2.A_2 includedHeader = new V2.A_2(13);
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        String[] layouts = {"layout_list_header", "layout_instrument_detail_facts"};
        includedHeader.E(0, new int[] {
            4, 5
        }, new int[] {
            2131558628, 2131558610
        }, layouts);
        viewIds = new SparseIntArray();
        viewIds.put(2131362544, 6);
        viewIds.put(2131362563, 7);
        viewIds.put(2131362562, 8);
        viewIds.put(2131362564, 9);
        viewIds.put(2131362561, 10);
        viewIds.put(2131362351, 11);
        viewIds.put(2131362899, 12);
    }

    public ListDetailBinding(c0.d_2 bindingcomponent, View view, ListItemBindingBase headerviewmodel, MaterialTextView materialtextview, MaterialTextView materialtextview1, View view1, View view2, FrameLayout framelayout, View view3, View view4, MaterialTextView materialtextview2, AbstractListItemBinding abstractlistitembinding) {
        super(bindingcomponent, view, headerviewmodel, materialtextview, materialtextview1, view1, view2, framelayout, view3, view4, materialtextview2, abstractlistitembinding);
    }

    @Override
    public final void e() {
        long l;
        String s;
        String s1;
        String s2;
        // Bits are copied and cleared together under the lock, so setter calls made afterwards
        // survive to the next pass.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        s = iconLabel;
        s1 = subLabel;
        s2 = badgeText;
        // Masks: iconLabel 0x04 for actionIcon, subLabel 0x08 for subtitleLabel, badgeText 0x10
        // for badgeLabel, each with 0x20. Example: setIconLabel and setBadgeText leave 0x14. 0x14
        // & 0x24 and 0x14 & 0x30 are nonzero while 0x14 & 0x28 is zero, so subtitleLabel keeps its
        // text.
        long l4 = l & 0x24L;
        long l5 = l & 0x28L;
        if ((l & 0x30L) != 0L) {
            BindingAdapters.setText(badgeLabel, s2);
        }
        if (l4 != 0L) {
            BindingAdapters.setText(actionIcon, s);
        }
        if (l5 != 0L) {
            BindingAdapters.setText(subtitleLabel, s1);
        }
        // Both included bindings get f() on every pass, titleContainer first. Bits 1 and 2 trigger
        // no text writes of their own.
        titleContainer.f();
        listItemBinding.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports dirty if this binding or either included binding is, stopping at the first true.
        if (titleContainer.i()) {
            return true;
        }
        if (listItemBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // k() cascades to both includes before p() is called.
        titleContainer.k();
        listItemBinding.k();
        p();
    }

    @Override
    public final boolean n(int i, int j, Object obj) {
        // Child 0 is cast to AbstractListItemBinding and child 1 to ListItemBindingBase; a change
        // id other than 0 returns false.
        switch (i) {
            case 0:
                return _onFieldChange0((AbstractListItemBinding)obj, j);
            case 1:
                return _onFieldChange1((ListItemBindingBase)obj, j);
        }
        return false;
    }

    private final boolean _onFieldChange0(AbstractListItemBinding abstractlistitembinding, int i) {
        long l;
        if (i == 0) {
            synchronized (this) {
                l = 1L;
                dirtyFlags |= l;
            }
            return true;
        }
        return false;
    }

    private final boolean _onFieldChange1(ListItemBindingBase headerviewmodel, int i) {
        long l;
        if (i == 0) {
            synchronized (this) {
                l = 2L;
                dirtyFlags |= l;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean t(int i, String s) {
        // Ids 77, 79 and 56 route to the icon label, sub label and badge setters; other ids return
        // false.
        if (77 == i) {
            setIconLabel(s);
            return true;
        }
        if (79 == i) {
            setSubLabel(s);
            return true;
        }
        if (56 == i) {
            setBadgeText(s);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setBadgeText(String s) {
        // The value is stored before the bit is ORed in under the lock, so a pass that sees the
        // bit reads this value or a newer one.
        badgeText = s;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        d(56);
        p();
    }

    @Override
    public final void setIconLabel(String s) {
        iconLabel = s;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        d(77);
        p();
    }

    @Override
    public final void setSubLabel(String s) {
        subLabel = s;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        d(79);
        p();
    }

}
