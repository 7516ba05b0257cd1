package adbridge

import adcore.LoadResult
import org.prebid.mobile.OnCompleteListener
import org.prebid.mobile.ResultCode

/** Hands the SDK's result code on as a LoadResult; a code with no matching entry passes null. */
class DemandCompleteListener(private val callback: (LoadResult?) -> Unit) : OnCompleteListener {
    override fun onComplete(resultCode: ResultCode) {
        callback(LoadResult.values().find { it.resultCode == resultCode })
    }
}
