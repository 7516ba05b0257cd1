package home

import de.oblefen.net.data.local.room.entity.JsonHome

/**
 * Observer of the home data that HomeLambda registers: kind 0 shows the loaded home as the home
 * observer (HomeLambda kind 7) does; list is the list the load was started with.
 */
class HomeObserverLambda(
    private val kind: Int,
    private val owner: HomeFragment,
    private val list: List<Any?>?,
) : (JsonHome?) -> Unit {
    override fun invoke(home: JsonHome?) {
        when (kind) {
            else -> if (home != null) HomeLambda(owner, 7)(home)
        }
    }
}
