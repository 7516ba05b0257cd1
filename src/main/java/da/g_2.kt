package da

/**
 * The plugin configuration an HttpApi setup step receives (R8 name g_2); HttpApiDispatcher's
 * steps each cast it to the configuration type of their kind.
 */
typealias g_2 = Any
