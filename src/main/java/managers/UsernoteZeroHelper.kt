package managers

import app.actions.PrefsStore
import app.actions.RemoteConfigSetup

/** What MainActivity reads to decide on the usernote sheet: the remote config and the app's preferences. */
class UsernoteZeroHelper(val remoteConfigManager: RemoteConfigSetup, private val preferences: PrefsStore) {
    fun preferences(): PrefsStore = preferences
}
