/*
 * Thrown with a fixed message when no user is logged in.
 */
package de.oblefen.net.data.model.userApi

class UserIsNotLoggedInException : Exception("User is not logged in")
