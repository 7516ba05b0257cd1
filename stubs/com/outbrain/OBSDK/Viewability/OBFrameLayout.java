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

    private String reqId;

    public String getReqId() { return reqId; }

    public void setReqId(String reqId) { this.reqId = reqId; }

    /** Starts tracking the card's viewability; nothing is reported here. */
    public void a() {
        android.util.Log.i("OBSDK", "viewability is not tracked (stand-in): " + key);
    }
}
