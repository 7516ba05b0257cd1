package menu

/** AppCompat's MenuBuilder under the name the merged adapters use. */
typealias MenuHost = androidx.appcompat.view.menu.MenuBuilder
