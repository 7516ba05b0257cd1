/*
 * Adds ClearProofTokenTracker's lifecycleMonitor to its owner's lifecycle, or removes it when mode
 * is 0; unlike LifecycleMonitorRunnable, it logs nothing.
 */
package tracking2

class ProofTokenLifecycleRunnable(
    private val clearProofTokenTracker: ClearProofTokenTracker,
    // 0 stops monitoring, any other value starts it
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> clearProofTokenTracker.lifecycleOwner.lifecycle.removeObserver(clearProofTokenTracker.lifecycleMonitor)
            else -> clearProofTokenTracker.lifecycleOwner.lifecycle.addObserver(clearProofTokenTracker.lifecycleMonitor)
        }
    }
}
