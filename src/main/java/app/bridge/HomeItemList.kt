package app.bridge

/** WorkManager's WorkSpec, the spec of a work request a builder holds. */
typealias HomeItemList = androidx.work.impl.model.WorkSpec
