/*
 * Visibility transition that builds one AnimatorSet per appearing or disappearing view. The set
 * combines a fade provider, a scale provider and any extra providers, and all of their animators
 * play together. When no duration or interpolator has been set, both are taken from the theme
 * before playing.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import android.view.animation.Interpolator;
import app.util3.BaseEncoder;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;

public final class AnimatorTransition extends Visibility {

    public final FadeAnimatorProvider fadeProvider;
    public final ScaleAnimatorProvider scaleProvider;
    public final ArrayList extraProviders;

    public AnimatorTransition(FadeAnimatorProvider fadeProvider,
                              ScaleAnimatorProvider scaleProvider) {
        this.extraProviders = new ArrayList();
        this.fadeProvider = fadeProvider;
        this.scaleProvider = scaleProvider;
    }

    /**
     * Returns true no matter which providers are set.
     */
    public boolean isSeamless() {
        return true;
    }

    public static void addAnimator(
            ArrayList animatorList,
            TransitionAnimatorProvider provider,
            ViewGroup root,
            View view,
            boolean isEntering) {

        // A missing provider, or one that returns null such as a disabled scale exit, adds
        // nothing, so the set can hold zero, one or several animators.
        if (provider == null) {
            return;
        }
        Animator animator = isEntering ? provider.createEnterAnimator(view) : provider.createExitAnimator(view);
        if (animator != null) {
            animatorList.add(animator);
        }
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimatorSet(sceneRoot, view, /* isEntering= */ true);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimatorSet(sceneRoot, view, /* isEntering= */ false);
    }

    public AnimatorSet createAnimatorSet(ViewGroup sceneRoot, View view, boolean isEntering) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList animatorList = new ArrayList();
        // Fade is added first, then scale, then the extras in list order; playTogether starts them
        // all at once, so the order only affects the list.
        addAnimator(animatorList, fadeProvider, sceneRoot, view, isEntering);
        addAnimator(animatorList, scaleProvider, sceneRoot, view, isEntering);
        Iterator iterator = extraProviders.iterator();

        while (iterator.hasNext()) {
            TransitionAnimatorProvider provider = (TransitionAnimatorProvider) iterator.next();
            addAnimator(animatorList, provider, sceneRoot, view, isEntering);
        }

        Context context = sceneRoot.getContext();
        int defaultValue = TransitionConstants.DEFAULT_VALUE;

        // Fall back to the theme's duration and easing when none were set
        if (getDuration() == -1L) {
            // A duration of -1 means none has been set. The theme value is read with -1 as its own
            // default, so a theme without the attribute leaves the duration unset; a value that is
            // found stays on the transition for later runs.
            int defaultDuration = BaseEncoder.getThemeIntAttr(context, 2130969471, -1);
            if (defaultDuration != -1) {
                setDuration(defaultDuration);
            }
        }
        // Passed as the default to the theme easing lookup; the result is applied only when no
        // interpolator is set yet, and it then stays for later runs.
        Interpolator defaultInterpolator = (Interpolator) AnimationUtils.DECELERATE_INTERPOLATOR;
        if (getInterpolator() == null) {
            setInterpolator(BaseEncoder.resolveMotionEasing(context, 2130969488, defaultInterpolator));
        }
        AnimatorSetCompat.playTogether(animatorSet, animatorList);
        return animatorSet;
    }
}
