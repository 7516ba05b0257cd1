package app.base

/** A detail tab screen that is tracked as a screen of its own. */
interface ScreenTrackable
