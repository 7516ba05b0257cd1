package app.actions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/** Depot edit state: one Koin single for the app, or one a screen makes for itself. */
class DepotEditState @JvmOverloads constructor(val fragment: Fragment? = null) {
    /** Hands each result sent to [requestKey] on [supportFragmentManager] to [forwardingListener] while [viewLifecycleOwner] is started. */
    fun forwardResultToFragment(
        supportFragmentManager: FragmentManager,
        requestKey: String,
        viewLifecycleOwner: LifecycleOwner,
        forwardingListener: (Bundle) -> Unit
    ) {
        supportFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, bundle ->
            forwardingListener(bundle)
        }
    }
}
