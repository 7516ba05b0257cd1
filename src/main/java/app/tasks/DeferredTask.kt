package app.tasks

/** A task that runs later on its own executor (TaskRunner kind 9 hands it to that executor). */
abstract class DeferredTask(@JvmField val executor: Any) : Runnable
