package app.arbitrage.index

/**
 * The owner producers of a screen's view model: kind 6 hands back the screen itself, kind 7 asks
 * the producer it wraps.
 */
class ProviderLambda(private val target: Any, private val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        7 -> (target as () -> Any).invoke()
        else -> target
    }
}
