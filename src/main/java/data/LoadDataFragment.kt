package data

/** A child screen that reloads its data when the parent's swipe-refresh fires. */
interface LoadDataFragment {
    fun loadData(isForceLoad: Boolean)
}
