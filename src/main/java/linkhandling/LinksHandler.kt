package linkhandling

/** Told which link of a text was tapped (the tips dialog opens the tip category it names). */
fun interface LinksHandler {
    fun onLinkClicked(link: String)
}
