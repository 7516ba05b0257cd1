package banner

/** The presenter whose footer the disclaimer link scrolls to: the partner banner (its footerView is the source footer). */
internal typealias FooterBannerPresenter = PartnerBannerPresenter
