// Stand-ins for the Dagger-generated factories of the (renamed, not served) ad SDK's component that
// MainActivity wires: each provides a plain placeholder (itself).
package sdkfactories

import javax.inject.Provider

/** A factory of the ad SDK's graph; it provides itself. */
open class SdkProvider(vararg inputs: Any?) : Provider<Any?> {
    override fun get(): Any? = this
}

class FactoryAdapter(module: Any?, contextFactory: Any?, kind: Int) : SdkProvider(module, contextFactory, kind)

class StorageFactory(module: Any?, storageProvider: Any?) : SdkProvider(module, storageProvider)

class ProviderFactory(vararg inputs: Any?) : SdkProvider(*inputs)
