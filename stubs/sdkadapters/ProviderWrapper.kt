// Stand-in for the (renamed, not served) ad SDK's provider wrapper.
package sdkadapters

import sdkfactories.SdkProvider

class ProviderWrapper(source: Any?, kind: Int) : SdkProvider(source, kind)
