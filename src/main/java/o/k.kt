package o

/** AppCompat's MenuBuilder under R8's short name o.k. */
typealias k = androidx.appcompat.view.menu.MenuBuilder
