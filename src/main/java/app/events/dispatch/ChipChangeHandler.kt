package app.events.dispatch

/** A chip's internal checked-change listener (Material's Chip); the chip group's handler is a MultiAdapter. */
interface ChipChangeHandler
