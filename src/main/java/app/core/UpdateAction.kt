package app.core

import java.util.UUID

/**
 * Update action to change the data held by [HotData].
 *
 * @param modify Lambda applied to the current data when this update action is handled. A null result keeps the current data.
 * @param id Unique id of that update action.
 */
public data class UpdateAction(val modify: (Any?) -> Any?, val id: UUID)
