/*
 * Holds the title and subtitle text views, two included info-row bindings and a button for a
 * course-target layout. The title and subtitle setters are left abstract. CourseTargetBinding
 * supplies the view lookup and the update logic.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CourseTargetBaseBinding extends c0.o_2 {
    public static final int DEFAULT_ID;

    public final MaterialButton actionButton;
    public final MaterialTextView subtitleView;
    public final InfoRowBinding startTarget;
    public final InfoRowBinding endTarget;
    public final MaterialTextView titleView;
    /**
     * titleText and subtitleText hold the latest values written by the subclass setters, and the
     * subclass reads them during its e() pass.
     */
    public String titleText;
    public String subtitleText;

    static {
        DEFAULT_ID = 0;
    }

    public CourseTargetBaseBinding(c0.d_2 bindingcomponent, View view, MaterialTextView titleView, MaterialTextView subtitleView, InfoRowBinding startTarget, InfoRowBinding endTarget, MaterialButton actionButton) {
        // The 2 passed up matches the two included rows, whose changes CourseTargetBinding.n()
        // routes by index 0 and 1.
        super(2, view, bindingcomponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.startTarget = startTarget;
        this.endTarget = endTarget;
        this.actionButton = actionButton;
    }

    public abstract void setTitle(String value);

    public abstract void setSubtitle(String value);
}
