/*
 * Drives a slide-style back animation. updateBack scales the view and its children as progress
 * changes. startBack slides the view off-screen past its margin toward one side, and cancelBack
 * animates every scale back to 1. Distances come from three dimension resources.
 */
package ui.backgesture;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import animation.AnimationUtils2;
import backevent.BackEventCompat;
import interpolators.DecelerateInterpolatorCompat;

/**
 * Utility for animating View hierarchies in response to predictive back progress for slide-style
 * back.
 */
public final class SlideBackHelper extends BackHelperBase {

  public final float maxTranslationX;
  public final float maxTranslationY;
  public final float edgeOffset;

  public SlideBackHelper(View rootView) {
    super(rootView);
    Resources resources = rootView.getResources();
    edgeOffset = resources.getDimension(2131165500);
    maxTranslationX = resources.getDimension(2131165501);
    maxTranslationY = resources.getDimension(2131165502);
  }

  public void startBack(
      BackEventCompat backEvent,
      int swipeEdge,
      AnimatorListenerAdapter completionListener,
      ValueAnimator.AnimatorUpdateListener completionAnimatorListener) {

    boolean slideFromFront = backEvent.swipeEdge == 0;
    // Gravity is resolved against the layout direction first, so START maps to the left in
    // left-to-right layouts and to the right in right-to-left ones.
    boolean slideFromLeft =
        (Gravity.getAbsoluteGravity(swipeEdge, view.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT;

    // The scaled width is used, so a view already shrunk by updateBack travels only its visible
    // width plus the margin on the exit side; e.g. width 400, scaleX 0.9 and left margin 16 give a
    // target translationX of -376.
    float containerWidth = view.getWidth() * view.getScaleX();
    int leftOrRightMargin = 0;
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      leftOrRightMargin = slideFromLeft ? mlp.leftMargin : mlp.rightMargin;
    }

    float translationXDistance = containerWidth + leftOrRightMargin;
    ObjectAnimator translationXAnimator =
        ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            slideFromLeft ? -translationXDistance : translationXDistance);
    if (completionAnimatorListener != null) {
      translationXAnimator.addUpdateListener(completionAnimatorListener);
    }

    translationXAnimator.setInterpolator(new DecelerateInterpolatorCompat(1));
    long duration =
        AnimationUtils2.interpolateDuration(
            backEvent.progress, longDuration, mediumDuration);
    translationXAnimator.setDuration(duration);
    // DepotViewModel2 is added before the caller's listener and receives whether the event's
    // swipeEdge was 0, along with the gravity.
    translationXAnimator.addListener(
        new DepotViewModel2(this, slideFromFront, swipeEdge));
    translationXAnimator.addListener(completionListener);
    translationXAnimator.start();
  }

  public void cancelBack() {
    // A missing event only logs a warning; the method then returns below without animating.
    if (lastEvent == null) {
      Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
    }
    BackEventCompat lastBackEvent = lastEvent;
    // Clearing the event before animating makes a second cancel a no-op apart from the warning.
    lastEvent = null;
    if (lastBackEvent == null) {
      return;
    }

    AnimatorSet animatorSet =
        new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1));
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_X, 1),
            ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1));
      }
    }
    animatorSet.setDuration(shortDuration);
    animatorSet.start();
  }

  public void updateBack(float progress, boolean swipingFromLeft, int gravity) {
    progress = interpolator.getInterpolation(progress);
    boolean gravityLeft =
        (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT)
            == Gravity.LEFT;
    // fillViewport holds when the swipe comes from the same side as the gravity edge; the view
    // then grows toward edgeOffset instead of shrinking by maxTranslationX.
    boolean fillViewport = swipingFromLeft == gravityLeft;
    int viewWidth = view.getWidth();
    int viewHeight = view.getHeight();
    if (viewWidth <= 0 || viewHeight <= 0) {
      return;
    }

    float maxHorizontalScaleDownFactor = maxTranslationX / viewWidth;
    float maxEdgeScaleLimiterFactor = edgeOffset / viewWidth;
    float maxVerticalScaleDownFactor = maxTranslationY / viewHeight;

    view.setPivotX(gravityLeft ? 0 : viewWidth);
    // E.g. width 500, edgeOffset 25 and maxTranslationX 50 at interpolated progress 1 give
    // scaleXOffset 0.05 (scaleX 1.05) when filling, or -0.1 (scaleX 0.9) otherwise.
    float scaleXOffset =
        AnimationUtils2.lerp(
            0, fillViewport ? maxEdgeScaleLimiterFactor : -maxHorizontalScaleDownFactor, progress);
    float mainScaleX = scaleXOffset + 1;
    view.setScaleX(mainScaleX);
    float mainScaleY =
        AnimationUtils2.lerp(
            0, maxVerticalScaleDownFactor, progress);
    mainScaleY = 1 - mainScaleY;
    view.setScaleY(mainScaleY);

    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup viewGroup = (ViewGroup) view;
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);
      float pivotX;
      if (gravityLeft) {
        // Each branch puts the child's pivot on the parent edge opposite the view's own pivot:
        // viewWidth minus the child's left is the parent's right edge in child coordinates, and
        // -getLeft() is its left edge.
        pivotX = viewWidth - child.getRight() + child.getWidth();
      } else {
        pivotX = -child.getLeft();
      }
      child.setPivotX(pivotX);
      child.setPivotY(-child.getTop());
      float childScaleX = 1;
      if (fillViewport) {
        // Counter-scaling by 1 - scaleXOffset roughly undoes the parent's stretch: 1.05 × 0.95 ≈
        // 0.998.
        childScaleX = 1 - scaleXOffset;
      }
      float childScaleY =
          mainScaleY != 0 ? (mainScaleX / mainScaleY) * childScaleX : 1;
      child.setScaleX(childScaleX);
      child.setScaleY(childScaleY);
    }
  }
}
