/*
 * Shrinks a view in step with back progress and animates it back to full size. Children are
 * rescaled vertically so that their net scale stays equal on both axes.
 */
package ui.backgesture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import animation.AnimationUtils2;
import interpolators.DecelerateInterpolatorCompat;

/**
 * Utility for animating View hierarchies in response to predictive back progress for shrink-style
 * back.
 */
public final class ShrinkBackHelper extends BackHelperBase {

  public final float maxHorizontalOffset;
  public final float maxVerticalOffset;

  public ShrinkBackHelper(View rootView) {
    super(rootView);
    Resources resources = rootView.getResources();
    maxHorizontalOffset = resources.getDimension(2131165496);
    maxVerticalOffset = resources.getDimension(2131165497);
  }

  public AnimatorSet createShowAnimator() {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1));

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        // Only the children's scaleY is animated, because applyProgress changes only their Y
        // scale.
        animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1));
      }
    }

    animatorSet.setInterpolator(new DecelerateInterpolatorCompat(1));
    return animatorSet;
  }

  public void applyProgress(float progress) {
    progress = interpolator.getInterpolation(progress);
    float width = view.getWidth();
    float height = view.getHeight();
    // A view with zero width or height would cause a division by zero below, so it is left
    // unchanged.
    if (width <= 0 || height <= 0) {
      return;
    }
    // Dividing the pixel offsets by the size turns them into scale offsets: with width 1000 and a
    // 50-pixel maximum, full progress gives scaleX 0.95, which is 50 pixels narrower.
    float horizontalRatio = maxHorizontalOffset / width;
    float verticalRatio = maxVerticalOffset / height;
    float currentScaleXOffset = AnimationUtils2.lerp(0, horizontalRatio, progress);
    float currentScaleYOffset = AnimationUtils2.lerp(0, verticalRatio, progress);

    float scaleX = 1 - currentScaleXOffset;
    float scaleY = 1 - currentScaleYOffset;
    view.setScaleX(scaleX);
    // Pivoting on the bottom edge keeps that edge fixed while the top moves down.
    view.setPivotY(height);
    view.setScaleY(scaleY);

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // -getTop() puts the child's pivot on the parent's top edge, and scaleX / scaleY makes the
        // child's net vertical scale equal scaleX; e.g. scaleX 0.95 and scaleY 0.9 give 1.056, and
        // 0.9 × 1.056 ≈ 0.95.
        child.setPivotY(-child.getTop());
        child.setScaleY(scaleY != 0 ? (scaleX / scaleY) : 1);
      }
    }
  }
}
