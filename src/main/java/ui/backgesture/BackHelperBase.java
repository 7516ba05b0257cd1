/*
 * Shared setup for back-gesture helpers: it reads the easing curve and the long, medium and short
 * durations from the view's theme, passing a PathInterpolator(0, 0, 0, 1) and 300, 150 and 100 as
 * defaults.
 */
package ui.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import app.util3.BaseEncoder;
import backevent.BackEventCompat;

public abstract class BackHelperBase {

  public final View view;

  public final TimeInterpolator interpolator;

  public final int longDuration;
  public final int mediumDuration;
  public final int shortDuration;

  /**
   * SlideBackHelper.cancelBack reads and clears this event.
   */
  public BackEventCompat lastEvent;

  public BackHelperBase(View view) {
    this.view = view;

    Context context = view.getContext();
    interpolator = BaseEncoder.Companion.resolveMotionEasing(context, 2130969493, new PathInterpolator(0, 0, 0, 1));
    longDuration = BaseEncoder.Companion.getThemeIntAttr(context, 2130969476, 300);
    mediumDuration = BaseEncoder.Companion.getThemeIntAttr(context, 2130969481, 150);
    shortDuration = BaseEncoder.Companion.getThemeIntAttr(context, 2130969480, 100);
  }
}
