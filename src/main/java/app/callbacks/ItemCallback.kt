package app.callbacks

/** Marker of the callbacks a tagged adapter serves. */
interface ItemCallback
