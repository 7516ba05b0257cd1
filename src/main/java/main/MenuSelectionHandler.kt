package main

import navigation.DrawerItem

/** Handles a tapped drawer entry; true closes the drawer. */
interface MenuSelectionHandler {
    fun handleMenuSelection(item: DrawerItem): Boolean
}
