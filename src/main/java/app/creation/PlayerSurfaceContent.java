/*
 * Composable lambda with two renderings chosen by variant. Variant 0 binds an ExoPlayer's
 * lifecycle to the composition, and any other value draws the daily quote card around a nested
 * lambda. The content field's type must match the variant, and the composer flags come from the
 * stored changed value rather than from the call's argument.
 */
package app.creation;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;

import app.home.HomeScreenKt;

import app.functions.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PlayerSurfaceContent implements ComposableLambda {
    public final Object content;
    public final int changed;
    public final int variant;

    /**
     * The argument order is changed, variant, content, which differs from the field order.
     */
    public PlayerSurfaceContent(int changed, int variant, Object content) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (variant) {
            case 0:
                ExoPlayer exoPlayer = (ExoPlayer) content;
                WorkshopComposablesKt.bindPlayerLifecycle(exoPlayer, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                ComposableLambda composableLambda = (ComposableLambda) content;
                // DailyQuoteCard needs the concrete ComposerImpl, so a different Composer
                // implementation fails this cast.
                HomeScreenKt.DailyQuoteCard(composableLambda, (androidx.compose.runtime.ComposerImpl) composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
