/*
 * A Runnable whose six constructor fields are interpreted according to kind. Kind 0 casts the
 * receiver and four arguments and passes them to MaxBannerManager.a. Any other kind runs a block
 * named by first. It reports success or the thrown error both to a MutableLiveData and to a
 * FutureRequest, optionally inside a trace section.
 */
package app.task

import android.app.Activity
import android.os.Trace
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import app.future.FutureRequest
import app.operation.PushHolderRegistry
import app.support.SupportUtils
import com.applovin.mediation.adapters.prebid.managers.MaxBannerManager
import org.prebid.mobile.configuration.AdUnitConfiguration
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse
import org.prebid.mobile.rendering.bidding.listeners.DisplayViewListener

// kind 0 loads a banner, any other kind runs a block and reports its outcome
class BackgroundTask(
    @JvmField val receiver: Any,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val fourth: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                 // The casts throw ClassCastException before the call if the fields do not hold
                 // these types.
                 MaxBannerManager.a(
                    this.receiver as MaxBannerManager, this.first as Activity,
                    this.second as DisplayViewListener,
                    this.third as AdUnitConfiguration,
                    this.fourth as BidResponse,
                )
            }
            else ->  {
                // These bare casts fail fast on wrong field types; after them the compiler
                // smart-casts the fields for the lines below.
                this.receiver as PushHolderRegistry
                this.first as String
                this.second as () -> Unit
                this.third as MutableLiveData<Any>
                this.fourth as FutureRequest

                // The flag is read once so that beginSection and endSection stay paired.
                val tracingEnabled = SupportUtils.isTraceEnabled()
                try {
                    if (tracingEnabled) {
                        Trace.beginSection(SupportUtils.truncateString(this.first))
                    }
                    // Catching Throwable means every failure of the block reaches both observers;
                    // postValue delivers to the LiveData later on the main thread.
                    try {
                        second.invoke()
                        this.third.postValue(PushHolderRegistry.SUCCESS)
                        this.fourth.set(PushHolderRegistry.SUCCESS)
                    } catch (th: Throwable) {
                        this.third.postValue(Operation.State.FAILURE(th))
                        this.fourth.setException(th)
                    }
                } finally {
                    if (tracingEnabled) {
                        Trace.endSection()
                    }
                }
            }
        }
    }
}
