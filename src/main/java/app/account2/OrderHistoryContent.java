/*
 * Emits Compose layout nodes directly through the Composer rather than through composable calls.
 * Each branch opens a padded column node, creating it only while the composer is inserting and
 * reusing the existing one otherwise. It then applies the measure policy, composition locals, key
 * hash and modifier, emits children inside a replaceable group and closes the node. Mode 0 stacks
 * title and subtitle texts with spacers. The other branch emits one row per order holding a kind
 * emoji, a nested title-and-time column and a signed delta coloured by its sign. Every startNode
 * and startReplaceableGroup must stay paired with its end call on every path.
 */
package app.account2;

import callbacks.ComposableLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import runtime.ComposeHelpers;
import androidx.compose.runtime.CompositionLocalMap;
import font.FontWeight;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.text.TextLabel;
import theme.ThemeColors;
import kotlin.jvm.functions.Function0;
import app.nodes.ComposeNodeFactories;
import kotlin.jvm.functions.Function2;
import app.util.CompositeKeyHelper;
import layout.Arrangement;
import layout.BoxLayout;
import layout.ColumnScope;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowLayout;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import layout.SpacerKt;
import kotlin.Pair;
import kotlin.Unit;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.garlerix.acc.data.OrderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Renders a vertical list of order entries. Mode 0 expects orderItems to hold Pair, and
 * any other mode expects OrderItem. A mismatch throws ClassCastException while the loop runs.
 */
public final class OrderHistoryContent implements ComposableLambda {
    /**
     * Selects the layout: only 0 takes the text-pair branch, and any other value, such as 1, -1 or
     * 7, renders order rows.
     */
    public final int mode;
    public final List orderItems;

    public OrderHistoryContent(int mode, List orderItems) {
        this.mode = mode;
        this.orderItems = orderItems;
    }

