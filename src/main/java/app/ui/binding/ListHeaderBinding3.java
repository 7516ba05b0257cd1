/*
 * Binds five strings onto five labels of a list header that also holds an included sort binding.
 * Each setter stores into a field, raises one dirty bit, and calls d with its variable id and then
 * p. e() snapshots and clears the bits and rewrites only labels whose masks overlap; 0x40 from k()
 * is present in every mask. Setter names, fields and labels do not line up by number, so the
 * per-setter mapping decides which label a value reaches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

public final class ListHeaderBinding3 extends DetailBinding6 
{

    public static final V2.A_2 includedLayouts;
    public static final SparseIntArray viewIndex;

    static {
        includedLayouts = new V2.A_2(13);
        String[] layoutNames = { "layout_list_header"};
        includedLayouts.E(0, new int[]{6}, new int[]{2131558628}, layoutNames);
        viewIndex = new SparseIntArray();
        viewIndex.put(2131362413, 7);
        viewIndex.put(2131362414, 8);
        viewIndex.put(2131361939, 9);
        viewIndex.put(2131362214, 10);
        viewIndex.put(2131361965, 11);
        viewIndex.put(2131361870, 12);
    }


    public long dirtyFlags = 0;


    public ListHeaderBinding3(@Nullable c0.d_2 bc, @NonNull View root, @NonNull MaterialTextView btnRefresh, @NonNull ConstraintLayout column, @NonNull MaterialTextView filterView, @NonNull View filterWrapper, @NonNull ConstraintLayout layoutSort, @NonNull MaterialTextView sortBy, @NonNull ListItemBindingBase sortByBinding, @NonNull Group spacerFilter, @NonNull Group spacerSort, @NonNull MaterialTextView title, @NonNull MaterialTextView vehicleSearch) {
        super(bc, root, btnRefresh, column, filterView,filterWrapper , layoutSort, sortBy, sortByBinding,spacerFilter,spacerSort, title, vehicleSearch);
    }

    /**
     * Goes to thirdValue with bit 0x2, which e() shows on labelTwo under mask 0x42.
     */
    @Override
    public final void setValueFive(@Nullable String valueFive) {
    	this.thirdValue = valueFive;
        
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        d(88);
        p();
    }
    /**
     * Goes to firstValue with bit 0x4, which e() shows on labelFour under mask 0x44.
     */
    @Override
    public final void setValueFour(@Nullable String valueFour) {
    	this.firstValue = valueFour;
        
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        d(79);
        p();
    }
    /**
     * Goes to fourthValue with bit 0x8, the value e() both colours and shows on labelOne under
     * mask 0x48.
     */
    @Override
    public final void setValueOne(@Nullable String valueOne) {
    	this.fourthValue = valueOne;
        
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        d(1);
        p();
    }
    /**
     * Goes to secondValue with bit 0x10, which e() shows on labelThree under mask 0x50.
     */
    @Override
    public final void setValueTwo(@Nullable String valueTwo) {
    	this.secondValue = valueTwo;
        
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        d(19);
        p();
    }

    /**
     * Goes to fifthValue with bit 0x20, which e() shows on labelFive under mask 0x60.
     */
    @Override
    public final void setValueThree(@Nullable String valueThree) {
    	this.fifthValue = valueThree;
        
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        d(36);
        p();
    }

    @Override
    public final void e() {
        
    	long dirtyFlags;
        synchronized (this) 
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        
        int labelOneColor = 0;
        String  valueFive;
        String key;
        String text;
        String change;
        String valueFour;
      
       
        valueFour = this.fourthValue;
        change = this.firstValue;
        key = this.secondValue;
        text = this.thirdValue;
        valueFive = this.fifthValue;
        
       
        if ((dirtyFlags & 0x48L) != 0) 
        {
            boolean value = false;
        	
        	// Values containing a minus sign get the alternative text colour
        	if(valueFour != null)
        	{
                // contains matches a minus anywhere in the string, not just a leading sign. A null
                // value leaves value false and picks the second id. Worked example:
                // setValueOne("-0.5") sets bit 0x8; 0x8 & 0x48 is nonzero and contains returns
                // true, so labelOne shows -0.5 with the value h returns for the first id.
                value = valueFour.contains("-");

            }
        	
        	 if((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= value ? 0x100L : 0x80L;
        	    }
        	
            labelOneColor = value ? c0.o_2.h(2131100627, this.labelOne):  c0.o_2.h(2131099863, this.labelOne);
      }
        

        // Text and colour are set together under the same mask, so the colour always matches the
        // text written in the same pass.
        if ((dirtyFlags & 0x48L) != 0) 
        {
            a.a_2.E(this.labelOne, valueFour);
            this.labelOne.setTextColor(labelOneColor);
    	}
        
        if ((dirtyFlags & 0x50L) != 0) 
        {
            a.a_2.E(this.labelThree, key);
        }
        
        if ((dirtyFlags & 0x60L) != 0) 
        {
            a.a_2.E(this.labelFive, valueFive); 
            
        }
            
    	 if ((dirtyFlags & 0x44L) != 0) 
    	 {
            a.a_2.E(this.labelFour, change); 
        }
        if ((dirtyFlags & 0x42L) != 0)
        {
            a.a_2.E(this.labelTwo, text); 
        }
        
       
        // The included sort binding is handed f on every pass, regardless of which bits were set.
        this.includeBinding.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        // Assigns 0x40 rather than ORing it in, so the next e() rewrites all five labels. The call
        // then cascades to the included binding.
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        includeBinding.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                return onChangeIncludeBinding((ListItemBindingBase) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Field id 0 from the included binding sets bit 0x1 so that i() returns true. Other field ids
     * return false.
     */
    private boolean onChangeIncludeBinding(ListItemBindingBase IncludeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes ids 88, 79, 1, 19 and 36 to the five setters. Unknown ids return false.
     */
    @Override
    public final boolean t(int variableId, @Nullable String variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setValueFive(variable);
        }
        else if (79 == variableId) {
            setValueFour(variable);
        }
        else if (1 == variableId) {
            setValueOne(variable);
        }
        else if (19 == variableId) {
            setValueTwo(variable);
        }
        else if (36 == variableId) {
            setValueThree(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
