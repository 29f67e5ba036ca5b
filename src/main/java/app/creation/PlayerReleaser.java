/*
 * Disposal result for a Compose DisposableEffect: when the effect leaves composition, dispose
 * releases the held ExoPlayer, whichever variant was given.
 */
package app.creation;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.DisposableEffectResult;

public final class PlayerReleaser implements DisposableEffectResult {
    public final ExoPlayer player;
    public final int variant;

    public PlayerReleaser(ExoPlayer player, int variant) {
        this.variant = variant;
        this.player = player;
    }

    @Override
    public final void dispose() {
        switch (variant) {
            case 0:
                ExoPlayer player = this.player;
                // A released player must not be used for playback again, so each player should be
                // owned by a single releaser.
                player.release();
                break;
            default:
                ExoPlayer player1 = this.player;
                player1.release();
                break;
        }
    }
}
