/*
 * onAppear and onDisappear wrap the captured values, call the subclass's create method, then set
 * the stored duration and interpolator on the transition again before returning the animator.
 */
package transitionbase;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

/**
 * AndroidX Visibility as Material's visibility transitions extend it: duration (-1 while unset) and
 * interpolator are fields the subclass reads and fills in while it builds its animator; they are
 * handed to the transition once the animator is built.
 */
public abstract class VisibilityTransition extends Visibility {
    /**
     * While this is -1, applied leaves the transition's own duration unchanged.
     */
    public long duration = -1L;
    public TimeInterpolator interpolator;

    public boolean isSeamless() {
        return false;
    }

    public abstract Animator createAppearAnimator(ViewGroup sceneRoot, View view, TransitionState startValues, TransitionState endValues);

    public abstract Animator createDisappearAnimator(ViewGroup sceneRoot, View view, TransitionState startValues, TransitionState endValues);

    @Override
    public Transition setDuration(long duration) {
        this.duration = duration;
        // Both the field and the transition get the value, so a subclass can read it while it
        // builds its animator.
        return super.setDuration(duration);
    }

    @Override
    public Transition setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return super.setInterpolator(interpolator);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // TransitionState.of maps null captured values to null, so create methods must handle a
        // missing start or end state.
        return applied(createAppearAnimator(sceneRoot, view, TransitionState.of(startValues), TransitionState.of(endValues)));
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return applied(createDisappearAnimator(sceneRoot, view, TransitionState.of(startValues), TransitionState.of(endValues)));
    }

    /**
     * Runs after the subclass built its animator, so values it wrote to the fields while building
     * replace those the setters stored; a -1 duration or null interpolator leaves the transition's
     * value unchanged.
     */
    private Animator applied(Animator animator) {
        if (duration != -1L) {
            super.setDuration(duration);
        }
        if (interpolator != null) {
            super.setInterpolator(interpolator);
        }
        return animator;
    }
}
