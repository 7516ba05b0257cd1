package feedback

import android.app.AlertDialog
import android.content.Context
import org.koin.core.context.GlobalContext
import app.actions.FeedbackEmailSender
import de.oblefen.net.R
import de.oblefen.net.ui.activity.MainActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The drawer's feedback question, whether the user likes the app. As the app's other feedback paths
 * do, yes leads to the store's rating page (the drawer's "App bewerten" entry), no to the feedback
 * mail (FeedbackEmailSender); a dismissal does nothing.
 */
class FeedbackDialog(private val context: Context, private val activity: MainActivity) : KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()

    fun show() {
        AlertDialog.Builder(context)
            .setTitle(R.string.drawer_feedback)
            .setMessage(R.string.rating_dialog_title)
            .setPositiveButton(R.string.yes) { _, _ -> activity.openMenuUrl(context.getString(R.string.menu_rate_app)) }
            .setNegativeButton(R.string.no) { _, _ -> get<FeedbackEmailSender>().sendFeedbackEmail() }
            .show()
    }
}
