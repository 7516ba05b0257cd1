package sharing

/** A screen that can be shared from the toolbar (NewsDetailMainFragment's shareObject). */
typealias SharingFragment = app.base.AssetNameProvider

/** What the share sheet sends: [text], under the chooser [title]. */
class ShareInfo(val title: String, val text: String)

val SharingFragment.shareInfo: ShareInfo get() = ShareInfo(shareObject.name, shareObject.shareText)
