/*
 * Concrete subclass of SearchListBinding2 that binds no values. e() only clears its flag, n()
 * declines every change, and k() marks a single pending bit. viewIndex maps eight keys to slots 1
 * through 8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class SearchResultBinding extends SearchListBinding2 
{

    public static final SparseIntArray viewIndex;

    static {
        viewIndex = new SparseIntArray();
        viewIndex.put(2131362928, 1);
        viewIndex.put(2131362877, 2);
        viewIndex.put(2131362372, 3);
        viewIndex.put(2131362371, 4);
        viewIndex.put(2131362419, 5);
        viewIndex.put(2131362895, 6);
        viewIndex.put(2131362824, 7);
        viewIndex.put(2131362791, 8);
    }


    public long dirtyFlags = 0;


    public SearchResultBinding(@Nullable c0.d_2 bc, @NonNull View root, @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull CircularProgressIndicator progress, @NonNull RecyclerView list, @NonNull LinearLayout container, @NonNull EditText input, @NonNull View divider) {
        super(bc, root, startIcon, endIcon, progress,list , container, input, divider);
    }


    /**
     * Clears whatever k() set without touching any view, so i() reports false afterwards until k()
     * runs again.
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
     * Sets bit 0x1 and then calls p; this is the only place in this class the bit is raised.
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        p();
    }

    /**
     * No fields are observed, so change notifications are always declined.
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
