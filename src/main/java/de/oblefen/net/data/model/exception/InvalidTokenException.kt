/*
 * An Exception subclass that adds nothing beyond the message passed to it.
 */
package de.oblefen.net.data.model.exception

class InvalidTokenException(msg: String) : Exception(msg)
