/*
 * Forwards each list it is invoked with to the fragment's news or instruments display, chosen by
 * the fixed kind; a null list throws.
 */
package app.melrolor

internal class ListObserver(
    private val fragment: MelroLorFragment,
    private val kind: Derivative
) : Function1<List<@JvmSuppressWildcards Any>?, Unit> {

    enum class Derivative { NEWS , INSTRUMENTS }

    override fun invoke(value: List<@JvmSuppressWildcards Any>?) { when(kind) {
        Derivative.NEWS -> fragment.showNews(value!!)
        Derivative.INSTRUMENTS -> fragment.showInstruments(value!!, listOf(fragment.tracker.melroLorMrecBanner), null)
    } }
}
