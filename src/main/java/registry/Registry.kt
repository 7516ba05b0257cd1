package registry

/** A registry of entries by key. */
interface Registry
