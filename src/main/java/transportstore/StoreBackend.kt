package transportstore

/** Firebase datatransport's event store backend. */
class StoreBackend
