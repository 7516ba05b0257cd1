// Stand-in for the audience-measurement SDK's (de.daltalix, not served) proof-token lifecycle monitor. It holds the
// proof token it was built from; the stand-in keeps no token, so there is nothing to clear.
package de.daltalix.lib.iomb.plugins

import androidx.lifecycle.DefaultLifecycleObserver
import app.core.KInstance

class `ClearProofToken$lifecycleMonitor$1`(val proofToken: KInstance) : DefaultLifecycleObserver
