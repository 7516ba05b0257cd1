package menus

/** The toolbar's item click listener (BaseMainActivity sets NavigationMenuHandler on binding.toolbar). */
typealias MenuItemClickHandler = androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
