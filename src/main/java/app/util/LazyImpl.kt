package app.util

import Kb.Factory
import wb.LazyValue
import wb.UninitializedValue
import java.io.Serializable

/**
 * A [LazyValue] whose [toString] output depends on [mode].
 * In mode 1 the fields hold a widget id ([result]) and a URL ([initializer]) instead of a lazy value.
 */
open class LazyImpl(@JvmField val mode: Int) : LazyValue<Any?>, Serializable {
    @JvmField
    var initializer: Any? = null

    @JvmField
    var result: Any? = null

    override val value: Any?
        get() {
            // Identity check against the sentinel, so a null result still counts as initialized
            // and the factory runs once.
            if (result === UninitializedValue) {
                val factory = initializer as Factory<*>?
                result = factory!!.invoke()
                // Dropped after use so the factory can be collected.
                initializer = null
            }
            return result
        }

    override fun isInitialized(): Boolean = result !== UninitializedValue

    override fun toString(): String = when (mode) {
        1 -> "WidgetId:" + (result as String?) + "; WidgetIndex:0; URL:" + (initializer as String?)
        // Printing never forces initialization.
        2 -> if (isInitialized()) "$value" else "Lazy value not initialized yet."
        else -> super.toString()
    }
}
