package lookup

/** kotlin-reflect's LookupLocation: where a name is looked up from. */
interface LookupLocation
