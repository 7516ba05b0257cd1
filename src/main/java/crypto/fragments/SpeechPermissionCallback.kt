/*
 * Handles the permission result for CryptoMainFragment's voice input and labels tabs for a
 * TabLayoutMediator. b toggles recognition: while listening it ends the session; otherwise it
 * clears the input field, sets the hint and starts free-form recognition with partial results.
 */
package crypto.fragments

import app.util3.BaseEncoder.Companion.showErrorSnackbar
import android.content.Intent
import android.speech.RecognizerIntent
import de.oblefen.net.R
import g.a_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SpeechPermissionCallback(private val fragment: CryptoMainFragment) : a_2<Map<String, Boolean>>,
    TabLayoutMediator.TabConfigurationStrategy {
    override
    fun b(permissions: Map<String, Boolean>) {
        // A single denied permission shows the error snackbar and stops here; an empty map passes
        // the check as if every permission were granted.
        for ((_, granted) in permissions) {
            if (!granted) {
                fragment.activity?.showErrorSnackbar()
                return
            }
        }
        //If we enter this check while listening, it must be the stop action
        if (fragment.isListening) {
            fragment.handleSpeechEnd() //We previously started listening, got
            // permissions and want to stop it
            return
        } else {
            fragment.binding?.inputField?.setText("")
            fragment.binding?.inputField?.setHint(R.string.cryptocurrencies)
        }
        // The flag is set before listening starts, so the next call takes the stop branch.
        fragment.isListening = true
        // Requires speechRecognizer to have been created on the fragment; otherwise this throws.
        fragment.speechRecognizer!!
            .startListening(
                Intent(
                    RecognizerIntent.ACTION_RECOGNIZE_SPEECH
                ).apply{
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // Partial results let SpeechRecognitionListener.onPartialResults fill the
                    // input field while the user is still speaking.
                    putExtra(
                        RecognizerIntent.EXTRA_PARTIAL_RESULTS, true
                    )
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE, "en-EN"
                    )
                })
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // tabTitles needs an entry for every tab position.
        tab.setText(fragment.tabTitles[i])
    }

}
