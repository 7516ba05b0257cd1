package app.loading;

import android.widget.ImageView;

import de.oblefen.net.loading.LoadingActivity;

public final class LoadingAnimationTask implements Runnable {
  public final LoadingActivity activity;
  public final int stage;

  public LoadingAnimationTask(LoadingActivity loadingActivity, int index) {
    stage = index;
    activity = loadingActivity;
  }

  @Override
  public void run() {
    // Stage 0 resets scale only and leaves alpha alone. Stage 1 resets scale and alpha of the
    // second image. Any other value, negatives included, targets the third.
    switch (stage) {
      case 0:
        ((ImageView) activity.getBinding().firstStepImage).setScaleX(1f);
        ((ImageView) activity.getBinding().firstStepImage).setScaleY(1f);
        break;
      case 1:
        ((ImageView) activity.getBinding().secondStepImage).setScaleX(1f);
        ((ImageView) activity.getBinding().secondStepImage).setScaleY(1f);
        ((ImageView) activity.getBinding().secondStepImage).setAlpha(1f);
        break;
      default:
        ((ImageView) activity.getBinding().thirdStepImage).setScaleX(1f);
        ((ImageView) activity.getBinding().thirdStepImage).setScaleY(1f);
        ((ImageView) activity.getBinding().thirdStepImage).setAlpha(1f);
        break;
    }
  }
}
