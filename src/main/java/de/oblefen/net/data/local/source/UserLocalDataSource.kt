/*
 * Declares reading the app user and the web user as a Result, and saving a user.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User

interface UserLocalDataSource : LocalDataSource {

    fun getAppUser(): Result<User>
    fun getWebUser(): Result<User>
    fun saveUser(user: User)
}
