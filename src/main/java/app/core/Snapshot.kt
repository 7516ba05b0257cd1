package app.core

/** A stored snapshot handed out unchanged. */
interface Snapshot
