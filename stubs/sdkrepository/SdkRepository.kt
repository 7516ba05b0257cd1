// Stand-ins for the (renamed, not served) ad SDK's repository providers.
package sdkrepository

import javax.inject.Provider
import sdkfactories.SdkProvider

class RepositoryProvider : SdkProvider() {
    var primaryProvider: Provider<*>? = null
    var secondaryProvider: Provider<*>? = null
}

class DefaultRepositoryFactory private constructor() : SdkProvider() {
    companion object {
        @JvmField
        val INSTANCE = DefaultRepositoryFactory()
    }
}
