@file:JvmName("UserKt")

package de.oblefen.net.data.model

/**
 * A null or empty password or token both count as empty.
 */
fun isUserEmpty(user: User) = user.userId == 0 &&
    user.date.isEmpty() &&
    user.email.isEmpty() &&
    user.password.isNullOrEmpty() &&
    user.token.isNullOrEmpty() &&
    user.hash.isEmpty()

/** The same check in the call form most callers use. */
@JvmName("isUserEmptyReceiver")
fun User.isUserEmpty() = isUserEmpty(this)
