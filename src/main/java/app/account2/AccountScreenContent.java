/*
 * Renders one of three composable bodies chosen by kind: for 0 and 1 a primary-colored button
 * whose click runs a RefreshTrigger and whose label is a DeleteLabelRenderer, and for 2 a
 * ResultDialog built from three strings. The button kinds share one MutableState flag three ways:
 * it disables the button while true, the trigger sets it, and the label reads it. The Object
 * fields hold a view model, a Context and a MutableState for the button kinds but three strings
 * for the dialog, so the kind fixed at construction decides which casts in invoke succeed.
 */
package app.account2;

import androidx.compose.material3.ButtonColors;
import material.ButtonDefaults;
import material.Buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import runtime.Remember;

import android.content.Context;


import app.account.StateResetAction;
import app.main.AccountViewModel;
import app.ui.UiComponents;

import kotlin.Unit;

import app.functions.ClickAction;
import functions.ComposableLambda;

import lambdas.ComposableLambdaFactory;

import app.theme.ThemeColors;

public final class AccountScreenContent implements ComposableLambda {

    /**
     * Selects the branch in invoke; the five-argument constructor must receive 0 or 1, since any
     * other value reaches the dialog branch, which casts scope, context and state to String.
     */
    public final int kind;

    public final MutableState flag;
    /**
     * context, state and scope are typed Object because they hold a Context, a MutableState and an
     * AccountViewModel for the button kinds, and the message, confirm text and title for kind 2.
     */
    public final Object context;
    public final Object state;

    public final Object scope;

    public AccountScreenContent(int n, MutableState flag, MutableState state, Context context, AccountViewModel scope) {
        this.kind = n;
        this.scope = scope;
        this.context = context;
        this.flag = flag;
        this.state = state;
    }

    /**
     * Builds the dialog variant: kind is fixed at 2 and the strings are stored in the Object
     * fields that the default branch reads back.
     */
    public AccountScreenContent(String title, String message, String confirmText, MutableState flag) {
        this.kind = 2;
        this.scope = title;
        this.context = message;
        this.state = confirmText;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {

        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        Object context = this.context;
        Object empty = Remember.empty;
        Object scope = this.scope;

        switch (this.kind) {

            case 0 -> {
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                // (3 & changed ^ 2) parses as (3 & changed) ^ 2, so it is zero only when the low
                // two bits equal 2: changed 2 or 6 allows skipping, while changed 3 gives 1 and
                // forces a redraw.
                if ((3 & changed ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonColors colors = ButtonDefaults.colors(ThemeColors.primary(composer), 0L, composer, 14);
                    MutableState flag = this.flag;
                    // The button accepts clicks only while flag is false, so it goes inert as soon
                    // as RefreshTrigger sets it to true.
                    boolean enabled = !(Boolean) flag.getValue();
                    composer.startReplaceGroup(1790620149);
                    AccountViewModel viewModel = (AccountViewModel) scope;
                    boolean viewModelChanged = composer.changed(viewModel);
                    Context ctx = (Context) context;
                    // The non-short-circuit | makes both changed checks run on every pass, so the
                    // composer records the same sequence of checks each time.
                    boolean inputsChanged = composer.changed(ctx) | viewModelChanged;
                    Object clickAction = composer.rememberedValue();
                    // The action is rebuilt on first composition or when the view model or context
                    // changed; otherwise the remembered instance is reused.
                    if (inputsChanged || clickAction == empty) {
                        clickAction = new RefreshTrigger(0, flag, (MutableState) state, ctx, viewModel);
                        composer.updateRememberedValue(clickAction);
                    }
                    ClickAction onClick = (ClickAction) clickAction;
                    composer.endReplaceGroup();
                    // The label lambda receives the same flag, so its text switches when the
                    // trigger marks the request running.
                    Buttons.button(onClick, null, enabled, null, colors, null, null, null, null,
                            ComposableLambdaFactory.composableLambda(-2142948402,
                                    new DeleteLabelRenderer(flag, 0), composer),
                            composer, 805306368, 490);
                }
                return unit;
            }

            case 1 -> {
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                if ((3 & changed ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonColors colors = ButtonDefaults.colors(ThemeColors.primary(composer), 0L, composer, 14);
                    MutableState flag = this.flag;
                    boolean enabled = !(Boolean) flag.getValue();
                    composer.startReplaceGroup(478141635);
                    AccountViewModel viewModel = (AccountViewModel) scope;
                    boolean viewModelChanged = composer.changed(viewModel);
                    Context ctx = (Context) context;
                    boolean inputsChanged = composer.changed(ctx) | viewModelChanged;
                    Object clickAction = composer.rememberedValue();
                    if (inputsChanged || clickAction == empty) {
                        // Differs from kind 0 only in its group keys and in passing 1 to
                        // RefreshTrigger and DeleteLabelRenderer.
                        clickAction = new RefreshTrigger(1, flag, (MutableState) state, ctx, viewModel);
                        composer.updateRememberedValue(clickAction);
                    }
                    ClickAction onClick = (ClickAction) clickAction;
                    composer.endReplaceGroup();
                    Buttons.button(onClick, null, enabled, null, colors, null, null, null, null,
                            ComposableLambdaFactory.composableLambda(-1972781805,
                                    new DeleteLabelRenderer(flag, 1), composer),
                            composer, 805306368, 490);
                }
                return unit;
            }

            default -> {
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-2070480600);
                    Object clickAction = composer.rememberedValue();
                    // No inputs are checked, so the dismiss action created on first composition
                    // keeps the flag it captured for as long as this slot lives.
                    if (clickAction == empty) {
                        clickAction = new StateResetAction(this.flag, 3);
                        composer.updateRememberedValue(clickAction);
                    }
                    ClickAction onDismiss = (ClickAction) clickAction;
                    composer.endReplaceGroup();
                    // The casts recover the title, message and confirm text that the four-argument
                    // constructor stored.
                    UiComponents.ResultDialog((String) scope, (String) context, (String) state, onDismiss, composer, 3072);
                }
                return unit;
            }
        }
    }
}
