// Stand-in for the (renamed, not served) ad SDK's main provider, built from the component's others.
package sdkwiring

import sdkfactories.SdkProvider

class CompositeProviderFactory(vararg inputs: Any?) : SdkProvider(*inputs)
