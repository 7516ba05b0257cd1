package banner

/** A presenter entry of a link registry: kind 0 holds a FooterBannerPresenter as target, other kinds a MelleNorDialog. */
class BannerTag(val kind: Int, val target: Any?)
