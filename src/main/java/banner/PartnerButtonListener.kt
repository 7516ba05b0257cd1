package banner

import android.view.View

/**
 * The partner card's buttons: each opens the partner's page for the instrument in the web view,
 * kind telling the page which button was tapped (0 the first, 1 the second).
 */
internal class PartnerButtonListener(private val presenter: PartnerBannerPresenter, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        presenter.openWebview(kind)
    }
}
