package accessibility

import android.view.View

/** An accessibility action on a view (androidx AccessibilityViewCommand), under the name the merged adapters use. */
interface ViewAction {
    fun onNavigate(view: View): Boolean
}
