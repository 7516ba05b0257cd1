package app.loading

/** A loader of one model type into one data type. */
interface Loader
