/*
 * Fills a depot overview header from three inputs: a title string, an Integer count and a
 * DepotViewModel. Each is stored through its setter or setVariable and raises its own dirty bit.
 * e() later writes the title view, the icon visibility, the empty view text and its click
 * callback. The view model is registered as observed local field 1 through v, so its property
 * changes arrive in n() and re-mark the empty view text. The included header binding is observed
 * as field 0, and k() marks everything and cascades into it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.shared.MultiTypeDelegate;
import de.oblefen.net.data.depots.DepotViewModel;

public final class DepotOverviewBinding extends DepotBinding 
{

    /**
     * Only bound in e() under bit 0x20, which in this class only k() sets. Changing this field
     * alone does not reach emptyView until the next full rebind.
     */
    @Nullable
    public MultiTypeDelegate clickCallback;
    public long dirtyFlags;


    public DepotOverviewBinding(@Nullable c0.d_2 bc, @NonNull View root, @NonNull LinearLayout depotOverviewContainer, @NonNull TitleSubtitleBinding layoutDepotOverviewHeader, @NonNull MaterialTextView orders, @NonNull LinearLayout emptyContainer, @NonNull ImageView emptyIcon, @NonNull ViewAccessibility list, @NonNull SwipeRefreshLayout refreshList, @NonNull MaterialTextView emptyPlaceholder, @NonNull MaterialButton button) {
        super(bc, root,depotOverviewContainer, layoutDepotOverviewHeader, orders, emptyContainer, emptyIcon, list, refreshList, emptyPlaceholder,button);
    }

    @Override
    public final void e() {
        
    	long dirtyFlags;
	    String title;
	    de.oblefen.net.depots.DepotOrderViewModel vm;
	    Integer count;
	    synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        String value = null;
        int countValue = 0;
        title = this.title;
        vm = this.viewModel;
        count = this.count;
       
       // The count is used directly as the icon's visibility value
       if ((dirtyFlags & 0x24L) != 0) {
       		 // A null count leaves countValue at 0, which is View.VISIBLE.
       		 if(count != null) {countValue = count;}
         	 
       } 
       
       // Bits 0x2 (new view model), 0x10 (its field 68 changed) and 0x20 (full rebind) all re-read
       // getLandingDepotTitle. With a null view model, value stays null and emptyView is given
       // null.
       if ((dirtyFlags & 0x32L) != 0) {
			 if(vm!=null)
			 {
				 value =  vm.getLandingDepotTitle();
			 }
       }
       
       if ((dirtyFlags & 0x28L) != 0) {
            
            a.a_2.E(this.titleView, title);
            
            
        }
       
         if ((dirtyFlags & 0x24L) != 0) {
            
        	 this.iconView.setVisibility(countValue);
        	 
        	 
        }
       
        if  ((dirtyFlags & 0x32L) != 0) {
            
            a.a_2.E(this.emptyView,value );
            
            
        }
       // Worked example: after only setTitle the snapshot is 0x8. 0x8 & 0x28 writes titleView,
       // while 0x24, 0x32 and 0x20 all miss, so the icon, the empty text and the click callback
       // are left alone.
       if ((dirtyFlags & 0x20L) != 0) {
            
        	a.a_2.F(this.emptyView, null, this.clickCallback);
            
        }
        
        
        this.headerBinding.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header binding's pending state counts as this binding's own, so a rebind is
        // requested when either side is dirty.
        if (headerBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
        	
            dirtyFlags = 0x20L;
        }
        headerBinding.k();
        p();
    }

    /**
     * Local field 0 is the header binding and field 1 is the view model. Any other local field id
     * is declined.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((TitleSubtitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((DepotViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(TitleSubtitleBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field ids 0 and 68 set different bits (0x2 and 0x10), but both fall inside the 0x32 mask, so
     * either one refreshes the empty view text.
     */
    private boolean onChangeViewModel(DepotViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Casts without checks, so a value of the wrong type for ids 128, 12 or 127 throws
     * ClassCastException. Unknown ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (128 == variableId) {
            setCount((Integer) variable);
        }
        else if (12 == variableId) {
            setTitle((String) variable);
        }
        else if (127 == variableId) {
            setViewModel((DepotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        d(12);
        p();
    }
    @Override
    public final void setViewModel(@Nullable DepotViewModel viewModel) {
        // v(1, ...) runs before the field is stored, and the same 1 selects the onChangeViewModel
        // branch in n().
        v(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        d(127);
        p();
    }
    @Override
    public final void setCount(@Nullable Integer count) {
        this.count = count;
        
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        d(128);
        p();
    }

 
    
	
	public static final V2.A_2 includedLayouts;
    public static final SparseIntArray viewIndex;
    static {
        includedLayouts = new V2.A_2(12);
        String[] layoutNames = { "layout_depot_overview_header"};
        includedLayouts.E(2, new int[]{8}, new int[]{2131558594}, layoutNames);
        viewIndex = new SparseIntArray();
		viewIndex.put(2131362895, 6);
		viewIndex.put(2131362540, 7);
		viewIndex.put(2131361908, 9);
		viewIndex.put(2131363110, 10);
		viewIndex.put(2131362978, 11);
    }

}
