// Koin's Scope and root scope qualifier under the names the code uses.
package scope

import org.koin.core.qualifier.StringQualifier

typealias KoinScope = org.koin.core.scope.Scope

object RootScope {
    @JvmStatic val rootQualifier get() = StringQualifier("_root_")
}

/** The coroutine scope that task bodies (websiteSnapshotLinkCoroutine) run in. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
