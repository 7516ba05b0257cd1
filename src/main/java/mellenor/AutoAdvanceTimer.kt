package mellenor

import android.os.CountDownTimer

/**
 * The tip dialog's countdown: the progress ring runs down with the remaining time and the dialog
 * closes when it ends.
 */
class AutoAdvanceTimer(private val dialog: MelleNorDialog, millis: Long) : CountDownTimer(millis, 50L) {

    override fun onTick(millisUntilFinished: Long) {
        dialog.binding.progressBar.setProgress(millisUntilFinished.toInt(), false)
    }

    override fun onFinish() {
        dialog.dismiss()
    }
}
