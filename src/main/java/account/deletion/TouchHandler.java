/*
 * Touch listener serving three targets. For a DeleteAccountBottomSheet it runs a press-and-hold:
 * pressing starts a 4-second icon animation, and lifting early stops it and resets the button. For
 * a MelleNorDialog any touch stops auto-advance, and for a TapController it flags lifts that come
 * soon after the previous one.
 */
package account.deletion;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import app.ui.binding.ButtonBinding;
import gestures.TapController;
import mellenor.MelleNorDialog;
import de.oblefen.net.R;

/**
 * One listener for three targets: kind 0 expects a DeleteAccountBottomSheet, kind 1 a
 * MelleNorDialog, any other kind a TapController. A target of the wrong type fails the cast.
 */
public final class TouchHandler implements View.OnTouchListener {
   public final int kind;
   public final Object target;

   public TouchHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch (kind) {
         case 0: {
            Integer action = event == null ? null : event.getAction();
            DeleteAccountBottomSheet sheet = (DeleteAccountBottomSheet) target;
            ButtonBinding binding = sheet.getButtonBinding();
            if (action != null && action == MotionEvent.ACTION_DOWN) {
               if (binding != null) {
                  TextView actionButton = binding.actionButton;
                  if (actionButton != null) {
                     actionButton.setText(sheet.getString(R.string.delete_account_button));
                  }
               }
               ViewPropertyAnimator animator = null;
               if (binding != null) {
                  View iconView = binding.iconView;
                  if (iconView != null) {
                     iconView.setScaleX(0.0f);
                     animator = iconView.animate();
                  }
               }
               // Stored on the sheet so a later touch can cancel it; it is null when there is no
               // icon view.
               sheet.slideAnimator = animator;
               if (animator != null) {
                  TextView actionButton = binding != null ? binding.actionButton : null;
                  int width = actionButton != null ? actionButton.getWidth() : 0;
                  // The icon's scaleX runs from 0 to twice the button width, e.g. 400 for a 200 px
                  // button, or 0 with no button.
                  animator.scaleX(width * 2);
                  animator.setDuration(4000L);
                  // ViewPropertyAnimator runs this action only if the animation ends normally, so
                  // releasing within the 4000 ms means it never runs.
                  animator.withEndAction(new AnimationEndAction(sheet, 0));
                  animator.start();
               }
            } else if (action == null || action != MotionEvent.ACTION_MOVE) {
               // Any other touch stops the hold and resets the button
               if (binding != null) {
                  TextView actionButton = binding.actionButton;
                  if (actionButton != null) {
                     actionButton.setText(sheet.getString(R.string.delete_account_hold));
                  }
               }
               ViewPropertyAnimator slideAnimator = sheet.slideAnimator;
               if (slideAnimator != null) {
                  slideAnimator.cancel();
               }
               if (binding != null) {
                  View iconView = binding.iconView;
                  if (iconView != null) {
                     iconView.setScaleX(0.0f);
                  }
               }
            }
            // Passing the event on keeps the view's own press and click handling; with no view the
            // event counts as consumed.
            return view != null ? view.onTouchEvent(event) : true;
         }
         case 1:
            ((MelleNorDialog) target).cancelAutoAdvance();
            return false;
         default: {
            TapController controller = (TapController) target;
            if (event.getAction() == MotionEvent.ACTION_UP) {
               long elapsed = System.currentTimeMillis() - controller.lastTapTime;
               // Only a tap within 300 ms of the previous one counts as repeated
               if (elapsed < 0L || elapsed > 300L) {
                  controller.repeatedTap = false;
               }
               controller.handleTap();
               controller.repeatedTap = true;
               // Taken after handleTap, so time spent inside it does not count toward the next
               // gap.
               controller.lastTapTime = System.currentTimeMillis();
            }
            return false;
         }
      }
   }
}
