/*
 * Binds two strings onto two labels of a row that also holds an included header binding. Each
 * setter stores its value, ORs in one dirty bit under the lock, and then calls d with its variable
 * id followed by p. e() later snapshots and clears the bits and writes only the labels whose masks
 * overlap. i() and k() cascade to the included binding, and n() reacts to that binding's changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

public final class CompactHeaderBinding extends RowBinding 
{

    public static final V2.A_2 includedLayouts;
    public static final SparseIntArray viewIndex;

    static {
        includedLayouts = new V2.A_2(7);
        String[] layoutNames = { "layout_list_header"};
        includedLayouts.E(0, new int[]{3}, new int[]{2131558628}, layoutNames);
        viewIndex = new SparseIntArray();
        viewIndex.put(2131362325, 4);
        viewIndex.put(2131362373, 5);
        viewIndex.put(2131361965, 6);
    }


    public long dirtyFlags = 0;


    public CompactHeaderBinding(@Nullable c0.d_2 bc, @NonNull View root, @NonNull View divider, @NonNull Group content, @NonNull ListItemBindingBase headerBinding, @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo) {
        super(bc, root, divider, content, headerBinding, labelOne, labelTwo);
    }

    /**
     * Stores into secondValue and raises bit 0x2, which only the 0xA mask in e() tests, so this
     * string ends up on labelOne despite the setter's name.
     */
    @Override
    public final void setValueTwo(@Nullable String valueTwo) {
    	this.secondValue = valueTwo;
        
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        d(63);
        p();
    }
    
    @Override
    public final void setValueOne(@Nullable String valueOne) {
    	this.firstValue = valueOne;
        
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        d(79);
        p();
    }

    @Override
    public final void e() {
        
    	long dirtyFlags;
        // Snapshot and clear happen in one locked block, so a setter's bit either lands in this
        // snapshot or stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        
        String valueTwo;
        String valueOne;
        
            valueTwo = this.secondValue;
            valueOne = this.firstValue;
        
       
         // Worked example: after setValueTwo alone the snapshot is 0x2. 0x2 & 0xA is nonzero, so
         // labelOne is written, while 0x2 & 0xC is zero, so labelTwo keeps its text. Bit 0x8 from
         // k() sits in both masks, so a full rebind rewrites both labels.
         if ((dirtyFlags & 0xAL) != 0) 
    	 {
         	  a.a_2.E(this.labelOne, valueTwo);
         }

         if((dirtyFlags & 0xCL) != 0) 
         {
         	a.a_2.E(this.labelTwo, valueOne);
         }
       
        
       
        // The included binding is handed f on every pass, whether or not any of this binding's own
        // bits were set.
        this.includeBinding.f();
    }

    /**
     * Reports pending work if any own bit is set, or if the included binding reports it through
     * its own i().
     */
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

    /**
     * Assigns 0x8 rather than ORing it in; both masks in e() include this bit. It then cascades
     * k() to the included binding before calling p.
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
     * Field id 0 from the included binding sets bit 0x1, which makes i() return true. Any other
     * field id is ignored and returns false.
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
     * Routes id 63 to setValueTwo and id 79 to setValueOne. Any other id returns false without
     * storing anything.
     */
    @Override
    public final boolean t(int variableId, @Nullable String variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setValueTwo(variable);
        }
        else if (79 == variableId) {
            setValueOne(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
