/*
 * Builds an event stream from a serialized PublishSubject passed through several wrapping stages,
 * one of which takes PROOF_ERROR_LOGGER to log errors under the ClearProofToken tag. It also holds
 * a lifecycle monitor made from the proof token, which ProofTokenLifecycleRunnable adds to or
 * removes from lifecycleOwner's lifecycle.
 */
package tracking2

import Xa.h_2
import Xa.w_2
import Xa.z_2
import androidx.lifecycle.LifecycleOwner
import app.callback.CallbackAdapter
import app.client.info.EventProvider
import app.client.info.MultiAdapter
import app.core.KInstance
import de.daltalix.lib.iomb.plugins.`ClearProofToken$lifecycleMonitor$1`
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

class ClearProofTokenTracker(scheduler: Scheduler, val lifecycleOwner: LifecycleOwner, proofToken: KInstance) : EventProvider {

    override val events: z_2

    val lifecycleMonitor: `ClearProofToken$lifecycleMonitor$1`

    init {
        // The subject is referenced only inside this chain, and toSerialized lets emissions from
        // several threads reach it one at a time.
        val observable = PublishSubject.create<Any>().toSerialized()
        events = z_2(
            w_2(
                Xa.j_2(
                    h_2(
                        h_2(observable, MultiAdapter(this, 12), 1),
                        CallbackAdapter(this, 2),
                        0
                    ).d(scheduler),
                    Sa.c_2.c,
                    TrackerEventConsumer.PROOF_ERROR_LOGGER,
                    Sa.c_2.b
                )
            )
        )
        lifecycleMonitor = `ClearProofToken$lifecycleMonitor$1`(proofToken)
    }
}
