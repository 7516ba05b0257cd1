package app.actions

import android.os.Bundle
import app.load.LoadResult
import org.prebid.mobile.ResultCode

class FragmentResultForwarder(@JvmField val callback: Function1<Any?, Unit>): androidx.fragment.app.r0_2 {

    fun dispatchResult(code: ResultCode) {
        // A code with no matching LoadResult passes null to the callback.
        val loadResult = LoadResult.values().find { it.resultCode == code }

        callback(loadResult)
    }

    /**
     * The whole bundle is forwarded; requestKey is not used.
     */
    override fun f(result: Bundle, requestKey: String) {
        callback(result)
    }
}
