package tasks

/** The proof-token tracker whose monitor step is posted to the main thread, under the name the callbacks use. */
typealias BackgroundWatcher = tracking2.ClearProofTokenTracker
