/*
 * An exception with no message or cause, so its type alone carries the meaning.
 */
package de.oblefen.net.data.model.exception

class NoSearchHistoryException : Exception()
