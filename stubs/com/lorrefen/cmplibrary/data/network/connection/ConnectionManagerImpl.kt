// Stand-in for the consent platform's (com.lorrefen, not served) connection manager. No consent request
// goes out here, so there is no connection to look at; a (its one call the app makes) does nothing.
package com.lorrefen.cmplibrary.data.network.connection

class ConnectionManagerImpl {
    companion object {
        @JvmStatic
        fun a(manager: ConnectionManagerImpl) {
        }
    }
}
