// Stand-in for the Outbrain SDK's internals (not served here): no recommendations are fetched, viewability is not reported.
package holders

import android.content.Intent
import android.net.Uri
import android.view.View

/** Opens [url] when the view of a recommendation is clicked. */
class RecommendationClickListener(private val holder: Any, private val url: String, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
