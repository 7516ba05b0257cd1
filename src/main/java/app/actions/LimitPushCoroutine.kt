/*
 * Handles a limit push payload split on "||": part 1 is the ISIN looked up in the repository, and
 * parts 0, 2 and 3 go to the limit banner. On success the instrument details, nav selection and
 * banner are set up on the main dispatcher in that order; otherwise the error message is logged.
 */
package app.actions

import app.navigation.NavTarget
import app.util3.BaseEncoder
import applog.AppLog
import de.oblefen.net.data.model.Result
import de.oblefen.net.solremex.limits.LimitBannerFragment
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import de.oblefen.net.data.local.room.entity.Instrument as InstrumentEntity

class LimitPushCoroutine(
    private val s: String,
    private val pushAlertManager: PushAlertManager,
    private val mainActivity: MainActivity
) {
    suspend fun CoroutineScope.execute() {
        // The payload needs at least four parts; with fewer, indexing split throws
        // IndexOutOfBoundsException.
        val split = s.split("||")
        val result = pushAlertManager.repository.getShareByIsin(false, split[1])
        if (result is Result.Success) {
            launch(Dispatchers.Main) {
                val item1 = InstrumentService.toModel(result.data as InstrumentEntity)
                BaseEncoder.openInstrumentDetails(mainActivity, item1, NavTarget.HOME, 0)
                mainActivity.selectCurrentNavItem()
                val limitBannerFragment = LimitBannerFragment.newInstance(item1,
                    split[0], split[2], split[3])
                mainActivity.navigator.replaceBannerFragment(limitBannerFragment, false)
            }
        } else {
            val logger = AppLog.tree
            // Any result that is not Success is cast to Result.Error, so another subtype would
            // throw ClassCastException.
            val name2 = (result as Result.Error).message
            logger.error("Elronex: can\u00b4t open limit push notification with isin: ${split[1]} -> $name2")
        }
    }
}
