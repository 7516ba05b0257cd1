package app.base

/** A screen whose content can be shared from the toolbar: what the share sheet sends. */
interface AssetNameProvider {
    val shareObject: ShareData
}
