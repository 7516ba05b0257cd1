/*
 * Binds a search panel's five strings and two Boolean flags onto two inputs, four labels and two
 * switches. The public constructor builds the view array through m with viewIndex and hands it to
 * the private constructor. That constructor casts the slots into the superclass fields, clears
 * tags, and calls s and then k. Setters store a field, OR in one bit, and call d with the variable
 * id and then p. e() snapshots and clears the bits and writes only views whose mask overlaps; 0x80
 * from k() is in every mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import de.oblefen.net.R;

public final class SearchPanelBinding extends FormBinding3  {

    /**
     * Values here run from 9 to 27, while slots 0 to 8 are the ones whose tags the constructor
     * clears. Slot 27 is the highest the constructor reads, one below the 28 passed to m.
     */
    public static final SparseIntArray viewIndex;

    static {
        viewIndex = new SparseIntArray();
        viewIndex.put(2131363031, 12);
        viewIndex.put(2131362161, 10);
        viewIndex.put(2131362475, 11);
        viewIndex.put(2131363030, 16);
        viewIndex.put(2131362163, 13);
        viewIndex.put(2131362093, 14);
        viewIndex.put(2131362474, 15);
        viewIndex.put(2131362946, 19);
        viewIndex.put(2131361992, 20);
        viewIndex.put(2131362473, 21);
        viewIndex.put(2131362213, 22);
        viewIndex.put(2131362407, 23);
        viewIndex.put(2131362470, 17);
        viewIndex.put(2131362408, 18);
        viewIndex.put(2131362162, 24);
        viewIndex.put(2131362928, 9);
        viewIndex.put(2131362831, 25);
        viewIndex.put(2131362001, 26);
        viewIndex.put(2131361986, 27);
    }

    @NonNull
    public final MaterialTextView labelView;
    public long dirtyFlags;

    public SearchPanelBinding(@NonNull View root) {
        this(root, c0.o_2.m(root, 28, null, viewIndex));
    }

    /**
     * Slot 0 is the root ConstraintLayout and slot 4 becomes labelView. Only some of the viewIndex
     * slots are passed to the superclass; the rest are not read here.
     */
    private SearchPanelBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[27], (MaterialTextView) bindings[20], (MaterialButton) bindings[26], (LinearLayout) bindings[14], (Spinner) bindings[22], (LinearLayout) bindings[17], (LinearLayout) bindings[21], (TextInputEditText) bindings[8], (TextInputEditText) bindings[7], (RecyclerView) bindings[25], (Spinner) bindings[19], (SwitchMaterial) bindings[6], (SwitchMaterial) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        // This -1 is replaced outright by the 0x80 that k() assigns at the end of the constructor.
        this.dirtyFlags = -1L;
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView = (MaterialTextView) bindings[4];
        this.labelView.setTag(null);
        this.switchOne.setTag(null);
        this.switchTwo.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.s(root);
        // k() runs last, after the tags are cleared and s(root) is called, so the first e() sees
        // 0x80 and fills every bound view.
        k();
    }

    /**
     * Goes to fifthValue with bit 0x8, which e() writes to inputOne under mask 0x88.
     */
    @Override
    public final void setValueFive(@Nullable String valueFive) {
        this.fifthValue = valueFive;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        d(71);
        p();
    }

    /**
     * Goes to fourthValue with bit 0x1, which e() writes to inputTwo under mask 0x81.
     */
    @Override
    public final void setValueFour(@Nullable String valueFour) {
        this.fourthValue = valueFour;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        d(75);
        p();
    }

    /**
     * Stored as firstFlag with bit 0x10. e() passes it through q and applies the result to
     * switchTwo under mask 0x90.
     */
    @Override
    public final void setFlagTwo(@Nullable Boolean flagTwo) {
        this.firstFlag = flagTwo;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        d(80);
        p();
    }

    @Override
    public final void e() {
        String valueFour;
        String valueOne;
        String valueThree;
        String valueFive;
        Boolean flagOne;
        String valueTwo;
        Boolean flagTwo;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        valueFour = this.fourthValue;
        valueOne = this.firstValue;
        valueThree = this.thirdValue;
        valueFive = this.fifthValue;
        flagOne = this.firstFlag;
        valueTwo = this.secondValue;
        flagTwo = this.secondFlag;
        // Worked example: after setValueTwo("Foo") the snapshot is 0x2. Only 0x82 overlaps, so
        // labelView gets the search_panel_label string formatted with Foo, labelTwo gets Foo, and
        // no other view is touched.
        long null2x81 = dirtyFlags & 0x81L;
        long null2x82 = dirtyFlags & 0x82L;

        String null3;
        if (null2x82 != 0) {
            // The formatted string is only built when its mask is hit, so the resource lookup is
            // skipped on passes that leave labelView alone.
            null3 = this.labelView.getResources().getString(R.string.search_panel_label, new Object[]{valueOne});
        } else {
            null3 = null;
        }
        long null2x84 = dirtyFlags & 0x84L;
        long null2x88 = dirtyFlags & 0x88L;
        long null2x90 = dirtyFlags & 0x90L;

        boolean nullBool90;
        if (null2x90 != 0) {
            nullBool90 = c0.o_2.q(flagOne);
        } else {
            nullBool90 = false;
        }
        long null2xA0 = dirtyFlags & 0xA0L;
        long null2xC0 = dirtyFlags & 0xC0L;

        boolean null2xBoolC0;
        if (null2xC0 != 0) {
            null2xBoolC0 = c0.o_2.q(flagTwo);
        } else {
            null2xBoolC0 = false;
        }
        if (null2x88 != 0) {
            a.a_2.E(this.inputOne, valueFive);
        }
        if (null2x81 != 0) {
            a.a_2.E(this.inputTwo, valueFour);
        }
        if (null2x82 != 0) {
            a.a_2.E(this.labelView, null3);

            a.a_2.E(this.labelTwo, valueOne);
        }
        // The flags cross over: secondFlag from setFlagOne drives switchOne, and firstFlag from
        // setFlagTwo drives switchTwo.
        if (null2xC0 != 0) {
            adapters.BindingAdapters.setChecked(this.switchOne, null2xBoolC0);
        }
        if (null2x90 != 0) {
            adapters.BindingAdapters.setChecked(this.switchTwo, nullBool90);
        }
        if (null2x84 != 0) {
            a.a_2.E(this.labelOne, valueThree);
        }
        if (null2xA0 != 0) {
            a.a_2.E(this.labelThree, valueTwo);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x80 rather than ORing it in; every mask in e() contains this bit. It then calls p.
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Flag ids go through Boolean.valueOf, so true in any letter case gives true, any other
     * non-null string gives false, and null passes null through. Worked example: t(80, "TRUE")
     * calls setFlagTwo(true), while t(99, "x") returns false.
     */
    @Override
    public final boolean t(int variableId, @Nullable String variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setValueFour(variable);
        } else if (62 == variableId) {
            setValueTwo(variable);
        } else if (60 == variableId) {
            setValueOne(variable);
        } else if (71 == variableId) {
            setValueFive(variable);
        } else if (80 == variableId) {
            setFlagTwo(variable == null ? null : Boolean.valueOf(variable));
        } else if (64 == variableId) {
            setValueThree(variable);
        } else if (70 == variableId) {
            setFlagOne(variable == null ? null : Boolean.valueOf(variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Goes to thirdValue with bit 0x4, which e() shows on labelOne under mask 0x84.
     */
    @Override
    public final void setValueOne(@Nullable String valueOne) {
        this.thirdValue = valueOne;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        d(60);
        p();
    }

    /**
     * Goes to firstValue with bit 0x2, which feeds both labelView's formatted string and labelTwo.
     */
    @Override
    public final void setValueTwo(@Nullable String valueTwo) {
        this.firstValue = valueTwo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        d(62);
        p();
    }

    /**
     * Goes to secondValue with bit 0x20, which e() shows on labelThree under mask 0xA0.
     */
    @Override
    public final void setValueThree(@Nullable String valueThree) {
        this.secondValue = valueThree;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        d(64);
        p();
    }

    /**
     * Goes to secondFlag with bit 0x40, which e() applies to switchOne under mask 0xC0.
     */
    @Override
    public final void setFlagOne(@Nullable Boolean flagOne) {
        this.secondFlag = flagOne;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        d(70);
        p();
    }

}
