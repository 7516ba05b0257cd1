package banner

/** The partner card's disclaimer links: a kind-0 presenter entry, whose internal://showFooterDisclaimer link scrolls to the footer. */
internal fun PartnerLinkHandler(presenter: PartnerBannerPresenter, kind: Int) = BannerTag(kind, presenter)
