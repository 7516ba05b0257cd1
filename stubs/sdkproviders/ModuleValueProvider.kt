// Stand-in for the (renamed, not served) ad SDK's module value provider.
package sdkproviders

import sdkfactories.SdkProvider

class ModuleValueProvider(module: Any?, value: Any?) : SdkProvider(module, value)
