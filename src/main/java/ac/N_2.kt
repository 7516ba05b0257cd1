package ac

/** kotlin-reflect's SourceElement under its R8 name: where a declaration comes from. */
interface N_2
