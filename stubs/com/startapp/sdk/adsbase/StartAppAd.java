// Stand-in for StartApp's (not served) full-screen ad: a load hands back a placeholder ad; showing it shows nothing.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad_2 {
    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onReceiveAd(this);
        });
    }

    public boolean isReady() { return ready; }

    public boolean showAd() {
        boolean shown = ready;
        ready = false;
        return shown;
    }

    /** The SDK's show-on-activity step: the placeholder is consumed. */
    public static void c(StartAppAd ad, Activity activity) {
        ad.showAd();
    }
}
