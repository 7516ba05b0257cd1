package ui.backgesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of SlideBackHelper's slide-out: the view is moved back in place and its back-progress scale
 * is reset, so it shows normally when reused.
 */
public final class DepotViewModel2 extends AnimatorListenerAdapter {
    private final SlideBackHelper helper;
    private final boolean slideFromFront;
    private final int swipeEdge;

    public DepotViewModel2(SlideBackHelper helper, boolean slideFromFront, int swipeEdge) {
        this.helper = helper;
        this.slideFromFront = slideFromFront;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.view.setTranslationX(0);
        helper.updateBack(0, slideFromFront, swipeEdge);
    }
}
