package app.core

import java.util.UUID

/**
 * Container for data and unique id representing the modifications id.
 *
 * @param data Data held by [HotData].
 * @param dataId Unique id which changes on any data update.
 * @param actionId Id of the update action which led to the current data.
 */
public data class State(val data: Any?, val dataId: UUID, val actionId: UUID) {
  /**
   * Gives changed data a fresh dataId. The three-argument form keeps dataId when the data is
   * unchanged.
   */
  public constructor(data: Any?, actionId: UUID) : this(data, UUID.randomUUID(), actionId)
}
