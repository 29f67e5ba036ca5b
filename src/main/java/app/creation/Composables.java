package app.creation;

import compose.NavController;

/**
 * Holders built once per class load, pairing fixed numeric keys with the shared lambdas. The keys
 * must stay stable for composition to match slots across recompositions.
 */
public abstract class Composables {
    public static final NavController stopButton;
    public static final NavController regenerateButton;
    public static final NavController shareButton;
    public static final NavController quotedLabel;
    public static final NavController createHint;

    static {
        ButtonContentLambda cancelContent = ButtonContentLambda.cancelButton;
        stopButton = new NavController(-175720724, cancelContent, false);
        ButtonContentLambda regenerateContent = ButtonContentLambda.regenerateButton;
        regenerateButton = new NavController(-477452738, regenerateContent, false);
        ButtonContentLambda shareContent = ButtonContentLambda.shareButton;
        shareButton = new NavController(-1229467194, shareContent, false);
        ButtonContentLambda quotedContent = ButtonContentLambda.quotedLabel;
        quotedLabel = new NavController(-1406757788, quotedContent, false);
        CreateHintLambda hintContent = CreateHintLambda.instance;
        createHint = new NavController(-695646911, hintContent, false);
    }
}
