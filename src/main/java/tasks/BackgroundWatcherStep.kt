package tasks

/** The step that adds or removes the proof-token tracker's monitor, under the name the callbacks use. */
typealias BackgroundWatcherStep = tracking2.ProofTokenLifecycleRunnable
