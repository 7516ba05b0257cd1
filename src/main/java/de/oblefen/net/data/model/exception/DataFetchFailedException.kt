/*
 * An Exception subclass whose only content is the message passed in.
 */
package de.oblefen.net.data.model.exception

class DataFetchFailedException(msg: String) : Exception(msg)