    @Override
    public final Object invoke(Object composer, Object step) {
        switch (this.mode) {
            case 0: {
                Composer c = (Composer) composer;
                // The low two bits of step are the changed flags. When they equal 2 and the
                // composer reports skipping, the whole body is skipped and the previously emitted
                // column stays as it was. For example, step 6 gives 6 & 3 = 2.
                if ((((Number) step).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    Modifier mod = Modifier.Companion;
                    Modifier modifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(mod, 14);
                    MeasurePolicy policy = BoxLayout.columnPolicy(Arrangement.Top, Alignment.Start, c, 0);
                    // The key hash, locals and materialized modifier are captured before the node
                    // is opened and written into it right after.
                    int key = c.getCompoundKeyHash();
                    CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
                    Modifier composed = ComposedModifierKt.materializeModifier(c, modifier);
                    Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                    // On first composition getInserting is true and a fresh node is built from the
                    // constructor factory. On recomposition the node already at this slot is
                    // reused.
                    c.startNode();
                    if (c.getInserting()) {
                        c.createNode(constructor);
                    } else {
                        c.useNode();
                    }
                    ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, c, policy);
                    ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, c, locals);
                    Function2 setHash = ComposeNodeFactories.SET_KEY_HASH;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged position needs no update.
                    if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), key)) {
                        CompositeKeyHelper.updateKey(key, c, key, setHash);
                    }
                    ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, c, composed);
                    // The fixed-key replaceable group wraps the loop, so a list that grows or
                    // shrinks is tracked as one region. It is closed just before endNode.
                    c.startReplaceableGroup(1137243718);
                    // An empty list leaves only the padded column with no children; a null list
                    // throws NullPointerException here.
                    for (Pair item : (List<Pair>) this.orderItems) {
                        String title = (String) item.getFirst();
                        String subtitle = (String) item.getSecond();
                        TextLabel.show(title, null, 0L, TextUnitKt.getSp(14), null, FontWeight.Medium,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 199680, 0, 131030);
                        // Each pair gets 4 units between title and subtitle and 12 after the
                        // subtitle, so the last entry also ends with a 12-unit gap.
                        SpacerKt.spacer(c, androidx.compose.foundation.layout.SizeKtBridge.height(mod, 4));
                        long size = TextUnitKt.getSp(12);
                        // The subtitle is smaller than the title (12sp against 14sp) and takes the
                        // theme content colour, where the title passes 0L.
                        TextLabel.show(subtitle, null, ThemeColors.contentColor(c), size, null, null,
                                null, 0L, null, null, TextUnitKt.getSp(17), 0, false, 0, 0, null, null, c, 3072, 6, 130034);
                        SpacerKt.spacer(c, androidx.compose.foundation.layout.SizeKtBridge.height(mod, 12));
                    }
                    c.endReplaceableGroup();
                    c.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                if ((((Number) step).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    Modifier mod = Modifier.Companion;
                    Modifier modifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(mod, 0.0F, 4, 1);
                    androidx.compose.foundation.layout.Arrangement.Vertical vArrange = Arrangement.Top;
                    androidx.compose.ui.Alignment.Horizontal hAlign = Alignment.Start;
                    MeasurePolicy policy = BoxLayout.columnPolicy(vArrange, hAlign, c, 0);
                    int key = c.getCompoundKeyHash();
                    CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
                    Modifier composed = ComposedModifierKt.materializeModifier(c, modifier);
                    Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
                    c.startNode();
                    if (c.getInserting()) {
                        c.createNode(constructor);
                    } else {
                        c.useNode();
                    }
                    ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, c, policy);
                    ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, c, locals);
                    Function2 setHash = ComposeNodeFactories.SET_KEY_HASH;
                    if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), key)) {
                        CompositeKeyHelper.updateKey(key, c, key, setHash);
                    }
                    ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, c, composed);
                    c.startReplaceableGroup(-192520372);
                    // Each order emits two nested nodes: a row, and a column inside it. The first
                    // endNode below closes the column and the second closes the row after the
                    // delta text, so the delta sits beside the column rather than under it.
                    for (OrderItem item : (List<OrderItem>) this.orderItems) {
                        Modifier rowModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(mod, 14, 10);
                        RowMeasurePolicy rowPolicy = RowLayout.rowPolicy(
                                Arrangement.Start, Alignment.CenterVertically, c, 48);
                        int rowKey = c.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = c.getCurrentCompositionLocalMap();
                        Modifier rowComposed = ComposedModifierKt.materializeModifier(c, rowModifier);
                        Function0 rowConstructor = ComposeNodeFactories.CONSTRUCTOR;
                        c.startNode();
                        if (c.getInserting()) {
                            c.createNode(rowConstructor);
                        } else {
                            c.useNode();
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, c, rowPolicy);
                        ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, c, rowLocals);
                        Function2 rowSetHash = ComposeNodeFactories.SET_KEY_HASH;
                        if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), rowKey)) {
                            CompositeKeyHelper.updateKey(rowKey, c, rowKey, rowSetHash);
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, c, rowComposed);
                        String kind = item.getKind();
                        // Kind picks the icon: "recharge" and "bonus" each map to their own emoji,
                        // and every other kind gets a third. That includes null, because areEqual
                        // accepts null.
                        String emoji = Intrinsics.areEqual(kind, "recharge") ? "\ud83d\udc8e" :
                                Intrinsics.areEqual(kind, "bonus") ? "\ud83c\udf81" : "\u26a1";
                        TextLabel.show(emoji, null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, c, 3072, 0, 131062);
                        SpacerKt.spacer(c, androidx.compose.foundation.layout.SizeKtBridge.width(mod, 10));
                        Modifier colModifier = ColumnScope.defaultModifier();
                        MeasurePolicy colPolicy = BoxLayout.columnPolicy(Arrangement.Top, Alignment.Start, c, 0);
                        int colKey = c.getCompoundKeyHash();
                        CompositionLocalMap colLocals = c.getCurrentCompositionLocalMap();
                        Modifier colComposed = ComposedModifierKt.materializeModifier(c, colModifier);
                        c.startNode();
                        if (c.getInserting()) {
                            // The nested column reuses the row's constructor and key-hash setter,
                            // which are the same factory objects.
                            c.createNode(rowConstructor);
                        } else {
                            c.useNode();
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, c, colPolicy);
                        ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, c, colLocals);
                        if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), colKey)) {
                            CompositeKeyHelper.updateKey(colKey, c, colKey, rowSetHash);
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, c, colComposed);
                        TextLabel.show(item.getTitle(), null, 0L, TextUnitKt.getSp(14), null, FontWeight.Normal,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 199680, 0, 131030);
                        // created is a Unix timestamp in seconds
                        String timeStr = new SimpleDateFormat("HH:mm", Locale.CHINA)
                                .format(new Date(item.getCreated() * 1000));
                        // The HH:mm pattern keeps only hour and minute in the device's default
                        // time zone, so orders from different days show no date. A new formatter
                        // is built for every row.
                        Intrinsics.checkNotNullExpressionValue(timeStr, "format(...)");
                        long timeSize = TextUnitKt.getSp(11);
                        TextLabel.show(timeStr, null, ThemeColors.contentColor(c), timeSize, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 3072, 0, 131058);
                        c.endNode();
                        // Only positive deltas get an explicit plus: 50 gives "+50", 0 gives "0",
                        // and -20 gives "-20" from the number's own sign.
                        String deltaText = (item.getDelta() > 0 ? "+" : "") + item.getDelta();
                        long deltaSize = TextUnitKt.getSp(14);
                        androidx.compose.ui.text.font.FontWeight bold = FontWeight.Bold;
                        long deltaColor;
                        // Each branch opens a group with its own key, so the composer sees a
                        // structural change when the sign flips. The positive branch opens two
                        // groups and closes the inner one; the negative branch opens one. The
                        // shared endReplaceableGroup below closes the outer group either way.
                        // Positive deltas use a fixed colour literal; zero and negative ones use
                        // the theme's muted colour.
                        if (item.getDelta() > 0) {
                            c.startReplaceableGroup(-1375468138);
                            c.startReplaceableGroup(-112397215);
                            deltaColor = ColorKt.Color(4281649019L);
                            c.endReplaceableGroup();
                        } else {
                            c.startReplaceableGroup(-1375467597);
                            deltaColor = ThemeColors.mutedColor(c);
                        }
                        c.endReplaceableGroup();
                        TextLabel.show(deltaText, null, deltaColor, deltaSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 199680, 0, 131026);
                        // Closes the row node; the endReplaceableGroup and endNode after the loop
                        // close the list group and the outer column.
                        c.endNode();
                    }
                    c.endReplaceableGroup();
                    c.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
