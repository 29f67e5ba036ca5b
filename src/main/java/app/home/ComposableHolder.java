/*
 * Wraps each of the three ButtonContentLambda instances in a ComposableLambdaImpl once, during
 * class initialization, giving each one its own fixed integer key; the hint, send and back bodies
 * are then shared through these static fields.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {

    public final static ComposableLambdaImpl introComposable;

    public final static ComposableLambdaImpl sendComposable;

    public final static ComposableLambdaImpl backComposable;


    static {
        ButtonContentLambda content = ButtonContentLambda.hintText;
        introComposable = new ComposableLambdaImpl(-326986822, false, content);
        content = ButtonContentLambda.sendButton;
        sendComposable = new ComposableLambdaImpl(860079382, false, content);
        content = ButtonContentLambda.backButton;
        backComposable = new ComposableLambdaImpl(-1414395251, false, content);
    }
}
