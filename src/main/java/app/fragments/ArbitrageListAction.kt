package app.fragments

/**
 * The second step the share's primary facts take ([kind] is the caller's branch number). It shows
 * nothing of its own: the facts show once, each named, as the current-data rows the caller's
 * ViewUpdateAction adds before it (an arbitrage row of the same facts showed their values alone,
 * between the quote and the chart). The list holds the share's own facts of the keys
 * types_share_commons names, not its exchanges: the arbitrage rows (Börsenplätze) are the calrolin
 * load's, which the fragment's calrolin observer keeps as the Calrolin item.
 */
class ArbitrageListAction(
    private val fragment: CommonShareCalrolinFragment,
    private val list: List<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}
