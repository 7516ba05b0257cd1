/*
 * Passes speech recognizer callbacks to one of three screens chosen by mode: 0 is
 * CryptoMainFragment, 1 is the app.search BaseSearchFragment imported as SearchFragment, and any
 * other mode is SearchResultFragment. End of speech and errors both call the owner's
 * handleSpeechEnd, so a failed session closes the same way as a finished one. Partial and final
 * results both write the first recognition match into that screen's text field, so the field
 * follows the speech as it is heard and ends on the final text. The other callbacks do nothing.
 */
package crypto.fragments

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import androidx.fragment.app.Fragment
import app.search.BaseSearchFragment as SearchFragment
import app.search.SearchResultFragment

/**
 * owner must have the type its mode expects; otherwise each cast below throws ClassCastException.
 */
class SpeechRecognitionListener(
    private val owner: Fragment,
    private val mode: Int
) : RecognitionListener {
    private fun onSpeechStart() {}
    private fun onSpeechPause() {}
    private fun onSpeechResume() {}
    private fun onLowVolume(i: Float)  {}
    private fun onMidVolume(i: Float)  {}
    private fun onHighVolume(i: Float)  {}
    /**
     * No mode reacts to the start of speech.
     */
    override fun onBeginningOfSpeech() {
        when (mode) {
            0 -> {

            }
            1 -> {

            }
            else -> {

            }
        }
    }
    override fun onBufferReceived(buffer: ByteArray) {}
    override fun onEndOfSpeech() {
        when (mode) {
            // For example, mode 0 closes CryptoMainFragment's session, which resets the listening
            // state that SpeechPermissionCallback checks.
            0 -> (owner as CryptoMainFragment)
                .handleSpeechEnd()
            1 -> (owner as SearchFragment)
                .handleSpeechEnd()
            else -> (owner as SearchResultFragment)
                .handleSpeechEnd()
        }
    }
    /**
     * The error code is ignored; every error ends the session in the same way as onEndOfSpeech.
     */
    override fun onError(i: Int) {
        when (mode) {
            0 -> (owner as CryptoMainFragment)
                .handleSpeechEnd()
            1 -> (owner as SearchFragment)
                .handleSpeechEnd()
            else -> (owner as SearchResultFragment)
                .handleSpeechEnd()
        }
    }


    override fun onEvent(i: Int, params: Bundle) {}
    /**
     * A null or empty match list leaves the field unchanged, and a missing binding also skips the
     * update.
     */
    override fun onPartialResults(partialResults: Bundle) {
        when (mode) {
            0 -> {
                // With matches ["bitcoin", "bit coin"], the field is set to "bitcoin".
                val matches1: java.util.ArrayList<String>? = partialResults
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (matches1 != null && matches1.size > 0) {
                    val recognitionResult: String = matches1[0]
                    (owner as CryptoMainFragment).binding
                        ?.inputField?.setText(recognitionResult)
                }
            }
            // Mode 1 writes into searchField instead of inputField.
            1 -> {

                val matches1: java.util.ArrayList<String>? = partialResults
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (matches1 != null && matches1.size > 0) {
                    val recognitionResult: String = matches1[0]
                    (owner as SearchFragment).binding
                        ?.searchField?.setText(recognitionResult)
                }
            }
            else -> {
                val matches1: java.util.ArrayList<String>? = partialResults
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (matches1 != null && matches1.size > 0) {
                    val recognitionResult: String = matches1[0]
                    (owner as SearchResultFragment).binding
                        ?.queryInput?.setText(recognitionResult)
                }
            }
        }
    }
    override fun onReadyForSpeech(params: Bundle) {}
    /**
     * Uses the same extraction as onPartialResults, so the final best match overwrites the last
     * partial text.
     */
    override fun onResults(results: Bundle) {
        when (mode) {
            0 -> {
                val matches1: java.util.ArrayList<String>? = results
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (matches1 != null && matches1.size > 0) {
                    val recognitionResult: String = matches1[0]
                    (owner as CryptoMainFragment).binding
                        ?.inputField?.setText(recognitionResult)
                }
            }
            1 -> {

                val matches1: java.util.ArrayList<String>? = results
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (matches1 != null && matches1.size > 0) {
                    val recognitionResult: String = matches1[0]
                    (owner as SearchFragment).binding
                        ?.searchField?.setText(recognitionResult)
                }
            }
            else -> {
                val matches1: java.util.ArrayList<String>? = results
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (matches1 != null && matches1.size > 0) {
                    val recognitionResult: String = matches1[0]
                    (owner as SearchResultFragment).binding
                        ?.queryInput?.setText(recognitionResult)
                }
            }

        }
    }

    /**
     * No mode uses the volume level.
     */
    override fun onRmsChanged(f: Float) {
        when (mode) {
            0 -> {

            }
            1 -> {

            }
            else -> {

            }
        }
    }

}
