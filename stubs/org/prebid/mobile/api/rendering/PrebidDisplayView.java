// Stand-in for Prebid Mobile's (not served) banner view: c() closes it.
package org.prebid.mobile.api.rendering;

import android.content.Context;
import android.widget.FrameLayout;

public class PrebidDisplayView extends FrameLayout {
    public PrebidDisplayView(Context context) {
        super(context);
    }

    public void c() {
    }
}
