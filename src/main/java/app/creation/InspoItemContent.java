/*
 * Renders one of three card bodies, chosen by kind, into a layout node that is created or reused.
 * Kind 0 shows an InspoItem as a padded column: a caption tagged with an emoji, then an action
 * label aligned to the end. Kind 1 shows a BentoItem tile. Any other kind shows an OpsItem as a
 * single row. The payload is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException during composition. All three branches run the same node sequence: build the
 * policy, read the key hash and locals, start the node, create or reuse it, then set policy,
 * locals, key hash and modifier. After that they emit children and end the node.
 */
package app.creation;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.jvm.internal.Intrinsics;

import com.garlerix.acc.data.InspoItem;

import font.FontWeights;

import functions.ComposableLambda;

import graphics.Colors;

import app.home.BentoItem;
import app.home.OpsItem;

import keys.CompositeKeyHelper;

import kotlin.Unit;

import layout.Arrangements;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;

import layout.Spacers;
import layout.TextDefaults;

import material.Text;

import modifiers.Alignments;
import androidx.compose.ui.Modifier;
import modifiers.ModifierHelper;

import nodes.ComposeNodeFactories;
import androidx.compose.ui.node.ComposeUiNode;
import nodes.NodeConstructor;
import nodes.SetCompositeKeyHash;

import kotlin.ranges.RangesKt;

import runtime.ComposeHelpers;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.text.StringsKt;

import theme.ThemeColors;

import androidx.compose.ui.unit.TextUnitKt;

public final class InspoItemContent implements ComposableLambda {
    /**
     * Only 0 and 1 are matched explicitly; every other value, negatives included, takes the
     * ops-row branch.
     */
    public final int kind;
    /**
     * Cast to InspoItem, BentoItem or OpsItem to match kind; nothing checks the pair before the
     * cast.
     */
    public final Object payload;

