package de.oblefen.net.depots

/** Title and subtitle of the action bar, read each time the bar is drawn. */
class ActionBarConfig(
    val title: () -> String,
    val subtitle: () -> String
)
