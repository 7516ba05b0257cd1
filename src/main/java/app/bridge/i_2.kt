package app.bridge

/** WorkManager's WorkGenerationalId under its R8 name. */
typealias i_2 = androidx.work.impl.model.WorkGenerationalId
