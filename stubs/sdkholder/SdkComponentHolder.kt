// Stand-in for the (renamed, not served) ad SDK's holder of its finished component.
package sdkholder

import sdkgraph.SdkComponent

object SdkComponentHolder {
    @JvmStatic
    var component: SdkComponent? = null
}
