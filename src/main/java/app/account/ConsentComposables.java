package app.account;

import app.lambdas.NavController;

public abstract class ConsentComposables {
    /**
     * Each field wraps one ConsentButtons instance under a fixed key, so the button content lambda
     * is created once and shared across recompositions.
     */
    public static final NavController agreeButtonContent = new NavController(-1912046086, ConsentButtons.agree, false);
    public static final NavController disagreeButtonContent = new NavController(2125458744, ConsentButtons.disagree, false);
}
