/*
 * Fragment base that records whether it is between resume and pause. On each resume it sets or
 * clears FLAG_SECURE on the activity window, depending on the login state. View updates passed to
 * updateVisibleView run on the main thread one at a time under a mutex. An update is dropped if
 * the fragment is paused by the time the update gets the lock.
 */
package app.base

import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.actions.PrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class SecureBaseFragment : Fragment(), KoinComponent {
    open var isFragmentSecured = false

    val preferencesUtil: PrefsStore by inject()

    /**
     * Starts true, so updates requested before the first resume still run.
     */
    private var isVisibleToUser = true
    private val mutex = Mutex()


   override fun onPause() {
       super.onPause()
       isVisibleToUser = false
   }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        // set or clear FLAG_SECURE on the activity window depending on the login state
        CoroutineScope(Dispatchers.Main).launch {
            if(preferencesUtil.isLoggedIn()) {
                requireActivity().window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                requireActivity().window.clearFlags(
                        WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
    }




    /**
     * Visibility is checked once the lock is held, not at call time, so an update queued before
     * onPause is skipped.
     */
    fun updateVisibleView(updateViewFun: () -> Any?) {
        CoroutineScope(Dispatchers.Main).launch {
            mutex.withLock {
                if(isVisibleToUser) {
                    updateViewFun()
                }
            }
        }
    }
    abstract fun tag(): String
}
