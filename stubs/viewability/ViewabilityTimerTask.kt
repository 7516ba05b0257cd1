// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package viewability

import java.util.TimerTask

/** Reports the viewability of the tracked cards every time it runs; here it reports nothing. */
class ViewabilityTimerTask(private val service: Any, private val payload: HashMap<*, *>) : TimerTask() {
    override fun run() {
    }
}
