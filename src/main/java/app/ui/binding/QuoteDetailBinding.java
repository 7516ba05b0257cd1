/*
 * Binds a toolbar with back, logout and reload buttons, six price views, a bid view and a code
 * text view, all left as laid out. The binding stores no variables and its e() writes nothing to
 * the views. Only the dirty-flag bookkeeping remains: k() marks the binding pending and the next
 * e() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class QuoteDetailBinding extends ToolbarBinding2 
{

    public static final SparseIntArray viewIndex;
    static {
        viewIndex = new SparseIntArray();
        viewIndex.put(2131363157, 1);
        viewIndex.put(2131363135, 2);
        viewIndex.put(2131362368, 3);
        viewIndex.put(2131363152, 4);
        viewIndex.put(2131363156, 5);
        viewIndex.put(2131362365, 6);
        viewIndex.put(2131362369, 7);
        viewIndex.put(2131363145, 8);
        viewIndex.put(2131363143, 9);
        viewIndex.put(2131363146, 10);
        viewIndex.put(2131363144, 11);
        viewIndex.put(2131363155, 12);
    }

    public long dirtyFlags = 0;

    public QuoteDetailBinding(@Nullable c0.d_2 bc, @NonNull View root, @NonNull ImageButton btnBack, @NonNull ImageButton btnLogout, @NonNull ImageButton btnReloadData, @NonNull ConstraintLayout layoutToolbar, @NonNull TextView priceFive, @NonNull TextView priceFour, @NonNull TextView priceOne, @NonNull TextView priceSix, @NonNull TextView priceThree, @NonNull TextView priceTwo, @NonNull TextView shareBid, @NonNull TextView textWkn) {
        super(bc, root,btnBack, btnLogout, btnReloadData, layoutToolbar, priceFive, priceFour, priceOne, priceSix, priceThree, priceTwo, shareBid, textWkn);
    }

    /**
     * Only clears the flags. The bit set by k() is consumed here without touching any view.
     */
    @Override
    public final void e() {
        
        synchronized (this) {
        
            dirtyFlags = 0;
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
     * Sets 0x1 so that i() reports true until e() runs, then calls p.
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        p();
    }

    /**
     * No fields are observed, so every change notification is declined.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(int variableId, @Nullable String variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }
}
