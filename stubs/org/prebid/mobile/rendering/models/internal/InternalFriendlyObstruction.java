// Stand-in for Prebid Mobile's (not served) friendly obstruction of the measured ad view.
package org.prebid.mobile.rendering.models.internal;

import android.view.View;

public class InternalFriendlyObstruction {
    public enum Purpose { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }

    public final View view;
    public final Purpose purpose;
    public final String detailedReason;

    public InternalFriendlyObstruction(View view, Purpose purpose, String detailedReason) {
        this.view = view;
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }
}
