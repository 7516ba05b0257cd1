// Stand-in for Prebid Mobile's (not served) video volume button: a the current state, a(state) sets it.
// No video plays here; the state is only kept.
package org.prebid.mobile.rendering.views;

public class VolumeControlView {
    public enum VolumeState {
        MUTED,
        UN_MUTED
    }

    public VolumeState a = VolumeState.MUTED;

    public void a(VolumeState state) {
        this.a = state;
    }
}
