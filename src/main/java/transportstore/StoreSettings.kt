package transportstore

/** Firebase datatransport's EventStoreConfig. */
class StoreSettings
