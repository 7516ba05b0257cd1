/*
 * Holds one value as a stream of State objects and changes it through UpdateAction values. The
 * source's first value is scheduled, mapped and stored as the initial State. Values pushed into
 * valueSubject are mapped by ActionHandler and applied by StateConsumer, which records latestState
 * and emits it on actionSubject. stateStream is built from actionSubject through StateRules, the
 * update filter, the update mapper and the hooks wrapper.
 */
package app.core

import adapters.Adapter
import assembly.Hooks
import fuseable.ValueSupplier
import observers.CallbackObserver
import observers.SingleResultObserver
import operators.EmptySource
import operators.FunctionOperator
import operators.ModalOperator
import operators.SequencedOperator
import operators.SourceOperator
import operators.Upstream
import reactive.Source
import reactive.WorkScheduler
import singles.MappingSingle
import singles.SchedulingSingle
import subjects.LatestValueSubject
import subjects.PublishingSubject
import support.Defaults
import transform.ScalarOperator

class HotData(source: Upstream, val scheduler: WorkScheduler) {
  val valueSubject = PublishingSubject<Any>().toSerialized()
  val actionSubject = LatestValueSubject<State>(null).toSerialized()

  /**
   * Read and written by StateConsumer under the lock on actionSubject; volatile so a write on one
   * thread is visible to the others.
   */
  @Volatile
  var latestState: State? = null

  val stateStream: SourceOperator

  init {
    // The first value of the source becomes the initial state
    val initialValue = source.single(scheduler)
    val scheduledValue = SchedulingSingle(initialValue, scheduler, 0)
    val mappedValue = MappingSingle(scheduledValue, CoreCallbacks.initialMapper, 0)
    // An error in the initial value goes straight into actionSubject, without logging, through
    // ActionHandler mode 0.
    mappedValue.subscribe(SingleResultObserver(0, StateConsumer(this, 0), ActionHandler(this, 0)))

    val scheduledActions = valueSubject.observeOn(scheduler)
    val actionMapper = ActionHandler(this, 1)
    Defaults.requirePositive(2, "bufferSize")
    // Actions are handled one after another; a constant source is mapped directly
    val actions: Source
    if ((scheduledActions as Any) is ValueSupplier<*>) {
      val value = (scheduledActions as ValueSupplier<*>).get()
      // If the supplier yields null, the result is an empty stream and no update runs; otherwise
      // the single value is mapped by ActionHandler mode 1.
      actions = if (value == null) EmptySource.instance else ScalarOperator(3, value, actionMapper)
    } else {
      actions = SequencedOperator(scheduledActions, actionMapper)
    }
    // Errors are logged by ActionHandler mode 2 and then forwarded into actionSubject.
    actions.subscribe(CallbackObserver(StateConsumer(this, 1), ActionHandler(this, 2), Defaults.emptyAction))

    val scheduledStates = actionSubject.observeOn(scheduler)
    val rules = StateRules.instance
    val adaptedStates = Streams.adapt(scheduledStates)
    val ruledStates = ModalOperator(adaptedStates, Adapter(rules, 25), 2)
    val filteredStates = FunctionOperator(ruledStates, CoreCallbacks.updateFilter, 1)
    val assembledStates = Hooks.wrap(FunctionOperator(filteredStates, CoreCallbacks.updateMapper, 1))
    stateStream = SourceOperator(assembledStates, 1)
    actionSubject.observeOn(scheduler)
  }
}
