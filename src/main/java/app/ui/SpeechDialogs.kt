package app.ui

import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/** Voice input: starts [recognizer] on free-form Chinese speech; its listener hands the text on. */
object SpeechDialogs {
    @JvmStatic
    fun startListening(recognizer: SpeechRecognizer, onText: Any?) {
        // "zh-CN" fixes the recognition language whatever the device locale is. Results arrive
        // through the listener already set on [recognizer].
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
        recognizer.startListening(intent)
    }
}
