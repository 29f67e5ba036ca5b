/*
 * Draws a save button's label in onPrimary text, choosing the video or image wording from the
 * isVideo flag fixed at construction.
 */
package app.creation;

import kotlin.Unit;

import functions.ComposableLambda3;

import graphics.Colors;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import material.Text;

import androidx.compose.runtime.Composer;

public final class SaveLabelLambda implements ComposableLambda3 {
    public final boolean isVideo;

    public SaveLabelLambda(boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flags) {
        RowScope rowScope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The body reads only isVideo, which never changes for an instance. It can therefore be
        // skipped whenever the masked flags equal 16 and the composer allows it.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // For example, isVideo true selects the video wording and false the image wording;
            // nothing else about the text differs.
            Text.text(this.isVideo ? "保存视频" : "保存图片", null, Colors.onPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
