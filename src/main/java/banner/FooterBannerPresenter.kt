package banner

import android.view.View

/** Presents the footer banner; footerView is the footer once shown. */
class FooterBannerPresenter {
    var footerView: View? = null
}
