package app.callback

/**
 * The adapter a row belongs to, as the row's click handlers reach it (the news detail header's
 * arrows step the pager of this adapter). kind names the row that holds it.
 */
class AdapterCallback(val adapter: Any, private val kind: Int)
