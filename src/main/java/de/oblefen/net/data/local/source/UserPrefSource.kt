/*
 * Serves app and web users from UserManager, which Koin injects lazily through by inject(). Reads
 * turn a user that isUserEmpty flags into a UserNotFoundException error, and saveUser routes each
 * user to one of the two slots by its isAnonymous flag.
 */
package de.oblefen.net.data.local.source

import app.account.UserManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.model.isUserEmpty
import de.oblefen.net.data.model.exception.UserNotFoundException

class UserPrefSource : UserLocalDataSource, KoinComponent {

    private val userManager: UserManager by inject()

    override fun getAppUser(): Result<User> {
        val user = userManager.getAppUser()

        return if (isUserEmpty(user)) {
            Result.Error(UserNotFoundException("App user is not stored in SharedPreferences!"))
        } else {
            Result.Success(user)
        }
    }

    override fun getWebUser(): Result<User> {
        val user = userManager.getWebUser()
        return if(isUserEmpty(user)) {
            Result.Error(UserNotFoundException("Web user is not stored in SharedPreferences!"))
        } else {
            Result.Success(user)
        }
    }

    /**
     * Anonymous users go to the app slot that getAppUser reads, and all other users go to the web
     * slot that getWebUser reads.
     */
    override fun saveUser(user: User) {
        if(user.isAnonymous) {
            userManager.saveAppUser(user)
        } else{
            userManager.saveWebUser(user)
        }
    }
}
