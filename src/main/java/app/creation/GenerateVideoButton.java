/*
 * Draws the inside of a generate button laid out in a Row: a 16dp icon, a 6dp gap, then a label
 * whose wording comes from usePoints and freeRemaining. invoke takes the RowScope, the composer
 * and a changed-flags number. When those flags show no change and the composer can skip, it reuses
 * the previous output and emits nothing.
 */
package app.creation;

import kotlin.jvm.internal.Intrinsics;

import font.FontWeights;

import functions.ComposableLambda3;

import graphics.Colors;

import icons.IconSet;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import layout.Spacers;

import material.IconKt;
import material.Text;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ComposerImpl;

import strings.StringBuilders;

import theme.ThemeColors;

import androidx.compose.ui.unit.TextUnitKt;

public final class GenerateVideoButton implements ComposableLambda3 {
    public final boolean usePoints;
    public final int freeRemaining;

    public GenerateVideoButton(boolean usePoints, int freeRemaining) {
        this.usePoints = usePoints;
        this.freeRemaining = freeRemaining;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope rowScope = (RowScope) p1;
        ComposerImpl composer = (ComposerImpl) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The check (changed & 17) == 16, together with a skipping composer, lets the earlier
        // output stand.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            IconKt.Icon(IconSet.generateIcon(), "生成", androidx.compose.foundation.layout.SizeKtBridge.size(modifier, 16), Colors.onAccent, composer, 3504, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.size(modifier, 6));
            int freeRemaining = this.freeRemaining;
            boolean usePoints = this.usePoints;
            // There are four cases, tried in order. In points mode with free items left, the count
            // goes between the first prefix and suffix (3 gives "...剩 3 条）"). Points mode with no
            // free items shows the fixed 120-point price. Otherwise a positive count shows the
            // free-image wording. Zero or a negative count falls back to the fixed 8-point price.
            String label = usePoints && freeRemaining > 0 ? StringBuilders.join(freeRemaining, "生成视频（今日免费剩 ", " 条）") : usePoints ? "生成视频（120 积分 · 约 1-3 分钟）" : freeRemaining > 0 ? StringBuilders.join(freeRemaining, "开始创作（今日免费剩 ", " 张）") : "开始创作（8 积分）";
            Text.text(label, null, ThemeColors.buttonTextColor(composer), 0L, null, FontWeights.semiBold, null, TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12779520, 0, 130906);
        }
        return Unit.INSTANCE;
    }
}
