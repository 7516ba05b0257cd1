/*
 * Forwards either a LoadResult matched by result code or a raw fragment result Bundle to one
 * untyped callback; dispatchResult passes null when no LoadResult has the given code.
 */
package app.actions

import android.os.Bundle
import app.load.LoadResult
import org.prebid.mobile.ResultCode

class FragmentResultForwarder(@JvmField val callback: Function1<Any?, Unit>): androidx.fragment.app.FragmentResultListener {

    fun dispatchResult(code: ResultCode) {
        val loadResult = LoadResult.values().find { it.resultCode == code }

        callback(loadResult)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback(result)
    }
}
