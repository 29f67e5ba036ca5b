/*
 * Wraps each TextButtonContent singleton once in a ComposableLambdaImpl with its own fixed key and
 * a false flag, giving callers two shared static lambda objects.
 */
package app.main;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonComposables {

    public static final ComposableLambdaImpl updateButtonContent;
    public static final ComposableLambdaImpl skipButtonContent;

    static {
        final TextButtonContent update = TextButtonContent.updateButton;
        updateButtonContent = new ComposableLambdaImpl(-492105138, false, update);
        final TextButtonContent skip = TextButtonContent.skipButton;
        skipButtonContent = new ComposableLambdaImpl(-1815284084, false, skip);
    }
}
