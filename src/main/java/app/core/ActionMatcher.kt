/*
 * Pairs states with one UpdateAction: test matches actionId by reference, which works because
 * StateConsumer stores that action's own UUID, and apply returns the action.
 */
package app.core

import functions.Function
import functions.Predicate

class ActionMatcher(private val action: UpdateAction) : Function<State, UpdateAction>, Predicate<State> {
  override fun apply(t: State): UpdateAction = action

  override fun test(t: State): Boolean = t.actionId === action.id
}
