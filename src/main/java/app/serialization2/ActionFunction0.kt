package app.serialization2

import android.content.Intent
import android.provider.Settings
import android.content.Context
import viewmodel.ViewModelFactories

/**
 * Small no-argument lambdas of several screens, chosen by [kind]: opening the app's notification
 * settings from the push hint sheet (4), and the view model factories of the share tabs (18 to 21).
 */
class ActionFunction0(private val receiver: Any, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        4 -> {
            val context = receiver as Context
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
        }
        else -> ViewModelFactories.create(receiver)
    }
}
