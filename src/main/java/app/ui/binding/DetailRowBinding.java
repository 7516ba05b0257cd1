/*
 * Abstract holder for a detail row: an ImageView, two Groups, three TextViews and two plain Views.
 * It also holds the three strings that a subclass such as ItemDetailBinding writes into the labels
 * during its update pass. The setters are abstract so each subclass keeps its own dirty bits.
 * inflate() binds through DataBindingUtil with a fixed layout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

public abstract class DetailRowBinding extends c0.o_2 {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Null until a setter runs. ItemDetailBinding writes firstText to firstLabel, secondText to
     * secondLabel and thirdText to thirdLabel.
     */
    public String firstText;

    public String secondText;

    public String thirdText;

    public final ImageView iconView;

    public final Group firstGroup;

    public final Group secondGroup;

    public final TextView firstLabel;

    public final View divider;

    public final TextView secondLabel;

    public final View separator;

    public final TextView thirdLabel;

    /**
     * Views are stored as given. ItemDetailBinding supplies them from its bindings array, so their
     * order here must match the slots it reads.
     */
    public DetailRowBinding(c0.d_2 bindingComponent, View root, ImageView iconView, Group firstGroup, Group secondGroup, TextView firstLabel, View divider, TextView secondLabel, View separator, TextView thirdLabel) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstLabel = firstLabel;
        this.divider = divider;
        this.secondLabel = secondLabel;
        this.separator = separator;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setFirstText(String str);

    public abstract void setSecondText(String str);

    public abstract void setThirdText(String str);

    /** Inflates or binds layout_instrument_detail_data_item. */
    public static DetailRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558607, parent, attachToParent);
    }
}
