package infobox

/** What the info box above a list shows: whether it is visible, its title and its text. */
class InfoBoxTextSpan(
    val visible: Boolean = false,
    private val title: CharSequence = "",
    private val text: CharSequence = "",
) {
    fun title(): CharSequence = title
    fun text(): CharSequence = text
}
