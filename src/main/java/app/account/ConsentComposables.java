/*
 * Wraps the two ConsentButtons singletons as ComposableLambdaImpl instances, each with a fixed key
 * and tracking turned off.
 */
package app.account;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ConsentComposables {
    public static final ComposableLambdaImpl agreeButtonContent = new ComposableLambdaImpl(-1912046086, false, ConsentButtons.agree);
    public static final ComposableLambdaImpl disagreeButtonContent = new ComposableLambdaImpl(2125458744, false, ConsentButtons.disagree);
}
