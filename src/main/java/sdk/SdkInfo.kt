package sdk

/** What the ad SDK was set up with: the company id its events carry (null until set). */
object SdkInfo {
    @JvmField
    var companyId: String? = null
}
