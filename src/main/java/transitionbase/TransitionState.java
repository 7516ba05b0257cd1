package transitionbase;

import androidx.transition.TransitionValues;

/** The captured values of a view at one end of a transition (AndroidX TransitionValues). */
public final class TransitionState {
    public final TransitionValues values;

    public TransitionState(TransitionValues values) {
        this.values = values;
    }

    static TransitionState of(TransitionValues values) {
        return values == null ? null : new TransitionState(values);
    }
}
