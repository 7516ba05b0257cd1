/*
 * Companion constants holding the strings "json" and "protocolbuffers" for shared use.
 */
package de.oblefen.net.push.data.model

class Streams {
    companion object {
        const val JSON = "json"
        const val PROTOCOL_BUFFERS = "protocolbuffers"
    }
}
