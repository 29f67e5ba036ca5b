package app.main;

public abstract class ButtonComposables {

    public static final W.a_2 updateButtonContent;
    public static final W.a_2 skipButtonContent;

    static {
        final TextButtonContent update = TextButtonContent.updateButton;
        updateButtonContent = new W.a_2(-492105138, update, false);
        final TextButtonContent skip = TextButtonContent.skipButton;
        skipButtonContent = new W.a_2(-1815284084, skip, false);
    }
}
