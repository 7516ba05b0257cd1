package app.ads.list

/** Listener of an instrument row's ad container; the row keeps it and calls none of its members. */
interface AdListener
