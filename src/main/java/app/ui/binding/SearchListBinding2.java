/*
 * Abstract holder for a search layout with start and end icons, a progress indicator, a results
 * RecyclerView, a container, a text input and a divider. The constructor passes 0 and the root to
 * the superclass, then stores each view once in a final field. SearchResultBinding extends it and
 * adds the dirty-flag methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class SearchListBinding2 extends c0.o_2 
{
    
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText input;
    @NonNull
    public final View divider;

    
    public static final int defaultId;

    static {
        defaultId = 0;
    }


    public SearchListBinding2(@Nullable c0.d_2 bc, @NonNull View root, @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull CircularProgressIndicator progress, @NonNull RecyclerView list, @NonNull LinearLayout container, @NonNull EditText input, @NonNull View divider) 
    {
        super(0, root, bc);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.progress = progress;
        this.list = list;
        this.container = container;
        this.input = input;
        this.divider = divider;

    }
    
}
