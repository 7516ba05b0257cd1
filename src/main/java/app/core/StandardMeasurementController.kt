/*
 * Builds a measurement session's reactive wiring in its constructor. Config updates, config load
 * results, values pushed into valueSubject, cached events from eventCache, config changes,
 * dispatch requests on actionSubject and the events of each plugin each get their own chain,
 * handled by MeasurementHandler and MeasurementCallback instances picked by mode number. The
 * config observer and every plugin observer are kept in compositeDisposable. A failure while
 * subscribing is passed to Plugins.onError and rethrown as a NullPointerException that carries it
 * as cause. After construction, dispatched() drives the dispatch chain by pushing into
 * actionSubject.
 */
package app.core

import assembly.Hooks
import cache.Callback
import app.bridge.Quota
import completion.CompletionObserver
import de.daltalix.lib.iomb.measurements.iomb.IOMBSetup
import disposables.DisposableGroup
import disposables.TerminalObserver
import app.client.info.IdentifierHolder
import measurement.MeasurementCallback
import measurement.MeasurementHandler
import measurement.MeasurementPlugin
import measurement.SharedCallbacks
import network.NetworkMonitor
import observers.CallbackObserver
import observers.ChainedObserver
import observers.SingleResultObserver
import operators.DisposingObserver
import operators.EventObserver
import operators.FilteringObserver
import operators.ForwardingObserver
import operators.FunctionOperator
import operators.LifecycleOperator
import operators.ModalOperator
import operators.RelayObserver
import operators.SourceOperator
import operators.TimedObserver
import reactive.WorkScheduler
import subjects.LatestValueSubject
import subjects.PublishingSubject
import support.Defaults
import transform.ScalarOperator
import v4.Plugins
import wrappers.SafeObserver
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * The plugins set is used only while constructing, to subscribe to each plugin once.
 */
class StandardMeasurementController(setup: IOMBSetup, val scheduler: WorkScheduler, val configManager: de.daltalix.lib.iomb.measurements.iomb.config.b_2, val eventCache: Quota, val eventDispatcher: EventDispatcher, val eventProcessor: de.daltalix.lib.iomb.measurements.iomb.processor.b_2, val networkMonitor: NetworkMonitor, val multiIdentifierBuilder: IdentifierHolder, plugins: Set<MeasurementPlugin>, val proofToken: KInstance) {
  val tag: String = setup.logTag("StandardMeasurement")

  init {
    // Sets the global error handler on Plugins before any subscription below is made.
    Plugins.errorHandler = CoreCallbacks.errorHandler
  }

  /**
   * Feeds the value chain built in the constructor.
   */
  val valueSubject = PublishingSubject<Any>().toSerialized()
  /**
   * Starts with no value; each call to dispatched() pushes false into it, and that drives the
   * dispatch chain.
   */
  val actionSubject = LatestValueSubject<Boolean>(null).toSerialized()
  /**
   * Owns the config observer and one observer per plugin.
   */
  val compositeDisposable = DisposableGroup(0)

  /** Tells when this session takes events. */
  val worker = SessionWorker(this)
  var retryCount = 0

  /**
   * Assigned only at the last step of the constructor, so it is still unset while the
   * subscriptions above are made.
   */
  val setup: IOMBSetup

