/*
 * Writes new State values for HotData while holding the actionSubject lock, so storing latestState
 * and emitting it cannot interleave with another write.
 */
package app.core

import functions.Consumer
import java.util.UUID

/**
 * Mode 0 stores an initial value, any other mode applies an [UpdateAction] to the latest state.
 */
class StateConsumer(private val owner: HotData, private val mode: Int) : Consumer<Any> {
  override fun accept(event: Any) {
    when (mode) {
      0 -> synchronized(owner.actionSubject) {
        val value = event
        val newData = State(value, UUID.randomUUID())
        owner.latestState = newData
        owner.actionSubject.onNext(newData)
      }
      else -> synchronized(owner.actionSubject) {
        val updateAction = event as UpdateAction
        // Needs the initial state stored by mode 0 first; if there is none, the !! throws.
        val oldData = owner.latestState!!

        val modified = updateAction.modify.invoke(oldData.data)
        // A null result keeps data and dataId but takes the new actionId. For example, old (5, A,
        // X) with action Y becomes (5, A, Y), while a result of 6 gives (6, fresh id, Y).
        val newData = if (modified != null) {
          State(modified, updateAction.id)
        } else {
          State(oldData.data, oldData.dataId, updateAction.id)
        }

        owner.latestState = newData
        owner.actionSubject.onNext(newData)
      }
    }
  }
}
