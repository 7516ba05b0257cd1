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
    // Stage 0 resets scale only and leaves alpha alone. Stage 1 resets scale and alpha of the slow-fade
    // image. Any other value, negatives included, targets the fast-fade image.
    switch (stage) {
      case 0:
        ((ImageView) activity.getBinding().transitionImageView).setScaleX(1f);
        ((ImageView) activity.getBinding().transitionImageView).setScaleY(1f);
        break;
      case 1:
        ((ImageView) activity.getBinding().slowFadeImageView).setScaleX(1f);
        ((ImageView) activity.getBinding().slowFadeImageView).setScaleY(1f);
        ((ImageView) activity.getBinding().slowFadeImageView).setAlpha(1f);
        break;
      default:
        ((ImageView) activity.getBinding().fastFadeImageView).setScaleX(1f);
        ((ImageView) activity.getBinding().fastFadeImageView).setScaleY(1f);
        ((ImageView) activity.getBinding().fastFadeImageView).setAlpha(1f);
        break;
    }
  }
}
