// The lifecycle observer of ClearProofToken (tracking2.ClearProofTokenTracker), built from the proof token. Nothing in
// the app stores a proof token (KInstance only reads secure settings), so it has nothing to clear.
package de.daltalix.lib.iomb.plugins

import androidx.lifecycle.DefaultLifecycleObserver
import app.core.KInstance

class `ClearProofToken$lifecycleMonitor$1`(val proofToken: KInstance) : DefaultLifecycleObserver
