/*
 * Single-argument callback around one ExoPlayer that serves two jobs depending on mode. Mode 0 and
 * any unknown value build a PlayerView on the given context. Modes 1 and 2 act as a
 * DisposableEffect body and return a PlayerReleaser (variant 0 or 1) that releases the player when
 * the effect is disposed. Every view built this way shares the same player instance.
 */
package app.creation;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.functions.NavActions;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewFactory implements NavActions {
    public final int mode;
    public final ExoPlayer player;

    public PlayerViewFactory(ExoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                Context context = (Context) p1;
                // Fails fast on a null context before any view is constructed.
                Intrinsics.checkNotNullParameter(context, "ctx");
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(player);
                // Shows the built-in playback controls on the view.
                playerView.setUseController(true);
                return playerView;
            }
            case 1: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) p1;
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                // Returning the releaser only registers the release; the player itself stays
                // untouched until the effect is disposed.
                return new PlayerReleaser(player, 0);
            }
            case 2: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) p1;
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
                return new PlayerReleaser(player, 1);
            }
            default: {
                Context context = (Context) p1;
                Intrinsics.checkNotNullParameter(context, "ctx");
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(player);
                playerView.setUseController(true);
                return playerView;
            }
        }
    }
}
