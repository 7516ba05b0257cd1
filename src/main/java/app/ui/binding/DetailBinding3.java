/*
 * Concrete binding for a section layout with an included list header. Three string setters each
 * set their own dirtyFlags bit. e() writes the title, body and footer strings to their labels when
 * that bit or the full-rebind bit 0x20 is set, then calls f() on the header binding. i() also asks
 * the header whether it is dirty, k() resets to 0x20 and calls the header's k(), and n() marks bit
 * 1 when the header reports change id 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import adapter.BindingAdapters;

public final class DetailBinding3 extends SectionBaseBinding {
    /**
     * 14 is one past the highest slot, 13, in viewIds; slot 4 is registered as the included header
     * layout.
     */
    public static final V2.A_2 includedHeader = new V2.A_2(14);
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        String[] layouts = {"layout_list_header"};
        includedHeader.E(0, new int[] {
            4
        }, new int[] {
            2131558628
        }, layouts);
        viewIds = new SparseIntArray();
        viewIds.put(2131361989, 5);
        viewIds.put(2131362322, 6);
        viewIds.put(2131362325, 7);
        viewIds.put(2131362656, 8);
        viewIds.put(2131363208, 9);
        viewIds.put(2131362337, 10);
        viewIds.put(2131362332, 11);
        viewIds.put(2131361965, 12);
        viewIds.put(2131361870, 13);
    }

    /**
     * All views arrive as arguments and pass to SectionBaseBinding unchanged.
     */
    public DetailBinding3(c0.d_2 bindingcomponent, View view, ConstraintLayout constraintlayout, View view2, MaterialButton materialbutton, ConstraintLayout constraintlayout1, Group group, Group group1, ListItemBindingBase headerviewmodel, View view3, MaterialTextView materialtextview, MaterialTextView materialtextview1, MaterialTextView materialtextview2) {
        super(bindingcomponent, view, constraintlayout, view2, materialbutton, constraintlayout1, group, group1, headerviewmodel, view3, materialtextview, materialtextview1, materialtextview2);
    }

    @Override
    public final void e() {
        long l;
        String s;
        String s1;
        String s2;
        // Taking and clearing the bits in one locked step means a setter running after this point
        // keeps its bit for the next pass.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        s = footerText;
        s1 = bodyText;
        s2 = titleText;
        // Each mask pairs one field bit with 0x20: footer 0x02, body 0x04, title 0x08. Example:
        // setBody then setFooter leave 0x06. The title mask 0x28 gives zero, so only tooltipLabel
        // and superscriptLabel are written.
        long l4 = l & 0x22L;
        long l5 = l & 0x24L;
        if ((l & 0x28L) != 0L) {
            BindingAdapters.setText(titleLabel, s2);
        }
        if (l5 != 0L) {
            BindingAdapters.setText(tooltipLabel, s1);
        }
        if (l4 != 0L) {
            BindingAdapters.setText(superscriptLabel, s);
        }
        // The header binding gets f() on every pass, regardless of which bits were set.
        listItemBinding.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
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
        listItemBinding.k();
        p();
    }

    @Override
    public final boolean n(int i, int j, Object obj) {
        // Only child index 0, the header, is handled; any other index returns false.
        if (i != 0) {
            return false;
        }
        return _onFieldChange0((ListItemBindingBase)obj, j);
    }

    private final boolean _onFieldChange0(ListItemBindingBase headerviewmodel, int i) {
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

    @Override
    public final boolean t(int i, String s) {
        // Ids 130, 126 and 79 route to the footer, body and title setters; ids not listed here
        // return false.
        if (130 == i) {
            setFooter(s);
            return true;
        }
        if (126 == i) {
            setBody(s);
            return true;
        }
        if (79 == i) {
            setTitle(s);
            return true;
        }
        if (125 == i) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setTitle(String s) {
        // Each setter stores its value before setting its bit under the lock, so an e() pass that
        // sees the bit also sees the new value.
        titleText = s;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        d(79);
        p();
    }

    @Override
    public final void setBody(String s) {
        bodyText = s;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        d(126);
        p();
    }

    @Override
    public final void setFooter(String s) {
        footerText = s;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        d(130);
        p();
    }

}
