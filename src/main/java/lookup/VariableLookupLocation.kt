package lookup

/** The location of a variable lookup. */
interface VariableLookupLocation : LookupLocation
