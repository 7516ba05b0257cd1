// Stand-in for StartApp's (not served) ad load callback.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad_2;

public interface AdEventListener {
    void onReceiveAd(Ad_2 ad);

    void onFailedToReceiveAd(Ad_2 ad);
}
