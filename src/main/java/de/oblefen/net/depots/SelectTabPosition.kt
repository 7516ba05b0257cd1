package de.oblefen.net.depots

fun selectTabPosition(host: DepotsMainFragment, tabName: String) {
    var index = 0
    host.tabTitles.forEach {
        if (it == tabName) {
            host.binding?.pager?.setCurrentItem(index)
            return
        }
        ++index
    }
}
