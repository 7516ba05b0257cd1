// Stand-in for Outbrain's (not served) viewability frame: a plain FrameLayout that carries the card's key.
package com.outbrain.OBSDK.Viewability;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OBFrameLayout extends FrameLayout {
    private String key;

    public OBFrameLayout(Context context) {
        super(context);
    }

    public OBFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }
}
