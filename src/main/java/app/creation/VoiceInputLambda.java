/*
 * Draws one of three pieces of a voice-aware input field, chosen by mode, and each piece switches
 * on the recording flag. Mode 0 draws placeholder hint text, mode 1 draws a stop or play icon, and
 * any other mode renders an appearance style. The one-argument constructor sets mode to 2, which
 * takes the appearance branch. The play icon is built from path nodes only while the static
 * FontSizes.playArrow is null, then stored there for later calls.
 */
package app.creation;

import functions.ComposableLambda;

import graphics.Colors;
import graphics.SolidBrush;

import java.util.ArrayList;

import kotlin.Unit;

import material.Appearance;
import material.AppearanceKt;
import material.IconKt;
import material.Text;



import androidx.compose.runtime.ComposerImpl;

import theme.ThemeColors;
import theme.ThemeStyles;

import units.FontSizes;
import androidx.compose.ui.unit.TextUnitKt;
import res.Icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import vectors.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathNode.Close;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo;
import vectors.VectorDefaults;

public final class VoiceInputLambda implements ComposableLambda {
    /**
     * Only 0 and 1 are matched explicitly; any other value uses the appearance branch.
     */
    public final int mode;
    public final boolean recording;

    public VoiceInputLambda(boolean recording) {
        this.mode = 2;
        this.recording = recording;
    }

    /**
     * Lets a caller pick mode 0 or 1 explicitly.
     */
    public VoiceInputLambda(boolean recording, int mode) {
        this.mode = mode;
        this.recording = recording;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        boolean recording = this.recording;
        switch (this.mode) {
            case 0:
                ComposerImpl composer = (ComposerImpl) p1;
                // When the low two change bits equal 2 and the composer can skip, the previous
                // output is kept.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The hint wording differs between the recording and idle states. It is drawn
                    // at 14sp in the theme hint color.
                    String placeholder = recording ? "描述视频画面和动作，越具体越好…" : "描述你想要的画面，越具体越好…";
                    long fontSize = TextUnitKt.getSp(14);
                    Text.text(placeholder, null, ThemeColors.hintColor(composer), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                }
                return unit;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ImageVector icon;
                    if (recording) {
                        // While recording, the button shows the stop icon.
                        icon = Icons.stop();
                    } else {
                        // Lazily built play icon, cached after the first use
                        icon = FontSizes.playArrow;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PlayArrow", false);
                            int fillType = VectorDefaults.fillType;
                            SolidBrush brush = new SolidBrush(Colors.iconFill);
                            ArrayList list = new ArrayList<>(32);
                            list.add(new MoveTo(8.0F, 5.0F));
                            list.add(new RelativeVerticalTo(14.0F));
                            list.add(new RelativeLineTo(11.0F, -7.0F));
                            list.add(Close.INSTANCE);
                            // addPath fills the path list with a solid brush in the icon-fill
                            // color, and build turns the builder into an ImageVector.
                            ImageVectorBuilder.addPath(builder, list, brush);
                            icon = builder.build();
                            FontSizes.playArrow = icon;
                        }
                    }
                    // The content description follows the recording state, and the tint is
                    // on-accent in both states.
                    IconKt.Icon(icon, recording ? "停止录音" : "语音输入", null, Colors.onAccent, composer2, 3072, 4);
                }
                return unit;
            default:
                ComposerImpl composer3 = (ComposerImpl) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Picks the active style while recording and the idle style otherwise.
                    Appearance appearance = recording ? ThemeStyles.active : ThemeStyles.idle;
                    AppearanceKt.render(appearance, null, null, composer3, 0);
                }
                return unit;
        }
    }
}
