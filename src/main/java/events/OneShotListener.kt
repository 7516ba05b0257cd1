package events

import app.headers.ValueHolder

/**
 * socket.io's Emitter.OnceListener: removes itself from [emitter] under [key] before the first
 * call reaches [listener], so the listener runs once.
 */
class OneShotListener(
    @JvmField val emitter: ValueHolder,
    @JvmField val key: String,
    @JvmField val listener: Listener
) : Listener {
    override fun call(vararg args: Any?) {
        emitter.removeListener(key, this)
        listener.call(*args)
    }
}
