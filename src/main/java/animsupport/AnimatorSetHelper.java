/*
 * Plays the animators together after putting a zero-to-zero animator at index 0 of the caller's
 * list, which therefore must be mutable. That animator's duration is the largest start delay plus
 * duration among the animators, so the set lasts that long.
 */
package animsupport;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

/** Material's AnimatorSetCompat: plays the animators together, with a set as long as the longest of them. */
public final class AnimatorSetHelper {
    private AnimatorSetHelper() {
    }

    @SuppressWarnings("unchecked")
    public static void playTogether(AnimatorSet animatorSet, List items) {
        long totalDuration = 0;
        for (int i = 0; i < items.size(); i++) {
            Animator animator = (Animator) items.get(i);
            // E.g. delay 100 with duration 200 and delay 0 with duration 250 give 300.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator fix = ValueAnimator.ofInt(0, 0);
        fix.setDuration(totalDuration);
        items.add(0, fix);
        animatorSet.playTogether((List<Animator>) items);
    }
}
