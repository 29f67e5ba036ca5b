package app.home;

import lambdas.RestartableLambda;

/**
 * Holders built once during class initialization. Each pairs its own fixed key with one shared
 * ButtonContentLambda instance.
 */
public abstract class ComposableHolder {

    public final static RestartableLambda introComposable;

    public final static RestartableLambda sendComposable;

    public final static RestartableLambda backComposable;


    static {
        ButtonContentLambda content = ButtonContentLambda.hintText;
        introComposable = new RestartableLambda(-326986822, content, false);
        content = ButtonContentLambda.sendButton;
        sendComposable = new RestartableLambda(860079382, content, false);
        content = ButtonContentLambda.backButton;
        backComposable = new RestartableLambda(-1414395251, content, false);
    }
}
