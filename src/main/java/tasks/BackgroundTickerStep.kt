package tasks

/** The step that adds or removes the lifecycle tracker's monitor, under the name the callbacks use. */
typealias BackgroundTickerStep = tracking2.LifecycleMonitorRunnable
