/*
 * Receives speech recognition callbacks and passes the final result to the callback held in
 * pendingText. Both onError and onResults call onFinished with false first, so the caller is told
 * listening has ended whatever the outcome. All other callbacks are ignored.
 */
package app.chat;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.widget.Toast;

import java.util.ArrayList;

public final class SpeechRecognitionListener implements RecognitionListener {
    public final Function1 onFinished;
    public final MutableState pendingText;
    public final Context context;
    public SpeechRecognitionListener(Function1 onFinished, MutableState pendingText, Context context) {
        this.onFinished = onFinished;
        this.pendingText = pendingText;
        this.context = context;
    }
    @Override public void onReadyForSpeech(Bundle params) {}
    @Override public void onBeginningOfSpeech() {}
    @Override public void onRmsChanged(float rmsdB) {}
    @Override public void onBufferReceived(byte[] buffer) {}
    @Override public void onEndOfSpeech() {}
    @Override public void onEvent(int eventType, Bundle params) {}
    @Override public void onPartialResults(Bundle partialResults) {}
    @Override
    public void onError(int error) {
        onFinished.invoke(false);
        // Code 5 is dropped without a message. Any other code shows a short toast that includes
        // the number.
        if (error != 5) {
            Toast.makeText(context, "语音识别出错(" + error + ")", 0).show();
        }
    }
    @Override
    public void onResults(Bundle results) {
        onFinished.invoke(false);
        ArrayList<String> matches;
        // Only the first candidate is used. A null bundle, a missing list or an empty list gives
        // null.
        String spoken = results != null && (matches = results.getStringArrayList("results_recognition")) != null ? CollectionsKt.firstOrNull(matches) : null;
        // Blank or missing text leads to a toast asking the user to speak again, and the callback
        // is not called.
        if (spoken != null && !StringsKt.isBlank(spoken)) {
            // The state holds the current result callback
            ((Function1) pendingText.getValue()).invoke(spoken);
        } else {
            Toast.makeText(context, "没听清，请再说一次", 0).show();
        }
    }
}
