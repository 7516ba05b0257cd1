/*
 * Fetches the fullbar banner tag for a section on the IO dispatcher, then hands it to a job
 * launched on the Main dispatcher that shows it; a failed fetch is only logged.
 */
package app.actions

import android.util.Log
import app.flow.BaseMainActivity
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.task.GetDefinitionsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BannerLoader(@JvmField val definitionsUseCase: GetDefinitionsUseCase, @JvmField val navigator: PrefsStore) {

    fun loadFullbarBanner(activity: BaseMainActivity, sectionName: String) {

        CoroutineScope(Dispatchers.IO).launch {
            when (val result = definitionsUseCase.getFullbarBannerTag(false, sectionName)) {
                is Result.Success -> {
                    // Called from the IO coroutine; showBanner itself switches to the main thread
                    // before any display work.
                    showBanner(activity, result.data)
                }
                else -> {
                    Log.e("Error creating FullbarBanner", (result as Result.Error).message)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun showBanner(activity: BaseMainActivity, bannerTag: BannerTag?) {
        // The job receives the possibly null tag, the activity and this loader, and runs as the
        // coroutine body.
        CoroutineScope(Dispatchers.Main).launch(
            block = BannerFragmentShowJob(bannerTag, activity, this, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
