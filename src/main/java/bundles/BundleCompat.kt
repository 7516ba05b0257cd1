package bundles

import android.os.Bundle
import androidx.activity.result.ActivityResult

/** Typed Bundle reads (AndroidX's BundleCompat) for API 34 and newer. */
object BundleCompat {
    @JvmStatic
    fun getActivityResult(bundle: Bundle, key: String): Any? = bundle.getParcelable(key, ActivityResult::class.java)
}
