/*
 * An Exception subclass whose only content is the message string passed in.
 */
package de.oblefen.net.data.model.exception

class UserNotFoundException(msg: String) : Exception(msg)
