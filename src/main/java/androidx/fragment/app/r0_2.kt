package androidx.fragment.app

import android.os.Bundle

/** FragmentResultListener under the short name the code uses: f(result, requestKey) receives each result. */
interface r0_2 : FragmentResultListener {
    fun f(result: Bundle, requestKey: String)

    override fun onFragmentResult(requestKey: String, result: Bundle) = f(result, requestKey)
}
