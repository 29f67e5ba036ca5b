/*
 * Renders one of two text buttons chosen by kind, each with a click action that wraps flag in a
 * StateResetAction and fixed content taken from AccountComposables. Kind 0 uses code 20 and
 * exitMenuWrapper; any other kind uses code 23 and cancelAltWrapper. The state named enabled is
 * read only to decide whether the button accepts clicks.
 */
package app.account2;

import material.Buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import runtime.Remember;

import app.account.StateResetAction;

import kotlin.Unit;

import app.functions.ClickAction;
import functions.ComposableLambda;

public final class ActionButtonHost implements ComposableLambda {

    public final int kind;

    public final MutableState enabled;
    public final MutableState flag;

    public ActionButtonHost(MutableState flag, MutableState enabled, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {

        switch (this.kind) {

            case 0 -> {
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                // Skips the body only when the low two bits of changed equal 2 and the composer is
                // skipping; changed 3 forces a redraw.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1790645954);
                    Object clickAction = composer.rememberedValue();
                    // Created once per slot and never rebuilt, so the action keeps the flag
                    // captured on first composition.
                    if (clickAction == Remember.empty) {
                        clickAction = new StateResetAction(this.flag, 20);
                        composer.updateRememberedValue(clickAction);
                    }
                    ClickAction onClick = (ClickAction) clickAction;
                    composer.endReplaceGroup();
                    // The button is clickable only while the state named enabled holds false;
                    // reading it here ties this body to that state's changes.
                    Buttons.textButton(onClick, null, !(Boolean) this.enabled.getValue(), null,
                            null, null, null, null,
                            null, AccountComposables.exitMenuWrapper,
                            composer, 805306374, 506);
                }
                return Unit.INSTANCE;
            }

            default -> {
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(478167440);
                    Object clickAction = composer.rememberedValue();
                    if (clickAction == Remember.empty) {
                        // Same flow as kind 0 with code 23 and its own group key, so each branch
                        // keeps a separate remembered action.
                        clickAction = new StateResetAction(this.flag, 23);
                        composer.updateRememberedValue(clickAction);
                    }
                    ClickAction onClick = (ClickAction) clickAction;
                    composer.endReplaceGroup();
                    Buttons.textButton(onClick, null, !(Boolean) this.enabled.getValue(), null,
                            null, null, null, null,
                            null, AccountComposables.cancelAltWrapper,
                            composer, 805306374, 506);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
