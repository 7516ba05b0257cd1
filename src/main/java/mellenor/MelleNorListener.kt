package mellenor

/** The host of the tip dialog: opens the screen of a tip's category. */
interface MelleNorListener {
    fun onTipCategoryClicked(categoryName: String)
}