  init {
    // configManager.a() is called again later for config changes and once per plugin, so each call
    // gets its own chain.
    val configUpdates = configManager.a().observeOn(scheduler)
    val mappedConfig = FunctionOperator(configUpdates, MeasurementHandler(this, 10), 0)
    // Updates are mapped by handler mode 10, passed through configFilter, wrapped by Hooks and
    // moved to the scheduler again before they reach the observers.
    val configStream = Hooks.wrap(FunctionOperator(mappedConfig, SharedCallbacks.configFilter, 1)).observeOn(scheduler)
    val configConsumer = MeasurementCallback(this, 6)
    val configHandler = MeasurementHandler(this, 14)
    val emptyHandler = Defaults.emptyHandler
    val emptyAction = Defaults.emptyAction
    val emptyCallback = Defaults.emptyCallback
    // Innermost observer of the config chain, and the disposable later kept in
    // compositeDisposable.
    val configObserver = TerminalObserver(3)
    // Each nested subscription passes null pointers on and reports any other failure before wrapping it
    try {
      val callback = Callback(20, configObserver, emptyCallback)
      try {
        val completionObserver = CompletionObserver(callback, 2)
        try {
          val eventObserver = EventObserver(completionObserver, configHandler, emptyHandler, emptyAction)
          try {
            val chainedObserver = ChainedObserver(0, eventObserver, configConsumer)
            try {
              // Events pass through ForwardingObserver, ChainedObserver with configConsumer,
              // EventObserver with configHandler, CompletionObserver and Callback, and end at
              // configObserver.
              configStream.subscribe(ForwardingObserver(chainedObserver))
            } catch (e: NullPointerException) {
              // A wrapper thrown by an inner level is itself a NullPointerException, so outer
              // levels rethrow it untouched and each failure is reported only once.
              throw e
            } catch (e: Throwable) {
              com.bumptech.glide.c_2.T(e)
              Plugins.onError(e)
              // The original failure stays reachable through getCause().
              val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
              wrapped.initCause(e)
              throw wrapped
            }
          } catch (e: NullPointerException) {
            throw e
          } catch (e: Throwable) {
            com.bumptech.glide.c_2.T(e)
            Plugins.onError(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
          }
        } catch (e: NullPointerException) {
          throw e
        } catch (e: Throwable) {
          com.bumptech.glide.c_2.T(e)
          Plugins.onError(e)
          val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
          wrapped.initCause(e)
          throw wrapped
        }
      } catch (e: NullPointerException) {
        throw e
      } catch (e: Throwable) {
        com.bumptech.glide.c_2.T(e)
        Plugins.onError(e)
        val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
        wrapped.initCause(e)
        throw wrapped
      }
    } catch (e: NullPointerException) {
      throw e
    } catch (e: Throwable) {
      com.bumptech.glide.c_2.T(e)
      Plugins.onError(e)
      val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
      wrapped.initCause(e)
      throw wrapped
    }
    // Added after subscribing, so disposing the group also disposes this observer.
    compositeDisposable.add(configObserver)

    val loadResults = configManager.b()
    // A successful load goes to loadConsumer and a failure goes to MeasurementCallback mode 14.
    loadResults.subscribe(SingleResultObserver(0, SharedCallbacks.loadConsumer, MeasurementCallback(this, 14)))

    val scheduledValues = valueSubject.observeOn(scheduler)
    val sourceValues = SourceOperator(scheduledValues, 2)
    // Each value passes through the lifecycle hooks of handler mode 15 and then handler mode 16
    // before the identification step.
    val handledValues = LifecycleOperator(sourceValues, MeasurementHandler(this, 15), emptyHandler, emptyAction).chain(MeasurementHandler(this, 16))
    val identifiedValues = ModalOperator(handledValues, MeasurementCallback(this, 0), 2).chain(MeasurementHandler(this, 0))
    val processedValues = ModalOperator(identifiedValues, SharedCallbacks.eventMapper, 2).chain(MeasurementCallback(this, 1))
    // Processed results reach resultConsumer, and errors go to MeasurementCallback mode 2.
    processedValues.subscribe(CallbackObserver(SharedCallbacks.resultConsumer, MeasurementCallback(this, 2), emptyAction))

    val cachedEventFilter = SharedCallbacks.cachedEventFilter
    val cachedEvents = eventCache.events
    val unit = TimeUnit.SECONDS
    Objects.requireNonNull(unit, "unit is null")
    val cachedObserver = CallbackObserver(MeasurementHandler(this, 3), MeasurementCallback(this, 4), emptyAction)
    try {
      // Each timed observer gets its own worker from the scheduler.
      val worker = scheduler.newWorker()
      val timedObserver = TimedObserver(cachedObserver, worker)
      try {
        // Cached events are filtered by cachedEventFilter before the timed observer hands them to
        // handler mode 3; errors go to callback mode 4.
        cachedEvents.subscribe(FilteringObserver(timedObserver, cachedEventFilter, 0))
      } catch (e: NullPointerException) {
        throw e
      } catch (e: Throwable) {
        com.bumptech.glide.c_2.T(e)
        Plugins.onError(e)
        val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
        wrapped.initCause(e)
        throw wrapped
      }
    } catch (e: NullPointerException) {
      throw e
    } catch (e: Throwable) {
      com.bumptech.glide.c_2.T(e)
      Plugins.onError(e)
      val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
      wrapped.initCause(e)
      throw wrapped
    }

    val configChanges = configManager.a()
    Objects.requireNonNull(unit, "unit is null")
    val configChangeObserver = CallbackObserver(MeasurementHandler(this, 4), MeasurementHandler(this, 5), emptyAction)
    try {
      val worker = scheduler.newWorker()
      val timedObserver = TimedObserver(configChangeObserver, worker)
      try {
        // Config changes are relayed through a timed observer on a fresh worker to handler mode 4,
        // and errors go to handler mode 5.
        configChanges.subscribe(RelayObserver(timedObserver))
      } catch (e: NullPointerException) {
        throw e
      } catch (e: Throwable) {
        com.bumptech.glide.c_2.T(e)
        Plugins.onError(e)
        val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
        wrapped.initCause(e)
        throw wrapped
      }
    } catch (e: NullPointerException) {
      throw e
    } catch (e: Throwable) {
      com.bumptech.glide.c_2.T(e)
      Plugins.onError(e)
      val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
      wrapped.initCause(e)
      throw wrapped
    }

    val scheduledActions = actionSubject.observeOn(scheduler)
    // Dispatch requests are scheduled, passed through lifecycle handler mode 6, mapped by callback
    // mode 7, then through handler mode 8 and callback mode 8.
    val handledActions = LifecycleOperator(scheduledActions, MeasurementHandler(this, 6), emptyHandler, emptyAction)
    val mappedActions = FunctionOperator(handledActions, MeasurementCallback(this, 7), 0)
    val dispatchActions = ModalOperator(mappedActions, MeasurementHandler(this, 8), 2).chain(MeasurementCallback(this, 8))
    val dispatchMapper = MeasurementCallback(this, 9)
    Defaults.requirePositive(2, "bufferSize")
    // ScalarOperator in mode 1 combines the dispatch chain with MeasurementCallback mode 9.
    val dispatches = ScalarOperator(1, dispatchActions, dispatchMapper)
    // Final dispatch results go to callback mode 10, and errors go to handler mode 11.
    dispatches.subscribe(CallbackObserver(MeasurementCallback(this, 10), MeasurementHandler(this, 11), emptyAction))

    // An empty plugin set subscribes nothing; otherwise every plugin gets its own chain and
    // observer.
    for (plugin in plugins) {
      Logs.tag(tag).verbose("Subscribing to plugin: %s", plugin)
      val pluginEvents = plugin.observe()
      val pluginCallback = Callback(17, this, plugin)
      // Plugin events first go through Callback mode 17, which holds this controller and the
      // plugin, and are then moved to the scheduler.
      val handledEvents = ModalOperator(pluginEvents, pluginCallback, 1)
      val pluginScheduler = scheduler
      Objects.requireNonNull(pluginScheduler, "scheduler is null")
      val scheduledEvents = ModalOperator(handledEvents, pluginScheduler, 3)
      val pluginConfig = configManager.a()
      val pluginObserver = CallbackObserver(MeasurementHandler(this, 12), MeasurementHandler(this, 13), emptyAction)
      try {
        val safeObserver = SafeObserver(pluginObserver)
        val innerObserver = CallbackObserver(safeObserver)
        // The two observers are linked both ways before anything subscribes. The config stream
        // then subscribes through a DisposingObserver first, and the plugin events subscribe
        // second, both into the same innerObserver.
        safeObserver.attach(innerObserver)
        pluginConfig.subscribe(DisposingObserver(innerObserver, 0))
        scheduledEvents.subscribe(innerObserver)
      } catch (e: NullPointerException) {
        throw e
      } catch (e: Throwable) {
        com.bumptech.glide.c_2.T(e)
        Plugins.onError(e)
        val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
        wrapped.initCause(e)
        throw wrapped
      }
      // Kept so that disposing the group also disposes this plugin's observer.
      compositeDisposable.add(pluginObserver)
    }

    this.setup = setup
  }

  /**
   * Always sends false: the flag is logged and pushed into actionSubject, whose scheduled chain
   * then runs the dispatch handlers.
   */
  fun dispatched() {
    val forced = false
    Logs.tag(tag).debug("dispatch(forced=%b)", forced)
    actionSubject.onNext(forced)
  }
}
