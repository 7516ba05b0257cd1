package ui.theme

/** Colors of the drawer. */
object ColorPalette {
    /** Alpha of the drawer's scrim (DrawerLayout's default scrim 0x99000000). */
    const val scrimAlpha: Int = 0x99
}
