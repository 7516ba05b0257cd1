package app.core

import android.content.Context
import android.telephony.TelephonyManager

/** What the carrier lookup needs: the application context and its telephony manager, fetched when first used. */
class BindingBottomSheetFragment(val appContext: Context) {
    val telephonyManager: Lazy<TelephonyManager?> = lazy { appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? }
}
