/*
 * Wraps each shared content lambda in a ComposableLambdaImpl once, when the class is initialised,
 * so every caller gets the same static wrapper objects. Each wrapper pairs a fixed integer key
 * with a ButtonContentLambda kind or the create-hint lambda.
 */
package app.creation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class Composables {
    public static final ComposableLambdaImpl stopButton;
    public static final ComposableLambdaImpl regenerateButton;
    public static final ComposableLambdaImpl shareButton;
    public static final ComposableLambdaImpl quotedLabel;
    public static final ComposableLambdaImpl createHint;

    static {
        ButtonContentLambda cancelContent = ButtonContentLambda.cancelButton;
        // stopButton wraps the kind-0 content that ButtonContentLambda names cancelButton; this is
        // the only pair here whose names differ. Each wrapper gets its own distinct key and false.
        stopButton = new ComposableLambdaImpl(-175720724, false, cancelContent);
        ButtonContentLambda regenerateContent = ButtonContentLambda.regenerateButton;
        regenerateButton = new ComposableLambdaImpl(-477452738, false, regenerateContent);
        ButtonContentLambda shareContent = ButtonContentLambda.shareButton;
        shareButton = new ComposableLambdaImpl(-1229467194, false, shareContent);
        ButtonContentLambda quotedContent = ButtonContentLambda.quotedLabel;
        quotedLabel = new ComposableLambdaImpl(-1406757788, false, quotedContent);
        CreateHintLambda hintContent = CreateHintLambda.instance;
        createHint = new ComposableLambdaImpl(-695646911, false, hintContent);
    }
}
