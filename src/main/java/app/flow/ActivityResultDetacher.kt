/*
 * On any activity result, whatever its result code or data, sets doDetach on the activity's
 * realtimePushManagerLazy.
 */
package app.flow

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import de.oblefen.net.ui.activity.MainActivity

class ActivityResultDetacher(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        activity.realtimePushManagerLazy.doDetach = true
    }
}
