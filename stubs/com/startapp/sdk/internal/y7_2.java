// Stand-in for a StartApp (not served) internal under R8's name y7_2: a(owner, reward) receives an earned reward; nothing is paid.
package com.startapp.sdk.internal;

import com.google.android.gms.ads.rewarded.RewardItem;

public class y7_2 {
    public static void a(y7_2 owner, RewardItem item) {
    }
}
