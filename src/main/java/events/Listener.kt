package events

/** socket.io's Emitter.Listener under the name the merged ValueHolder's emitter uses. */
typealias Listener = io.socket.emitter.Emitter.Listener
