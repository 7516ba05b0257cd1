// Stand-in for the (renamed, not served) ad SDK's Dagger component: the providers MainActivity assigns.
package sdkgraph

import javax.inject.Provider

class SdkComponent(val kind: Int) {
    var contextFactory: Provider<*>? = null
    var storageProvider: Provider<*>? = null
    var networkProvider: Provider<*>? = null
    var configProvider: Provider<*>? = null
    var cacheProvider: Provider<*>? = null
    var deviceProvider: Provider<*>? = null
    var mainProvider: Provider<*>? = null
}
