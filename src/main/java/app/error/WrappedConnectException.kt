/*
 * A ConnectException that also carries an underlying cause, exposed through the overridden cause
 * property.
 */
package app.error

import java.net.ConnectException

internal class WrappedConnectException(message: String, override val cause: Throwable?) :
    ConnectException(message)
