package handlers

import app.flow.BaseMainActivity

/** A button callback that acts on the main activity; kind 4 opens the settings (push alerts sheet). */
class ActivityCallback(private val activity: BaseMainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> activity.showSettings()
        }
    }
}
