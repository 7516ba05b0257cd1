package app.arbitrage.index

/**
 * The owner producers of a screen's view model: an even kind hands back the screen itself, an odd
 * kind asks the producer it wraps (6 and 7 for the bond overview, 20/21 and 28/29 for the share
 * tabs).
 */
class ProviderLambda(private val target: Any, private val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any =
        if (kind % 2 == 1) (target as () -> Any).invoke() else target
}
