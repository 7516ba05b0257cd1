// Stand-ins for the (renamed, not served) ad SDK's module and default component providers.
package sdkcomponents

import sdkfactories.SdkProvider

class ModuleProvider(source: Any?) : SdkProvider(source)

class DefaultComponentProvider : SdkProvider()
