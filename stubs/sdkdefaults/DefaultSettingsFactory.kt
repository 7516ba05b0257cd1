// Stand-in for the (renamed, not served) ad SDK's default settings factory.
package sdkdefaults

import sdkfactories.SdkProvider

class DefaultSettingsFactory private constructor() : SdkProvider() {
    companion object {
        @JvmField
        val INSTANCE = DefaultSettingsFactory()
    }
}
