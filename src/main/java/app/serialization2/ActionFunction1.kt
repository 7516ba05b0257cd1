package app.serialization2

import app.web.LoginParams
import app.web.ZeroHolderFragment

/**
 * Small one-argument lambdas of several screens, chosen by [kind]. Kind 10: the partner-broker
 * holder shows the next login screen for the parameters the login form or the web view posted.
 */
class ActionFunction1(private val receiver: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            10 -> (receiver as ZeroHolderFragment).showNextScreen(value as LoginParams)
            else -> throw IllegalArgumentException("ActionFunction1: no action for kind $kind")
        }
    }
}
