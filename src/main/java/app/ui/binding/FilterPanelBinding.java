/*
 * Abstract holder for a filter panel: two buttons, eight option checkboxes, a container, a content
 * layout and a status text. It also holds a nullable visible flag, whose setter the concrete
 * subclass implements to show or hide the checkboxes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import c0.d_2;
import c0.o_2;

public abstract class FilterPanelBinding extends o_2 {
    public static final int LOCAL_ID = 0;

    /**
     * The subclass's e() reads this only when its pending mask shows the flag changed or a full
     * refresh is due; null is accepted.
     */
    public Boolean visible;
    public final LinearLayout container;
    public final MaterialButton negativeButton;
    public final MaterialCheckBox optionCheckBox1;
    public final MaterialCheckBox optionCheckBox2;
    public final MaterialCheckBox optionCheckBox3;
    public final MaterialCheckBox optionCheckBox4;
    public final MaterialCheckBox optionCheckBox5;
    public final MaterialCheckBox optionCheckBox6;
    public final MaterialCheckBox optionCheckBox7;
    public final MaterialCheckBox optionCheckBox8;
    public final MaterialButton positiveButton;
    public final ConstraintLayout contentLayout;
    public final TextView statusText;

    /**
     * The first two buttons become positiveButton and negativeButton, and the eight checkboxes are
     * stored in order as optionCheckBox1 to optionCheckBox8. The last three views become
     * container, contentLayout and statusText, so argument order, not type, decides which field
     * each view lands in.
     */
    public FilterPanelBinding(
        d_2 obj,
        View view,
        MaterialButton button,
        MaterialButton button2,
        MaterialCheckBox checkBox,
        MaterialCheckBox checkBox2,
        MaterialCheckBox checkBox3,
        MaterialCheckBox checkBox4,
        MaterialCheckBox checkBox5,
        MaterialCheckBox checkBox6,
        MaterialCheckBox checkBox7,
        MaterialCheckBox checkBox8,
        LinearLayout linearLayout,
        ConstraintLayout constraintLayout,
        TextView textView
    ) {
        super(LOCAL_ID, view, obj);
        this.positiveButton = button;
        this.negativeButton = button2;
        this.optionCheckBox1 = checkBox;
        this.optionCheckBox2 = checkBox2;
        this.optionCheckBox3 = checkBox3;
        this.optionCheckBox4 = checkBox4;
        this.optionCheckBox5 = checkBox5;
        this.optionCheckBox6 = checkBox6;
        this.optionCheckBox7 = checkBox7;
        this.optionCheckBox8 = checkBox8;
        this.container = linearLayout;
        this.contentLayout = constraintLayout;
        this.statusText = textView;
    }

    public abstract void setVisible(Boolean bool);
}
