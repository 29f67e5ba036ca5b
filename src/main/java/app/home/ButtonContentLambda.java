/*
 * Supplies three composable bodies, picked by kind: a 14sp placeholder hint in the theme's
 * placeholder color, an 18-size upward-arrow send icon with a fixed tint, and a back icon in the
 * theme's icon color. Each body first checks whether the composer may skip the group, and emits
 * nothing if so. The arrow vector is built on first use and then read from the IconSet cache, so
 * later compositions reuse one ImageVector.
 */
package app.home;

import layout.SizeKt;

import kotlin.Unit;

import design.AppIcons;
import androidx.compose.ui.unit.TextUnitKt;

import functions.BinaryAction;

import graphics.BasicColors;
import graphics.SolidBrush;

import icons.IconSet;

import java.util.ArrayList;

import material.IconView;
import material.Text;

import runtime.PathCommands;
import androidx.compose.runtime.Composer;

import theme.ThemeColors;

import androidx.compose.ui.Modifier;

import vector.ImageVectorBuilder;
import vector.PathDefaults;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.VerticalLineNode;

public final class ButtonContentLambda implements BinaryAction {
    /**
     * Each kind has one shared instance, and ComposableHolder wraps these three.
     */
    public static final ButtonContentLambda hintText = new ButtonContentLambda(0);
    public static final ButtonContentLambda sendButton = new ButtonContentLambda(1);
    public static final ButtonContentLambda backButton = new ButtonContentLambda(2);
    /**
     * 0 selects the hint text, 1 the send icon, and any other value the back icon.
     */
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int iconFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits of the changed mask equal 2 and the composer reports that
                // it is skipping, the group is jumped over and the earlier output is kept;
                // otherwise the text is emitted.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = TextUnitKt.getSp(14);
                    String hint = "说句话就行，比如「写条朋友圈」…";
                    long color = ThemeColors.placeholderColor(composer);
                    int textFlags = 3078;
                    int textDefaults = 131058;
                    Text.show(hint, null, color, fontSize, null,
                            null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, textFlags, 0, textDefaults);
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon;
                    // The arrow icon is built once and cached in IconSet.
                    if ((icon = IconSet.arrowUpward) == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowUpward", false);
                        int fillType = PathDefaults.defaultFillType;
                        SolidBrush fill = new SolidBrush(BasicColors.fillColor);
                        PathCommands path;
                        (path = new PathCommands(2)).moveTo(4.0F, 12.0F);
                        path.lineToRelative(1.41F, 1.41F);
                        path.lineTo(11.0F, 7.83F);
                        ArrayList nodes;
                        (nodes = path.nodes).add(new VerticalLineNode(20.0F));
                        path.horizontalLineToRelative(2.0F);
                        nodes.add(new VerticalLineNode(7.83F));
                        path.lineToRelative(5.58F, 5.59F);
                        path.lineTo(20.0F, 12.0F);
                        path.lineToRelative(-8.0F, -8.0F);
                        path.lineToRelative(-8.0F, 8.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, nodes, fill);
                        // Storing the built vector in the cache makes the null check above fail on
                        // later compositions, so the path is not rebuilt.
                        icon = (IconSet.arrowUpward = builder.build());
                    }

                    String description = "发送";
                    long tint = BasicColors.tintColor;
                    iconFlags = 3504;
                    int iconDefaults = 0;
                    IconView.show(icon, description, SizeKt.size(Modifier.Companion, 18), tint, composer, iconFlags, iconDefaults);
                }

                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector backIcon = AppIcons.back();
                    String description = "返回";
                    iconFlags = 48;
                    IconView.show(backIcon, description, null, ThemeColors.iconColor(composer), composer, iconFlags, 4);
                }
        }

        // Cases 0 and 1 return early; only the back-icon branch reaches this return.
        return Unit.INSTANCE;
    }

    public ButtonContentLambda(int kind) {
        this.kind = kind;
    }


}
