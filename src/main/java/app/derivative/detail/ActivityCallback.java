/*
 * A no-argument Factory callback tied to one fragment: kind 0 returns what FragmentSupport.provide
 * gives for that fragment. Any other kind opens the depot editor for the fragment's edit target
 * and returns Unit.
 */
package app.derivative.detail;

import androidx.fragment.app.FragmentActivity;

import app.flow.BaseMainActivity;

import kotlin.Unit;

import callbacks.Factory;

import fragments.FragmentSupport;

public final class ActivityCallback implements Factory {

    public ActivityCallback(DerivativeCalrolinFragment derivativeCalrolinFragment, int i) {
        this.kind = i;
        this.fragment = derivativeCalrolinFragment;
    }

    public final int kind;
    public final DerivativeCalrolinFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FragmentSupport.provide(this.fragment);
            default:
                DerivativeCalrolinFragment derivativeCalrolinFragment = this.fragment;
                FragmentActivity activity = derivativeCalrolinFragment.getActivity();
                // getActivity is null once the fragment is detached, and other hosts lack
                // showDepotEdit; in both cases nothing opens, but Unit is still returned.
                if (activity != null && (activity instanceof BaseMainActivity)) {
                    ((BaseMainActivity) activity).showDepotEdit(derivativeCalrolinFragment.getEditTarget());
                }
                return Unit.INSTANCE;
        }
    }
}
