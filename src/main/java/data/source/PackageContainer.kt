package data.source

/** The container of a package's top-level members (kotlin-reflect's ProtoContainer.Package). */
abstract class PackageContainer(context: vc.g_2, config: E3.b_2, request: ac.N_2) : QueryContext(context, config, request)