    public InspoItemContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ComposerImpl composer = (ComposerImpl) p1;
                // When the low two change bits equal 2 and the composer can skip, the whole card
                // is left as it was.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Uniform 12dp padding around the inspiration column.
                    Modifier padded = androidx.compose.foundation.layout.PaddingKtBridge.padding(Modifier.Companion, 12);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierHelper.materialize(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor nodeConstructor = ComposeNodeFactories.constructor;
                    // While inserting, a new node is built through the shared constructor. On
                    // recomposition the existing node at this slot is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and composition locals are pushed before the key hash and
                    // modifier; every branch here uses this order.
                    ComposeHelpers.updateNode(ComposeNodeFactories.setMeasurePolicy, composer, columnPolicy);
                    ComposeHelpers.updateNode(ComposeNodeFactories.setLocals, composer, localMap);
                    SetCompositeKeyHash setCompositeKeyHash = ComposeNodeFactories.setKeyHash;
                    // The key hash is written only on first insertion, or when the value
                    // remembered in the slot differs from the current hash. This avoids a write on
                    // every recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        CompositeKeyHelper.apply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    ComposeHelpers.updateNode(ComposeNodeFactories.setModifier, composer, materialized);
                    InspoItem inspoItem = (InspoItem) this.payload;
                    String zh = inspoItem.getZh();
                    // The first keyword group found in the title picks the emoji, so group order
                    // settles titles that match several groups: the earlier group wins. A title
                    // that matches no group gets one emoji when getKind() equals "video" and
                    // another for any other kind, null included.
                    String emoji = StringsKt.contains(zh, "\u732b", false) ? "🐱" : (StringsKt.contains(zh, "狗", false) || StringsKt.contains(zh, "金毛", false) || StringsKt.contains(zh, "犬", false)) ? "🐶" : (StringsKt.contains(zh, "汉堡", false) || StringsKt.contains(zh, "拉面", false) || StringsKt.contains(zh, "美食", false) || StringsKt.contains(zh, "食物", false) || StringsKt.contains(zh, "餐", false)) ? "🍜" : (StringsKt.contains(zh, "海", false) || StringsKt.contains(zh, "水母", false) || StringsKt.contains(zh, "珊瑚", false) || StringsKt.contains(zh, "浪", false)) ? "🌊" : (StringsKt.contains(zh, "花", false) || StringsKt.contains(zh, "庭园", false) || StringsKt.contains(zh, "植", false)) ? "🌸" : (StringsKt.contains(zh, "城市", false) || StringsKt.contains(zh, "都市", false) || StringsKt.contains(zh, "霓虹", false) || StringsKt.contains(zh, "天台", false)) ? "\ud83c\udf06" : (StringsKt.contains(zh, "山", false) || StringsKt.contains(zh, "森林", false) || StringsKt.contains(zh, "雪", false) || StringsKt.contains(zh, "云海", false)) ? "\ud83c\udfde\ufe0f" : (StringsKt.contains(zh, "赛博", false) || StringsKt.contains(zh, "未来", false) || StringsKt.contains(zh, "科幻", false) || StringsKt.contains(zh, "机甲", false) || StringsKt.contains(zh, "深渊", false) || StringsKt.contains(zh, "太空", false)) ? "🚀" : (StringsKt.contains(zh, "少年", false) || StringsKt.contains(zh, "女孩", false) || StringsKt.contains(zh, "男孩", false) || StringsKt.contains(zh, "人物", false) || StringsKt.contains(zh, "肖像", false)) ? "🧑" : Intrinsics.areEqual(inspoItem.getKind(), "video") ? "🎬" : "🎨";
                    // The caption is the chosen emoji, one space, then the full title. For
                    // example, a title matching no keyword with kind "video" reads "🎬 " followed
                    // by the title.
                    String label = emoji + " " + inspoItem.getZh();
                    long fontSize = TextUnitKt.getSp(12);
                    long labelColor = ThemeColors.textColor(composer);
                    long lineHeight = TextUnitKt.getSp(17);
                    // The caption is 12sp with a 17sp line height and takes the weighted remaining
                    // space in the column.
                    Text.text(label, TextDefaults.INSTANCE.fillWeight(true), labelColor, fontSize, null, null, null, 0L, null, null, lineHeight, 2, false, 2, 0, null, null, composer, 3072, 3126, 119792);
                    long useFontSize = TextUnitKt.getSp(11);
                    long useColor = ThemeColors.accentColor(composer);
                    // The action label is 11sp semibold in the accent color, pushed to the
                    // column's end edge.
                    Text.text("使用 →", new HorizontalAlignElement(Alignments.end), useColor, useFontSize, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
                    // Closes the node opened by startReusableNode; the two calls must pair, or the
                    // composer's node tree falls out of step.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    // Bento tiles use separate padding values, 14 and 16, instead of one uniform
                    // value.
                    Modifier padded2 = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 14, 16);
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer2, 0);
                    int compositeKeyHash2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ModifierHelper.materialize(composer2, padded2);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor nodeConstructor2 = ComposeNodeFactories.constructor;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeConstructor2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.updateNode(ComposeNodeFactories.setMeasurePolicy, composer2, columnPolicy2);
                    ComposeHelpers.updateNode(ComposeNodeFactories.setLocals, composer2, localMap2);
                    SetCompositeKeyHash setCompositeKeyHash2 = ComposeNodeFactories.setKeyHash;
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                        CompositeKeyHelper.apply(compositeKeyHash2, composer2, compositeKeyHash2, setCompositeKeyHash2);
                    }
                    ComposeHelpers.updateNode(ComposeNodeFactories.setModifier, composer2, materialized2);
                    // A BentoItem carries its own colors, so the title and subtitle ignore the
                    // theme.
                    BentoItem bentoItem = (BentoItem) this.payload;
                    // The icon string is drawn as 22sp text, followed by an 8dp vertical gap.
                    Text.text(bentoItem.icon, null, 0L, TextUnitKt.getSp(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
                    Spacers.spacer(composer2, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, 8));
                    Text.text(bentoItem.title, null, bentoItem.fg, TextUnitKt.getSp(15), null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
                    // The subtitle uses a fractional 10.5sp size in the item's subColor.
                    Text.text(bentoItem.sub, null, bentoItem.subColor, TextUnitKt.getSp(10.5d), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                    composer2.endNode();
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer3 = (ComposerImpl) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier2 = Modifier.Companion;
                    // The ops row uses its own padding pair, 14 and 9.
                    Modifier padded3 = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier2, 14, 9);
                    // Unlike the two column branches, this is a row that centers its children
                    // vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer3, 48);
                    int compositeKeyHash3 = composer3.getCompoundKeyHash();
                    CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ModifierHelper.materialize(composer3, padded3);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor nodeConstructor3 = ComposeNodeFactories.constructor;
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeConstructor3);
                    } else {
                        composer3.useNode();
                    }
                    ComposeHelpers.updateNode(ComposeNodeFactories.setMeasurePolicy, composer3, rowPolicy);
                    ComposeHelpers.updateNode(ComposeNodeFactories.setLocals, composer3, localMap3);
                    SetCompositeKeyHash setCompositeKeyHash3 = ComposeNodeFactories.setKeyHash;
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(compositeKeyHash3))) {
                        CompositeKeyHelper.apply(compositeKeyHash3, composer3, compositeKeyHash3, setCompositeKeyHash3);
                    }
                    ComposeHelpers.updateNode(ComposeNodeFactories.setModifier, composer3, materialized3);
                    OpsItem opsItem = (OpsItem) this.payload;
                    String icon = opsItem.icon;
                    long iconFontSize = TextUnitKt.getSp(12);
                    Text.text(icon, null, 0L, iconFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131062);
                    // A 6dp gap between the icon text and the message.
                    Spacers.spacer(composer3, androidx.compose.foundation.layout.SizeKtBridge.width(modifier2, 6));
                    long textFontSize = TextUnitKt.getSp(12);
                    // The color choice sits in a replace group so that the conditional theme read
                    // keeps a stable slot position. Ad items use the on-accent color; all others
                    // use the theme text color.
                    composer3.startReplaceGroup(-361702737);
                    long opsTextColor = opsItem.isAd ? Colors.onAccent : ThemeColors.textColor(composer3);
                    composer3.endReplaceGroup();
                    // A constant weight of 1.0 passes this positive-weight check, and coerceAtMost
                    // keeps it no greater than Float.MAX_VALUE.
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    // The ops text takes the row's leftover width through the weight element, so
                    // the icon and the optional ad label keep their natural widths.
                    Text.text(opsItem.text, new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), false), opsTextColor, textFontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer3, 3072, 3120, 120816);
                    // Only ad items get the trailing semibold call-to-action label. The replace
                    // group keeps slots aligned whether or not it is emitted.
                    composer3.startReplaceGroup(-361695218);
                    if (opsItem.isAd) {
                        Text.text(" 去看看 ›", null, Colors.onAccent, TextUnitKt.getSp(11), null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 200070, 0, 131026);
                    }
                    composer3.endReplaceGroup();
                    // Ends the row node begun by startReusableNode above.
                    composer3.endNode();
                }
                return Unit.INSTANCE;
        }
    }
}
