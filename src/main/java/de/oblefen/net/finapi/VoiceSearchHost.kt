package de.oblefen.net.finapi

import android.content.Intent
import android.speech.SpeechRecognizer
import androidx.activity.result.ActivityResultLauncher

/**
 * A search screen with voice input: its recognizer and listening state, the microphone permission
 * request, and the steps that start and end listening.
 */
interface VoiceSearchHost {
    var speechRecognizer: SpeechRecognizer?
    var isListening: Boolean
    var permReqLauncher: ActivityResultLauncher<Array<String>>

    fun handleSpeechBegin()
    fun handleSpeechEnd()
    fun createSpeechRecognizer()
    fun createIntent(): Intent
}
