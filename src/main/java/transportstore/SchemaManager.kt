package transportstore

/** Firebase datatransport's SchemaManager. */
class SchemaManager
