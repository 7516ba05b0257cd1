/*
 * Connects HotData's update flow. As an error consumer it forwards failures to actionSubject, and
 * logs them first unless mode is 0. As a mapper it turns each UpdateAction into a stream over
 * actionSubject that is matched by ActionMatcher.
 */
package app.core

import functions.Consumer
import functions.Function
import logging.LogTree
import operators.FunctionOperator
import operators.SourceOperator

class ActionHandler(private val owner: HotData, private val mode: Int) : Consumer<Throwable>, Function<Any, Any> {
  override fun accept(t: Throwable) {
    when (mode) {
      0 -> owner.actionSubject.onError(t)
      else -> {
        LogTree.logError(Logs.tag("HotData"), t, "Error while updating value.")
        owner.actionSubject.onError(t)
      }
    }
  }

  override fun apply(event: Any): Any {
    // Throws ClassCastException if the event is not an UpdateAction.
    val action = event as UpdateAction
    val states = SourceOperator(owner.actionSubject, 4)
    return FunctionOperator(states, ActionMatcher(action), 1)
  }
}
