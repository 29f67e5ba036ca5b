/*
 * Builds the home screen with Jetpack Compose by driving the runtime's ComposerImpl directly
 * through restart groups, replace groups, remembered slots and layout nodes. HomeScreen keeps four
 * remembered states: an opened agent with its prompt, an opened category, a share-sheet flag and
 * the input text. From these it shows exactly one of four views: the agent screen, a category
 * screen, ShareTargetPicker or HomeContent. HomeContent lays out one scrolling column and passes
 * its callbacks, with the matching bits of its change mask, to DailyQuoteCard, FeatureCards,
 * ChatRoot, AgentGrid and InspirationSection. Each composable opens and closes groups and nodes in
 * balanced pairs and re-registers itself through endRestartGroup.
 */
package app.home;

import app.account.ChipTextContent;
import app.account.FormResetAction;
import app.account.InspirationRowContent;
import app.account.PromptForwarder;
import app.account.StateResetAction;
import app.account.ProfileActionHandler;

import app.jalvilin.DeferredTask;
import app.jalvilin.Quotes;

import app.main.AccountViewModel;
import app.main.ChatConversation;
import app.core.InputCardContent;

import app.creation.AgentGridBlock;
import app.creation.DispatchAction;
import app.creation.CallbackBlock;
import app.creation.ChipLabelContent;
import app.creation.DelegatingAction;
import app.creation.IndexedCallbackBlock;
import app.creation.IndexedItemContent;
import app.creation.ListItemAction;
import app.creation.TextStateSetter;

import app.theme.ThemeColors;

import androidx.compose.foundation.shape.RoundedCornerShape;
import B.RoundedCornerShapeKt;

import kotlin.Pair;
import kotlin.Unit;

import C.ComposerOutlines;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import androidx.compose.material3.IconButtonKt;
import L.SurfaceKt;
import L.TextKt;

import M0.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import O.ComposeHelpers;
import O.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import O.RuntimeSingleton;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;


import a0.Alignment;
import a0.AlignmentHorizontal;
import a0.AlignmentVertical;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.geometry.OffsetKt;

import androidx.compose.foundation.BackgroundKtBridge;
import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.PaddingKtBridge;
import androidx.compose.foundation.layout.SizeKtBridge;

import com.garlerix.acc.data.AgentConfig;
import com.garlerix.acc.data.ConfigResponse;
import com.garlerix.acc.data.OpsItemConfig;
import com.garlerix.acc.data.QuotaResponse;

import e.NodeOutlines;

import h0.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import h0.LinearGradient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.ui.AgentScreenKt;
import androidx.compose.foundation.BorderStroke;
import app.ui.ProfileScreenKt;
import app.ui.ScrollKt;

import androidx.compose.ui.unit.TextUnitKt;

import v.Arrangement;
import v.ArrangementHorizontal;
import v.ArrangementSpaced;
import v.ArrangementVertical;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import v.RowScopeInstance;
import v.SpacerKt;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Holds only static lists and static composable functions and has no instance fields. State that
 * must outlive one composition lives in remembered slots at each call site or in the
 * AccountViewModel passed in.
 */
public abstract class HomeScreenKt {

    /**
     * Chip tabs for AgentGrid, drawn in this order. Each Pair holds first the key compared with
     * the category that AgentGrid derives for an agent, then the chip label. AgentGrid starts with
     * "write" selected, so that key must stay in this list for the first tab to match.
     */
    public static final List categories = CollectionsKt.listOf(new Pair[]{new Pair("write", "✍️ 内容创作"),
            new Pair("image", "🎨 图片"), new Pair("video", "🎬 视频"),
            new Pair("personality", "🧪 人格测试"),
            new Pair("roleplay", "🎭 角色创作")});
    /**
     * Shortcut prompts for the horizontally scrolling chip row in HomeContent. Each string goes
     * into its own ActionHandler together with the view model and both open callbacks.
     */
    public static final List quickPrompts = CollectionsKt.listOf(new String[]{"写条朋友圈", "写个小红书", "画只猫",
            "短视频脚本", "取个爆款标题", "润色一段话"});
    /**
     * Fallback banner entries for HomeContent when the remote config has no ops list or maps to an
     * empty one. The arguments are, in the order HomeContent maps remote items, the icon, the
     * text, the ad flag and an optional agent id. The ad flag switches the banner to the ad
     * background with no border.
     */
    public static final List defaultOps = CollectionsKt.listOf(new OpsItem[]{
            new OpsItem("📣", "🎉 视频生成已升级 4 路并行，排队时间大幅缩短", false, null),
            new OpsItem("🎁", "新人福利 · 首幅 AI 绘画免费，点我创作", true, "image"),
            new OpsItem("📣", "✍️ 文案团队上线：朋友圈 · 小红书 · 短视频脚本一站搞定", false, null),
            new OpsItem("🎁", "邀请有礼 · 好友注册双方各得 50 积分", true, "copy")});

    /**
     * Draws a scrolling row of category chips and, below it, the agents of the selected category
     * in rows of three cards. The selected key is remembered only at this call site, so it
     * survives recomposition but starts again at "write" if AgentGrid leaves the composition and
     * returns. Agents come from the view model's agents flow. Each card click goes to an
     * ActionHandler built from the agent, onClick, onNavigate and onOpen.
     */
    public static final void AgentGrid(AccountViewModel viewModel, Function2 onOpen, Function0 onClick, Function1 onNavigate,
            ComposerImpl composer, int changed) {
        composer.startRestartGroup(1707664091);
        // Builds the change mask in three-bit slots: viewModel uses bits 1-3, onOpen 4-6, onClick
        // 7-9 and onNavigate 10-12. When the caller left a slot at zero, the composer is asked.
        // The slot gets 4, 32, 256 or 2048 if the argument changed, and 2, 16, 128 or 1024 if it
        // did not.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        int dirty2 = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onNavigate) ? 2048 : 1024) : dirty;
        // Skips only when every slot reads as unchanged and the composer allows skipping. For
        // example, all four unchanged gives 2|16|128|1024 = 1170, and 1170 & 0x493 = 1170, so the
        // body is skipped. A new onClick sets 256 instead of 128, the masked value drops to 1042
        // and the whole grid is rebuilt.
        if ((dirty2 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Subscribes to the agents flow. Every new list recomposes this function and reruns
            // the category filter below over the whole list.
            State agentsState = SnapshotStateKt.collectAsState(viewModel.agents, null, composer, 0, 1);
            composer.startReplaceGroup(-267288432);
            Object selectedValue = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            // Remembered once: the first composition stores a state holding "write", and later
            // compositions read the same holder back. Structural equality means writing an equal
            // key does not trigger recomposition.
            if (selectedValue == empty) {
                selectedValue = SnapshotStateKt.mutableStateOf("write", RuntimeSingleton.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(selectedValue);
            }
            MutableState selectedCat = (MutableState) selectedValue;
            composer.endReplaceGroup();
            // Walks the agents in list order and keeps those whose derived category equals the
            // selected key, so cards appear in the order the view model supplies.
            Iterable agents = (List) agentsState.getValue();
            ArrayList filtered = new ArrayList<>();
            for (Object element : agents) {
                String id = ((AgentConfig) element).getId();
                // Maps each agent id to the category tab that shows it
                String category;
                // Ids not listed here fall through to "roleplay", so a new agent id shows under
                // that tab unless a case is added. No entry in categories has the key "hidden", so
                // the five agents mapped to it appear under no chip.
                switch (id) {
                    case "big5":
                    case "mbti":
                    case "ennea":
                        category = "personality";
                        break;
                    case "hepan":
                    case "iching":
                    case "qimen":
                    case "tarot":
                    case "astro":
                        category = "hidden";
                        break;
                    case "script":
                    case "rednote":
                    case "copy":
                        category = "write";
                        break;
                    case "image":
                        category = "image";
                        break;
                    case "video":
                        category = "video";
                        break;
                    default:
                        category = "roleplay";
                        break;
                }
                if (category.equals(selectedCat.getValue())) {
                    filtered.add(element);
                }
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float outerSpacing = 20;
            Modifier columnModifier = PaddingKtBridge.padding(modifierCompanion, 0.0F, outerSpacing, 0.0F, 0.0F, 13);
            ArrangementVertical top = Arrangement.Top;
            AlignmentHorizontal start = Alignment.Start;
            // Every layout node in this file follows this sequence. The code first computes the
            // measure policy, compound key hash, composition locals and materialized modifier
            // while still inside the parent, then calls startReusableNode. It calls createNode
            // only while inserting; otherwise useNode reuses the node already in the slot table.
            // Finally it applies policy, locals, key hash and modifier. Each startReusableNode is
            // closed by a matching endNode after its children, and an unmatched pair misplaces
            // every later sibling.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeHelpers.updateNode(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeHelpers.updateNode(setLocals, composer, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Writes the key hash only on insertion or when the remembered hash differs, so
            // recomposing an unchanged node leaves it untouched.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                NodeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeHelpers.updateNode(setModifier, composer, columnMaterialized);
            float itemGap = 8;
            // Chips are spaced 8 apart in a row that fills the width and scrolls horizontally with
            // its own remembered scroll state, so chips beyond the screen edge stay reachable.
            ArrangementSpaced chipArrangement = Arrangement.spacedBy(itemGap);
            Modifier chipRowModifier = ScrollKt.horizontalScroll(SizeKtBridge.fillMaxWidth(modifierCompanion, 1.0F),
                    ScrollKt.rememberScrollState(composer));
            AlignmentVertical rowTop = Alignment.Top;
            MeasurePolicy chipRowPolicy = RowKt.rowMeasurePolicy(chipArrangement, rowTop, composer, 6);
            int chipRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap chipRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier chipRowMaterialized = ComposedModifierKt.materializeModifier(composer, chipRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, chipRowPolicy);
            ComposeHelpers.updateNode(setLocals, composer, chipRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipRowHash)) {
                NodeOutlines.applyCompositeKeyHash(chipRowHash, composer, chipRowHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, chipRowMaterialized);
            composer.startReplaceGroup(-1751970168);
            // Chip groups are laid out by position in categories order. If the list is reordered,
            // a chip first reuses the click object of whatever chip held its position, until the
            // catKey check below replaces it.
            for (Pair cat : (List<Pair>) categories) {
                String catKey = (String) cat.getFirst();
                String catLabel = (String) cat.getSecond();
                boolean isActive = Intrinsics.areEqual(selectedCat.getValue(), catKey);
                long catBg;
                // The two branches open groups with different keys, so a chip flipping between
                // active and inactive swaps its group instead of reading the other branch's slots.
                // Active chips get the primary text color as background and no border; inactive
                // ones get the surface color and a one-unit border.
                if (isActive) {
                    composer.startReplaceGroup(-424083343);
                    catBg = ThemeColors.textPrimary(composer);
                } else {
                    composer.startReplaceGroup(-424082897);
                    catBg = ThemeColors.surface(composer);
                }
                composer.endReplaceGroup();
                RoundedCornerShape catShape = RoundedCornerShapeKt.getCircleShape();
                composer.startReplaceGroup(-1751962982);
                BorderStroke catBorder = isActive ? null : ProfileScreenKt.borderStroke(1, ThemeColors.border(composer));
                composer.endReplaceGroup();
                composer.startReplaceGroup(-424075744);
                // The click object is rebuilt on first composition or when catKey changes. It
                // captures the key and the selectedCat holder shared with the filter above.
                boolean keyChanged = composer.changed(catKey);
                Object clickValue = composer.rememberedValue();
                if (keyChanged || clickValue == empty) {
                    clickValue = new SetStateAction(catKey, selectedCat, 0);
                    composer.updateRememberedValue(clickValue);
                }
                Function0 onCatClick = (Function0) clickValue;
                composer.endReplaceGroup();
                SurfaceKt.Surface(ProfileScreenKt.clickableCard(modifierCompanion, onCatClick), catShape, catBg, 0L, 0.0F, 0.0F,
                        catBorder, ComposableLambdaKt.composableLambda(composer, 387374483, true,
                                new ChipLabelContent(isActive, catLabel, 1)), composer, 12582912, 56);
            }
            composer.endReplaceGroup();
            // Closes the chip row; the spacer and the grid or loading text that follow are
            // children of the outer column.
            composer.endNode();
            SpacerKt.Spacer(composer, SizeKtBridge.height(modifierCompanion, 12));
            // The loading text appears both before any agents arrive and when agents exist but
            // none map to the selected key, since only the filtered list is checked.
            if (filtered.isEmpty()) {
                composer.startReplaceGroup(1477585674);
                long loadingSize = TextUnitKt.getSp(12);
                TextKt.Text("加载中…", null, ThemeColors.textHint(composer), loadingSize, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1477731157);
                MeasurePolicy gridPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(itemGap), start, composer, 6);
                int gridHash = composer.getCompoundKeyHash();
                CompositionLocalMap gridLocals = composer.getCurrentCompositionLocalMap();
                Modifier gridMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                Function0 gridConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(gridConstructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, gridPolicy);
                ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, gridLocals);
                Function2 gridKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), gridHash)) {
                    NodeOutlines.applyCompositeKeyHash(gridHash, composer, gridHash, gridKeyHash);
                }
                ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetModifier(), composer, gridMaterialized);
                composer.startReplaceGroup(-1751932481);
                // chunked(filtered, 3) yields rows of three with a shorter final row; for example,
                // seven agents give rows of 3, 3 and 1. Each row is its own node inside the grid
                // column.
                for (List rowItems : (ArrayList<List>) CollectionsKt.chunked(filtered, 3)) {
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(itemGap), rowTop, composer, 6);
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
                    Function2 rowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        NodeOutlines.applyCompositeKeyHash(rowHash, composer, rowHash, rowKeyHash);
                    }
                    ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
                    composer.startReplaceGroup(-425725669);
                    for (AgentConfig config : (List<AgentConfig>) rowItems) {
                        long cardBg = ThemeColors.surface(composer);
                        RoundedCornerShape cardShape = RoundedCornerShapeKt.roundedCorner(outerSpacing);
                        BorderStroke cardBorder = ProfileScreenKt.borderStroke(1, ThemeColors.border(composer));
                        // Each card takes an equal weight, so the cards in a row share its width
                        // evenly.
                        Modifier cardWeight = RowScopeInstance.weightOne();
                        composer.startReplaceGroup(-1495484840);
                        // Rebuilds the card's click object when this config is another instance,
                        // or when the mask shows a new onClick (256), onNavigate (2048) or onOpen
                        // (32). viewModel is not checked, since the handler does not capture it.
                        // The bitwise | runs every changedInstance call, which keeps the
                        // composer's slot reads in the same order on every pass.
                        boolean invalid = (dirty2 & 0x380) == 256 | composer.changedInstance(config) | (dirty2 & 0x1c00) == 2048
                                | (dirty2 & 0x70) == 32;
                        Object cardClickValue = composer.rememberedValue();
                        if (invalid || cardClickValue == empty) {
                            cardClickValue = new ActionHandler(config, onClick, onNavigate, onOpen);
                            composer.updateRememberedValue(cardClickValue);
                        }
                        Function0 onCardClick = (Function0) cardClickValue;
                        composer.endReplaceGroup();
                        SurfaceKt.Surface(ProfileScreenKt.clickableCard(cardWeight, onCardClick), cardShape, cardBg, 0L, 0.0F,
                                0.0F, cardBorder,
                                ComposableLambdaKt.composableLambda(composer, 1922162969, true, new AgentCardContent(config, 0)),
                                composer, 12582912, 56);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-425672638);
                    // Pads the last row so cards keep their width
                    int missing = 3 - rowItems.size();
                    // For example, a final row of one card adds two weighted spacers, so that card
                    // keeps a third of the width instead of stretching across the row; full rows
                    // add none.
                    for (int i = 0; i < missing; i++) {
                        SpacerKt.Spacer(composer, RowScopeInstance.weightOne());
                    }
                    composer.endReplaceGroup();
                    // Closes this row node before the next chunk starts its own; the grid column
                    // and its replace group are closed after the loop.
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column opened before the chip row; every node of this function is
            // now balanced.
            composer.endNode();
        }
        // Runs on both the skipped and the built path. When a scope is returned, an AgentGridBlock
        // holding the same arguments and the original changed value is registered, so
        // recomposition can call AgentGrid again on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AgentGridBlock(viewModel, onOpen, onClick, onNavigate, changed));
        }
    }

    /**
     * Shows a bottom sheet over a full-screen scrim that asks which agent should receive query.
     * The candidates are four fixed agent ids looked up through the view model. Tapping a cell
     * hands that agent to onNavigate through a DispatchAction; the scrim and the close button both
     * call onDismiss. Unlike the other composables here, changed comes first. The slots are query
     * 1-3, viewModel 4-6, onNavigate 7-9 and onDismiss 10-12.
     */
    public static final void ShareTargetPicker(int changed, Function0 onDismiss, Function1 onNavigate, ComposerImpl composer,
            String query, AccountViewModel viewModel) {
        composer.startRestartGroup(-1382522086);
        int dirty;
        if ((changed & 6) == 0) {
            // query is compared with changed rather than changedInstance, so an equal string with
            // a different identity counts as unchanged.
            dirty = (composer.changed(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(viewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Ids that findAgent cannot resolve are dropped, so the sheet shows from zero to four
            // cells in this fixed order. With zero, the header still appears above an empty grid.
            Iterable targetIds = CollectionsKt.listOf(new String[]{"copy", "rednote", "script", "image"});
            ArrayList targets = new ArrayList<>();
            for (String targetId : (Iterable<String>) targetIds) {
                AgentConfig config = viewModel.findAgent(targetId);
                if (config != null) {
                    targets.add(config);
                }
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The scrim fills the whole screen with a fixed background color, and any click that
            // reaches it calls onDismiss. The column uses bottom arrangement, which places the
            // sheet against the lower edge.
            Modifier scrimModifier = FoundationModifiers.clickable(BackgroundKtBridge.background(SizeKtBridge.FillWholeMaxSize,
                    ColorKt.Color(2566914048L), RectangleShapeKt.getRectangleShape()), false, null, onDismiss, 7);
            ArrangementVertical bottom = Arrangement.Bottom;
            AlignmentHorizontal start = Alignment.Start;
            MeasurePolicy scrimPolicy = ColumnKt.columnMeasurePolicy(bottom, start, composer, 6);
            int scrimHash = composer.getCompoundKeyHash();
            CompositionLocalMap scrimLocals = composer.getCurrentCompositionLocalMap();
            Modifier scrimMaterialized = ComposedModifierKt.materializeModifier(composer, scrimModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeHelpers.updateNode(setMeasurePolicy, composer, scrimPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeHelpers.updateNode(setLocals, composer, scrimLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scrimHash)) {
                NodeOutlines.applyCompositeKeyHash(scrimHash, composer, scrimHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeHelpers.updateNode(setModifier, composer, scrimMaterialized);
            Modifier sheetWidth = SizeKtBridge.fillMaxWidth(modifierCompanion, 1.0F);
            long sheetBg = ThemeColors.surface(composer);
            float sheetRadius = 24;
            float noRadius = 0;
            // Only the top corners are rounded, by 24; the bottom corners are square, so the sheet
            // sits flush on the bottom edge.
            Modifier sheetBackground = BackgroundKtBridge.background(sheetWidth, sheetBg,
                    RoundedCornerShapeKt.roundedCorners(sheetRadius, sheetRadius, noRadius, noRadius));
            composer.startReplaceGroup(-563832449);
            Object consumeValue = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            // Remembered once with no keys, because the action captures nothing from this call's
            // parameters.
            if (consumeValue == empty) {
                consumeValue = new ListItemAction(6);
                composer.updateRememberedValue(consumeValue);
            }
            Function0 consumeClick = (Function0) consumeValue;
            composer.endReplaceGroup();
            // Swallows taps on the sheet so they do not reach the scrim
            Modifier sheetClickable = FoundationModifiers.clickable(sheetBackground, false, null, consumeClick, 6);
            // Padding is applied after clickable, so the padded margin of the sheet also consumes
            // taps and none of them reach the scrim.
            float sheetPadding = 20;
            Modifier sheetModifier = PaddingKtBridge.padding(sheetClickable, sheetPadding);
            MeasurePolicy sheetPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composer, 0);
            int sheetHash = composer.getCompoundKeyHash();
            CompositionLocalMap sheetLocals = composer.getCurrentCompositionLocalMap();
            Modifier sheetMaterialized = ComposedModifierKt.materializeModifier(composer, sheetModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, sheetPolicy);
            ComposeHelpers.updateNode(setLocals, composer, sheetLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), sheetHash)) {
                NodeOutlines.applyCompositeKeyHash(sheetHash, composer, sheetHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, sheetMaterialized);
            AlignmentVertical centerVertically = Alignment.CenterVertically;
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, headerPolicy);
            ComposeHelpers.updateNode(setLocals, composer, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                NodeOutlines.applyCompositeKeyHash(headerHash, composer, headerHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, headerMaterialized);
            // Wraps query in corner brackets before the question; an empty query still shows the
            // brackets.
            String title = "「" + query + "」发给谁？";
            long titleSize = TextUnitKt.getSp(16);
            androidx.compose.ui.text.font.FontWeight bold = FontWeight.Bold;
            TextKt.Text(title, RowScopeInstance.weightOne(), 0L, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131028);
            // dirty >> 9 & 0xe moves onDismiss's slot (bits 10-12) down to slot 0, matching its
            // place as IconButton's first argument. For example, an unchanged onDismiss bit 1024
            // becomes 2.
            IconButtonKt.IconButton(onDismiss, null, false, null, null, HomeScreenSingletons.closeIcon, composer,
                    dirty >> 9 & 0xe | 0x30000, 30);
            // Closes the header row; the spacer and grid below are siblings inside the sheet
            // column.
            composer.endNode();
            SpacerKt.Spacer(composer, SizeKtBridge.height(modifierCompanion, 16));
            float cellGap = 10;
            MeasurePolicy gridPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(cellGap), start, composer, 6);
            int gridHash = composer.getCompoundKeyHash();
            CompositionLocalMap gridLocals = composer.getCurrentCompositionLocalMap();
            Modifier gridMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, gridPolicy);
            ComposeHelpers.updateNode(setLocals, composer, gridLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), gridHash)) {
                NodeOutlines.applyCompositeKeyHash(gridHash, composer, gridHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, gridMaterialized);
            composer.startReplaceGroup(1622015278);
            // targets holds at most four agents, so chunked by 4 yields zero or one row. The
            // spacer loop below pads a short row; for example, three found agents get one spacer,
            // so each cell stays a quarter of the width.
            for (List rowItems : (ArrayList<List>) CollectionsKt.chunked(targets, 4)) {
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(cellGap), Alignment.Top, composer, 6);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
                Function2 rowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    NodeOutlines.applyCompositeKeyHash(rowHash, composer, rowHash, rowKeyHash);
                }
                ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
                composer.startReplaceGroup(240846907);
                for (AgentConfig config : (List<AgentConfig>) rowItems) {
                    long cellBg = ThemeColors.background(composer);
                    RoundedCornerShape cellShape = RoundedCornerShapeKt.roundedCorner(14);
                    Modifier cellWeight = RowScopeInstance.weightOne();
                    composer.startReplaceGroup(451510475);
                    // The pick action is rebuilt when onNavigate's slot shows a change (256) or
                    // when config is another instance; each cell keeps its own remembered action.
                    boolean invalid = (dirty & 0x380) == 256 | composer.changedInstance(config);
                    Object pickValue = composer.rememberedValue();
                    if (invalid || pickValue == empty) {
                        pickValue = new DispatchAction(onNavigate, 3, config);
                        composer.updateRememberedValue(pickValue);
                    }
                    Function0 onPick = (Function0) pickValue;
                    composer.endReplaceGroup();
                    SurfaceKt.Surface(FoundationModifiers.clickable(cellWeight, false, null, onPick, 7), cellShape, cellBg, 0L,
                            0.0F, 0.0F, null,
                            ComposableLambdaKt.composableLambda(composer, 1421763978, true, new AgentCardContent(config, 1)),
                            composer, 12582912, 120);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(240878573);
                int missing = 4 - rowItems.size();
                for (int i = 0; i < missing; i++) {
                    SpacerKt.Spacer(composer, RowScopeInstance.weightOne());
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Adds bottom room inside the sheet equal to its padding. The two endNode calls that
            // follow close the sheet column and then the scrim column, in that order.
            SpacerKt.Spacer(composer, SizeKtBridge.height(modifierCompanion, sheetPadding));
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ShareTargetBlock receives the same arguments and the original changed value so this
            // sheet can be recomposed alone.
            scope.updateScope(new ShareTargetBlock(query, viewModel, onNavigate, onDismiss, changed));
        }
    }

    /**
     * Draws four fixed feature cards in a two-by-two grid. The script and copy cards run a
     * DeferredTask built from the view model, an agent id, a title, an icon and onOpen. The image
     * and video cards wrap onClick in remembered DelegatingAction objects. Card colors are read
     * from the theme on every composition, so a theme change recolors the cards with no remembered
     * state involved.
     */
    public static final void FeatureCards(AccountViewModel viewModel, Function2 onOpen, Function0 onClick, ComposerImpl composer,
            int changed) {
        composer.startRestartGroup(898977336);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 32 : 16;
        }
        // Slots are viewModel 1-3, onOpen 4-6 and onClick 7-9. Skipping needs all three unchanged:
        // 2|16|128 = 146, and 146 & 0x93 = 146.
        int dirty2 = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty;
        if ((dirty2 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long white;
            // The script card uses the accent color with white text and a subtitle of white at 75%
            // alpha. Its DeferredTask is created anew on every composition, so the current
            // viewModel and onOpen are always used.
            BentoItem itemScript = new BentoItem("📝", "短视频脚本", "口播 · 带货 · 探店", ThemeColors.accent(composer),
                    white = Color.White, Color.withAlpha(0.75F, white),
                    new DeferredTask(viewModel, "script", "短视频脚本", "📝", onOpen));
            BentoItem itemCopy = new BentoItem("✍️", "写文案", "朋友圈 · 小红书", ThemeColors.surface(composer),
                    ThemeColors.textPrimary(composer), ThemeColors.textSecondary(composer),
                    new DeferredTask(viewModel, "copy", "朋友圈文案", "✍️", onOpen));
            long imageBg = ThemeColors.surface(composer);
            long imageFg = ThemeColors.textPrimary(composer);
            long imageSub = ThemeColors.textSecondary(composer);
            composer.startReplaceGroup(-1749879766);
            // clickBits is onClick's slot. The value 256 means the composer saw a new onClick, and
            // the same test rebuilds both remembered actions below.
            int clickBits = dirty2 & 0x380;
            int imageInvalid = clickBits == 256 ? 1 : 0;
            Object imageValue = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (imageInvalid != 0 || imageValue == empty) {
                imageValue = new DelegatingAction(onClick, 2);
                composer.updateRememberedValue(imageValue);
            }
            Function0 imageClick = (Function0) imageValue;
            composer.endReplaceGroup();
            BentoItem itemImage = new BentoItem("🎨", "画一张图", "一句话成图", imageBg, imageFg, imageSub, imageClick);
            long videoBg = ThemeColors.videoBackground(composer);
            long videoFg = ThemeColors.videoForeground;
            long videoSub = ThemeColors.videoSubtitle(composer);
            composer.startReplaceGroup(-1749876822);
            int videoInvalid = clickBits == 256 ? 1 : 0;
            Object videoValue = composer.rememberedValue();
            if (videoInvalid != 0 || videoValue == empty) {
                videoValue = new DelegatingAction(onClick, 3);
                composer.updateRememberedValue(videoValue);
            }
            Function0 videoClick = (Function0) videoValue;
            composer.endReplaceGroup();
            // The list is rebuilt on every composition, but only the image and video actions are
            // remembered objects; the card order here is the order drawn in the grid.
            List bentoItems = CollectionsKt.listOf(new BentoItem[]{itemScript, itemCopy, itemImage,
                    new BentoItem("🎬", "生成视频", "出片约 2 分钟", videoBg, videoFg, videoSub, videoClick)});
            float cardGap = 10;
            ArrangementSpaced columnArrangement = Arrangement.spacedBy(cardGap);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = PaddingKtBridge.padding(modifierCompanion, 0.0F, 14, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Start, composer, 6);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                NodeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetModifier(), composer, columnMaterialized);
            composer.startReplaceGroup(634176761);
            // Four items chunked by two give exactly two full rows of two, so, unlike the other
            // grids here, no padding spacers are needed.
            Iterator rowIterator = CollectionsKt.chunked(bentoItems, 2).iterator();
            while (rowIterator.hasNext()) {
                Iterable row = (List) rowIterator.next();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(cardGap), Alignment.Top, composer, 6);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
                Function2 rowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    NodeOutlines.applyCompositeKeyHash(rowHash, composer, rowHash, rowKeyHash);
                }
                ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
                composer.startReplaceGroup(-1080863319);
                for (BentoItem item : (Iterable<BentoItem>) row) {
                    long itemBg = item.bg;
                    RoundedCornerShape bentoShape = RoundedCornerShapeKt.roundedCorner(24);
                    composer.startReplaceGroup(-1080858547);
                    long softBg = ThemeColors.surface(composer);
                    // Only cards on the plain surface color get an outline
                    BorderStroke borderStroke = Color.equalsImpl(item.bg, softBg)
                            ? ProfileScreenKt.borderStroke(1, ThemeColors.border(composer)) : null;
                    composer.endReplaceGroup();
                    // Cards share each row equally through their weights and react to clicks
                    // through item.action; the body is an IndexedItemContent lambda built around
                    // the same item.
                    SurfaceKt.Surface(ProfileScreenKt.clickableCard(RowScopeInstance.weightOne(), item.action), bentoShape,
                            itemBg, 0L, 0.0F, 0.0F, borderStroke,
                            ComposableLambdaKt.composableLambda(composer, 458615283, true, new IndexedItemContent(1, item)), composer,
                            12582912, 56);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FeatureCardsBlock(viewModel, onOpen, onClick, changed, 0));
        }
    }

    /**
     * Draws the scrollable home page. In order, it shows the brand and points header, a greeting
     * chosen by hour, a rotating ops banner, the daily quote, the input card and the quick prompt
     * chips. Below those come the feature cards, recent chats, agent grid and inspirations. The
     * input text and every callback come from HomeScreen; the only state owned here is the banner
     * index.
     */
    public static final void HomeContent(AccountViewModel viewModel, String inputText, Function1 onInputChange, Function0 onShare,
            Function2 onOpen, Function0 onOpenWork, Function1 onNavigate, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-229582161);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(inputText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onInputChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onShare) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onOpenWork) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 1048576 : 524288;
        }
        // Slots are viewModel 1-3, inputText 4-6, onInputChange 7-9, onShare 10-12, onOpen 13-15,
        // onOpenWork 16-18 and onNavigate 19-21. All unchanged gives
        // 2+16+128+1024+8192+65536+524288 = 599186, which the mask keeps intact, so the page is
        // skipped.
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // quota and remoteConfig are collected as state, so a new points value or a new config
            // recomposes the whole page.
            State quotaState = SnapshotStateKt.collectAsState(viewModel.quota, null, composer, 0, 1);
            SnapshotStateKt.collectAsState(viewModel.agents, null, composer, 0, 1);
            ConfigResponse config = (ConfigResponse) SnapshotStateKt.collectAsState(viewModel.remoteConfig, null, composer, 0, 1).getValue();
            Iterable ops;
            List opsItems;
            // Remote ops replace the defaults and are mapped field by field into OpsItem. A null
            // config, a null list and an empty mapped list all fall back to defaultOps, so
            // opsItems is never empty after this point.
            if (config != null && (ops = config.getOps()) != null) {
                ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ops, 10));
                opsItems = mapped;
                for (OpsItemConfig item : (Iterable<OpsItemConfig>) ops) {
                    mapped.add(new OpsItem(item.getIcon(), item.getText(), item.isAd(), item.getAgent()));
                }
            } else {
                opsItems = defaultOps;
            }
            if (opsItems.isEmpty()) {
                opsItems = defaultOps;
            }
            composer.startReplaceGroup(1480817353);
            Object indexValue = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (indexValue == empty) {
                // The banner index starts at 0 and survives recomposition. OpsRotationEffect is
                // the only code here that receives the holder.
                indexValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(indexValue);
            }
            MutableIntState opsIndex = (MutableIntState) indexValue;
            composer.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(1480819911);
            boolean opsChanged = composer.changedInstance(opsItems);
            Object effectValue = composer.rememberedValue();
            // The effect lambda is rebuilt when opsItems is a different instance. LaunchedEffect
            // is keyed on Unit.INSTANCE, so it starts one coroutine when HomeContent enters the
            // composition and cancels it when HomeContent leaves.
            if (opsChanged || effectValue == empty) {
                effectValue = new OpsRotationEffect(opsItems, opsIndex, null);
                composer.updateRememberedValue(effectValue);
            }
            Function2 rotation = (Function2) effectValue;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(unit, rotation, composer, 0);
            Modifier fillMaxSize = SizeKtBridge.FillWholeMaxSize;
            // Three gradient stops: the accent color at 10% alpha at offset 0, and the background
            // color at 0.18 and at 1. The tint therefore fades out over the top 18% of the
            // gradient, and the rest is plain background.
            Pair[] gradientStops = new Pair[3];
            Float stop0 = 0.0F;
            long color0 = Color.withAlpha(0.1F, ThemeColors.accent(composer));
            Color boxed0 = new Color(color0);
            gradientStops[0] = new Pair(stop0, boxed0);
            Float stop1 = 0.18F;
            long color1 = ThemeColors.background(composer);
            Color boxed1 = new Color(color1);
            gradientStops[1] = new Pair(stop1, boxed1);
            Float stop2 = 1.0F;
            long color2 = ThemeColors.background(composer);
            Color boxed2 = new Color(color2);
            gradientStops[2] = new Pair(stop2, boxed2);
            Pair[] stops = Arrays.copyOf(gradientStops, 3);
            long startOffset = OffsetKt.Offset(0.0F, 0.0F);
            long endOffset = OffsetKt.Offset(0.0F, Float.POSITIVE_INFINITY);
            int colorCount = stops.length;
            ArrayList colors = new ArrayList<>(colorCount);
            // The two loops split the stops into parallel color and offset lists with the same
            // order and length. LinearGradient pairs them by index, from offset (0, 0) down to an
            // infinite y, which spans the full height.
            for (int index = 0; index < colorCount; index++) {
                long value = ((Color) stops[index].getSecond()).value;
                colors.add(new Color(value));
            }
            int stopCount = stops.length;
            ArrayList offsets = new ArrayList<>(stopCount);
            for (int index = 0; index < stopCount; index++) {
                offsets.add(Float.valueOf(((Number) stops[index].getFirst()).floatValue()));
            }
            // Modifier order matters here. The background fills the whole size first, status bar
            // padding comes next, and the vertical scroll wraps the content. Because the padding
            // is added inside the scroll, it moves with the content.
            Modifier scrollModifier = ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.statusBarsPadding(BackgroundKtBridge.background(
                    fillMaxSize, new LinearGradient(colors, offsets, startOffset, endOffset, 0), null, 6)),
                    ScrollKt.rememberScrollState(composer));
            float screenPadding = 16;
            Modifier contentModifier = PaddingKtBridge.padding(PaddingKtBridge.padding(scrollModifier,
                    screenPadding, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24, 7);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeHelpers.updateNode(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeHelpers.updateNode(setLocals, composer, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                NodeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeHelpers.updateNode(setModifier, composer, columnMaterialized);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            SpacerKt.Spacer(composer, SizeKtBridge.height(modifierCompanion, 2));
            AlignmentVertical centerVertically = Alignment.CenterVertically;
            ArrangementHorizontal start = Arrangement.Start;
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, headerPolicy);
            ComposeHelpers.updateNode(setLocals, composer, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                NodeOutlines.applyCompositeKeyHash(headerHash, composer, headerHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, headerMaterialized);
            long brandSize = TextUnitKt.getSp(15);
            androidx.compose.ui.text.font.FontWeight extraBold = FontWeight.ExtraBold;
            TextKt.Text("灵感工坊", null, ThemeColors.textPrimary(composer), brandSize, null, extraBold, null, TextUnitKt.getSp(1), null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
            // The weighted spacer takes all free width, pushing the points chip to the far end of
            // the header row.
            SpacerKt.Spacer(composer, RowScopeInstance.weightOne());
            Modifier pointsBackground = BackgroundKtBridge.background(modifierCompanion, ThemeColors.surface(composer),
                    RoundedCornerShapeKt.getCircleShape());
            float chipPadding = 12;
            Modifier pointsModifier = PaddingKtBridge.padding(pointsBackground, chipPadding, 6);
            MeasurePolicy pointsPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int pointsHash = composer.getCompoundKeyHash();
            CompositionLocalMap pointsLocals = composer.getCurrentCompositionLocalMap();
            Modifier pointsMaterialized = ComposedModifierKt.materializeModifier(composer, pointsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, pointsPolicy);
            ComposeHelpers.updateNode(setLocals, composer, pointsLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), pointsHash)) {
                NodeOutlines.applyCompositeKeyHash(pointsHash, composer, pointsHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, pointsMaterialized);
            TextKt.Text("⚡", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3078, 0, 131062);
            SpacerKt.Spacer(composer, SizeKtBridge.width(modifierCompanion, 3));
            // The points number is read from the collected quota state on each composition, so a
            // new quota value updates this text.
            String points = String.valueOf(((QuotaResponse) quotaState.getValue()).getPoints());
            long pointsSize = TextUnitKt.getSp(13);
            androidx.compose.ui.text.font.FontWeight semiBold = FontWeight.SemiBold;
            TextKt.Text(points, null, ThemeColors.textPrimary(composer), pointsSize, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 131026);
            composer.endNode();
            // The first endNode closes the points chip row and the second closes the header row;
            // the greeting is a direct child of the page column.
            composer.endNode();
            // Greeting picked by hour of day
            int hour = Calendar.getInstance().get(11);
            // Calendar field 11 is HOUR_OF_DAY, from 0 to 23, and each test is an exclusive upper
            // bound. The five ranges are 0-4, 5-10, 11-13, 14-17 and 18-23; for example, hour 13
            // fails 5 and 11 but passes 14, giving the third greeting. Each greeting has an
            // explicit newline after its first phrase.
            String greeting = hour < 5 ? "夜深了，\n聊点心事？"
                    : hour < 11 ? "早上好，\n今天做点什么？"
                    : hour < 14 ? "中午好，\n忙里偷闲一下？"
                    : hour < 18 ? "下午好，\n来点点子吧！"
                    : "今晚，\n创作点什么？";
            long greetingSize = TextUnitKt.getSp(32);
            long greetingColor = ThemeColors.textPrimary(composer);
            long greetingLineHeight = TextUnitKt.getSp(38);
            long greetingSpacing = TextUnitKt.getSp(-0.5);
            float sectionGap = 10;
            TextKt.Text(greeting, PaddingKtBridge.padding(modifierCompanion, 0.0F, sectionGap, 0.0F, 0.0F, 13), greetingColor,
                    greetingSize, null, extraBold, null, greetingSpacing, null, null, greetingLineHeight, 0, false, 0, 0, null,
                    null, composer, 199728, 6, 129872);
            // The index wraps by the list size; for example, index 6 with four items shows item 2.
            // Math.max(1, ...) keeps the divisor at least 1 even for an empty list.
            OpsItem currentOps = (OpsItem) opsItems.get(opsIndex.getIntValue() % Math.max(1, opsItems.size()));
            long opsBg;
            // Ad entries take the ad background with no border, while others take the surface
            // color and a one-unit border. The differing group keys keep the two branches' slots
            // apart when the banner switches kind.
            if (currentOps.isAd) {
                composer.startReplaceGroup(-1698350064);
                opsBg = ThemeColors.adBackground(composer);
            } else {
                composer.startReplaceGroup(-1698349587);
                opsBg = ThemeColors.surface(composer);
            }
            composer.endReplaceGroup();
            RoundedCornerShape opsShape = RoundedCornerShapeKt.getCircleShape();
            composer.startReplaceGroup(-1698347165);
            BorderStroke opsBorder = currentOps.isAd ? null : ProfileScreenKt.borderStroke(1, ThemeColors.border(composer));
            composer.endReplaceGroup();
            float hairline = 1;
            Modifier opsModifier = PaddingKtBridge.padding(SizeKtBridge.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, sectionGap, 0.0F,
                    0.0F, 13);
            composer.startReplaceGroup(-1698338649);
            // The banner's click object is rebuilt when currentOps differs by equals or viewModel
            // is another instance. It is also rebuilt when the mask shows a new onOpenWork
            // (131072) or onOpen (16384). The bitwise | runs every check on every pass.
            boolean opsInvalid = composer.changed(currentOps) | composer.changedInstance(viewModel);
            int openWorkBits = dirty & 0x70000;
            int openBits = dirty & 0xe000;
            boolean opsClickInvalid = opsInvalid | openWorkBits == 131072 | openBits == 16384;
            Object opsClickValue = composer.rememberedValue();
            if (opsClickInvalid || opsClickValue == empty) {
                ActionHandler opsClick = new ActionHandler(currentOps, viewModel, onOpenWork, onOpen, 0);
                composer.updateRememberedValue(opsClick);
                opsClickValue = opsClick;
            }
            Function0 onOpsClick = (Function0) opsClickValue;
            composer.endReplaceGroup();
            SurfaceKt.Surface(FoundationModifiers.clickable(opsModifier, false, null, onOpsClick, 7), opsShape, opsBg, 0L, 0.0F,
                    hairline, opsBorder,
                    ComposableLambdaKt.composableLambda(composer, 2116394944, true, new IndexedItemContent(2, currentOps)), composer,
                    12779520, 24);
            // dirty >> 12 & 0xe moves onOpen's slot (bits 13-15) down to slot 0, where
            // DailyQuoteCard expects it; for example, a changed onOpen 16384 arrives as 4.
            DailyQuoteCard(onOpen, composer, dirty >> 12 & 0xe);
            long inputBg = ThemeColors.surface(composer);
            RoundedCornerShape inputShape = RoundedCornerShapeKt.roundedCorner(26);
            BorderStroke inputBorder = ProfileScreenKt.borderStroke(hairline, ThemeColors.border(composer));
            // The input card receives inputText, onInputChange and onShare inside its content
            // lambda, so typing and sharing are handled in InputCardContent with the state that
            // HomeScreen owns.
            SurfaceKt.Surface(PaddingKtBridge.padding(SizeKtBridge.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, screenPadding, 0.0F,
                    0.0F, 13), inputShape, inputBg, 0L, 0.0F, 0.0F, inputBorder,
                    ComposableLambdaKt.composableLambda(composer, -1801212361, true,
                            new InputCardContent(inputText, onInputChange, onShare, 2)), composer, 12582918, 56);
            ArrangementSpaced promptArrangement = Arrangement.spacedBy(8);
            Modifier promptRowModifier = PaddingKtBridge.padding(ScrollKt.horizontalScroll(SizeKtBridge.fillMaxWidth(
                    modifierCompanion, 1.0F), ScrollKt.rememberScrollState(composer)), 0.0F, chipPadding, 0.0F, 0.0F, 13);
            MeasurePolicy promptPolicy = RowKt.rowMeasurePolicy(promptArrangement, Alignment.Top, composer, 6);
            int promptHash = composer.getCompoundKeyHash();
            CompositionLocalMap promptLocals = composer.getCurrentCompositionLocalMap();
            Modifier promptMaterialized = ComposedModifierKt.materializeModifier(composer, promptRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(setMeasurePolicy, composer, promptPolicy);
            ComposeHelpers.updateNode(setLocals, composer, promptLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), promptHash)) {
                NodeOutlines.applyCompositeKeyHash(promptHash, composer, promptHash, setKeyHash);
            }
            ComposeHelpers.updateNode(setModifier, composer, promptMaterialized);
            composer.startReplaceGroup(1432599493);
            for (String prompt : (List<String>) quickPrompts) {
                long promptBg = ThemeColors.surface(composer);
                RoundedCornerShape promptShape = RoundedCornerShapeKt.getCircleShape();
                BorderStroke promptBorder = ProfileScreenKt.borderStroke(hairline, ThemeColors.border(composer));
                composer.startReplaceGroup(-361610203);
                // Each prompt chip's ActionHandler is rebuilt when its prompt string changes,
                // viewModel is another instance, or onOpenWork or onOpen shows a change in the
                // mask.
                boolean promptInvalid = composer.changed(prompt) | composer.changedInstance(viewModel) | openWorkBits == 131072
                        | openBits == 16384;
                Object promptValue = composer.rememberedValue();
                if (promptInvalid || promptValue == empty) {
                    ActionHandler promptClick = new ActionHandler(prompt, viewModel, onOpenWork, onOpen, 1);
                    composer.updateRememberedValue(promptClick);
                    promptValue = promptClick;
                }
                Function0 onPromptClick = (Function0) promptValue;
                composer.endReplaceGroup();
                SurfaceKt.Surface(ProfileScreenKt.clickableCard(modifierCompanion, onPromptClick), promptShape, promptBg, 0L,
                        0.0F, 0.0F, promptBorder,
                        ComposableLambdaKt.composableLambda(composer, -466156523, true, new ChipTextContent(prompt, 1)), composer,
                        12582912, 56);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Shifting dirty right by 9 moves onOpen (bits 13-15) into slot 1, onOpenWork (16-18)
            // into slot 2 and onNavigate (19-21) into slot 3. recentFlags combines viewModel's
            // slot with onOpen's for ChatRoot. featureFlags adds onOpenWork as onClick for
            // FeatureCards, and AgentGrid also gets onNavigate. For example, a changed onOpenWork
            // 131072 becomes 256.
            int shifted = dirty >> 9;
            int recentFlags = dirty & 0xe | shifted & 0x70;
            int featureFlags = shifted & 0x380 | recentFlags;
            FeatureCards(viewModel, onOpen, onOpenWork, composer, featureFlags);
            ChatRoot(viewModel, onOpen, composer, recentFlags);
            AgentGrid(viewModel, onOpen, onOpenWork, onNavigate, composer, featureFlags | shifted & 0x1c00);
            composer.startReplaceGroup(-1698196422);
            // The forwarder is rebuilt only when onInputChange's slot shows a change (256), so
            // InspirationSection receives the same instance and can skip.
            int inputInvalid = (dirty & 0x380) == 256 ? 1 : 0;
            Object forwardValue = composer.rememberedValue();
            if (inputInvalid != 0 || forwardValue == empty) {
                forwardValue = new PromptForwarder(3, onInputChange);
                composer.updateRememberedValue(forwardValue);
            }
            Function1 onInspiration = (Function1) forwardValue;
            composer.endReplaceGroup();
            // Passing 0 leaves InspirationSection's slot empty, so it asks the composer whether
            // onInspiration changed.
            InspirationSection(onInspiration, composer, 0);
            SpacerKt.Spacer(composer, SizeKtBridge.height(modifierCompanion, screenPadding));
            // Closes the page column; the restart group below is closed on both the skipped and
            // the built path.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HomeContentBlock(viewModel, inputText, onInputChange, onShare, onOpen, onOpenWork, onNavigate,
                    changed));
        }
    }

    /**
     * Root of the home tab. It holds every piece of screen-level state in remembered slots and
     * chooses what to show in a fixed priority: an opened agent, then an opened category, then the
     * share picker, and otherwise the home page. Each early branch closes its own groups and
     * returns, so only one of the four views is ever composed at a time.
     */
    public static final void HomeScreen(AccountViewModel app, Function0 onOpenWork, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1371165167);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(app) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onOpenWork) ? 32 : 16;
        }
        // Slots are app 1-3 and onOpenWork 4-6. Both unchanged gives 2|16 = 18, which survives the
        // 0x13 mask, so the screen is skipped.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(619227451);
            Object openAgentValue = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            SnapshotMutationPolicy policy = RuntimeSingleton.STRUCTURAL_EQUALITY;
            // The first composition creates four holders: an opened agent starting null, an opened
            // category starting null, a share flag starting false and the input text starting
            // empty. Later compositions read the same holders back, so their values survive
            // recomposition.
            if (openAgentValue == empty) {
                openAgentValue = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(openAgentValue);
            }
            MutableState openAgent = (MutableState) openAgentValue;
            // Each following state sits in its own replace group. The helper's result is the
            // slot's remembered value and is compared with EMPTY exactly like the first.
            Object categoryValue = ComposerOutlines.nextReplaceGroup(619230087, composer, false);
            if (categoryValue == empty) {
                categoryValue = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(categoryValue);
            }
            MutableState openCategory = (MutableState) categoryValue;
            Object shareValue = ComposerOutlines.nextReplaceGroup(619232159, composer, false);
            if (shareValue == empty) {
                shareValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(shareValue);
            }
            MutableState showShare = (MutableState) shareValue;
            Object inputValue = ComposerOutlines.nextReplaceGroup(619233884, composer, false);
            if (inputValue == empty) {
                inputValue = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(inputValue);
            }
            MutableState inputText = (MutableState) inputValue;
            composer.endReplaceGroup();
            // An opened agent takes over the whole screen
            Pair opened = (Pair) openAgent.getValue();
            composer.startReplaceGroup(619235626);
            // The opened value is a Pair of agent and prompt. This branch returns early, so it
            // closes its replace group and the restart group itself and registers a scope, because
            // the shared endRestartGroup at the bottom is never reached.
            if (opened != null) {
                AgentConfig agent = (AgentConfig) opened.getFirst();
                String prompt = (String) opened.getSecond();
                composer.startReplaceGroup(-1876350479);
                Object backValue = composer.rememberedValue();
                if (backValue == empty) {
                    // Remembered with no keys, since it captures only openAgent, a holder that is
                    // itself remembered and never replaced.
                    backValue = new StateResetAction(openAgent, 4);
                    composer.updateRememberedValue(backValue);
                }
                Function0 onBack = (Function0) backValue;
                composer.endReplaceGroup();
                // dirty << 3 & 0x70 moves app's slot up one, to the slot of AgentScreen's second
                // argument, where app is passed.
                AgentScreenKt.AgentScreen(agent, app, prompt, onBack, composer, dirty << 3 & 0x70 | 0xc00);
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    // Each exit passes its own int to HomeScreenBlock: 2 here, 3 for the category
                    // branch, 0 for the share branch and 1 at the normal end.
                    scope.updateScope(new HomeScreenBlock(app, onOpenWork, changed, 2));
                }
                return;
            }
            composer.endReplaceGroup();
            String category = (String) openCategory.getValue();
            composer.startReplaceGroup(619242981);
            if (category != null) {
                composer.startReplaceGroup(-1876344625);
                Object backValue = composer.rememberedValue();
                if (backValue == empty) {
                    backValue = new StateResetAction(openCategory, 5);
                    composer.updateRememberedValue(backValue);
                }
                Function0 onBack = (Function0) backValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1876342969);
                // onSelect is rebuilt when app is another instance; it captures app together with
                // the openCategory and openAgent holders.
                boolean appChanged = composer.changedInstance(app);
                Object selectValue = composer.rememberedValue();
                if (appChanged || selectValue == empty) {
                    selectValue = new ProfileActionHandler(app, openCategory, openAgent);
                    composer.updateRememberedValue(selectValue);
                }
                Function1 onSelect = (Function1) selectValue;
                composer.endReplaceGroup();
                ProfileScreenKt.AgentCategoryScreen(dirty << 3 & 0x70 | 0x180, onBack, onSelect, composer, category, app);
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new HomeScreenBlock(app, onOpenWork, changed, 3));
                }
                return;
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(619258636);
            // The share picker is shown only when no agent or category is open, and it offers the
            // current input text as the query.
            if ((Boolean) showShare.getValue()) {
                String shareText = (String) inputText.getValue();
                composer.startReplaceGroup(619262307);
                Object pickValue = composer.rememberedValue();
                if (pickValue == empty) {
                    pickValue = new ProfileActionHandler(showShare, inputText, openAgent);
                    composer.updateRememberedValue(pickValue);
                }
                Function1 onPick = (Function1) pickValue;
                Object dismissValue = ComposerOutlines.nextReplaceGroup(619267315, composer, false);
                if (dismissValue == empty) {
                    dismissValue = new StateResetAction(showShare, 6);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composer.endReplaceGroup();
                // app's slot moves up one, to ShareTargetPicker's viewModel slot 4-6; the constant
                // covers the remembered callback slots.
                ShareTargetPicker(dirty << 3 & 0x70 | 0xd80, onDismiss, onPick, composer, shareText, app);
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new HomeScreenBlock(app, onOpenWork, changed, 0));
                }
                return;
            }
            composer.endReplaceGroup();
            // Every callback built in this group is remembered with no keys, because each captures
            // only remembered state holders. HomeContent therefore receives the same instances on
            // every pass, which lets it and its children skip.
            String text = (String) inputText.getValue();
            composer.startReplaceGroup(619271821);
            Object textValue = composer.rememberedValue();
            if (textValue == empty) {
                textValue = new TextStateSetter(inputText, 9);
                composer.updateRememberedValue(textValue);
            }
            Function1 onInputChange = (Function1) textValue;
            Object shareClickValue = ComposerOutlines.nextReplaceGroup(619273132, composer, false);
            if (shareClickValue == empty) {
                shareClickValue = new FormResetAction(inputText, showShare, 3);
                composer.updateRememberedValue(shareClickValue);
            }
            Function0 onShare = (Function0) shareClickValue;
            Object openValue = ComposerOutlines.nextReplaceGroup(619275374, composer, false);
            if (openValue == empty) {
                openValue = new SelectConfigAction(openAgent);
                composer.updateRememberedValue(openValue);
            }
            Function2 onOpen = (Function2) openValue;
            Object navigateValue = ComposerOutlines.nextReplaceGroup(619278702, composer, false);
            if (navigateValue == empty) {
                navigateValue = new TextStateSetter(openCategory, 10);
                composer.updateRememberedValue(navigateValue);
            }
            Function1 onNavigate = (Function1) navigateValue;
            composer.endReplaceGroup();
            // app's slot stays at 0, and onOpenWork's slot 4-6 is shifted left by 12 into
            // HomeContent's 16-18. inputText's slot 4-6 is left unset, so HomeContent asks the
            // composer whether the string changed.
            HomeContent(app, text, onInputChange, onShare, onOpen, onOpenWork, onNavigate, composer,
                    dirty & 0xe | 0x186d80 | dirty << 12 & 0x70000);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HomeScreenBlock(app, onOpenWork, changed, 1));
        }
    }

    /**
     * Shows a horizontally scrolling row of inspirations under a title, and passes a picked item
     * to onPick through the content lambda. The list starts empty and is filled by a one-time load
     * effect. Nothing is drawn until it holds at least one item.
     */
    public static final void InspirationSection(Function1 onPick, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1095727976);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onPick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only slot 0 is used, and the value 2 means onPick is unchanged, so skipping needs (dirty
        // & 3) == 2.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-346045213);
            Object itemsValue = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (itemsValue == empty) {
                // The holder starts as the shared empty list and is remembered once. The load
                // effect captures this holder, so whatever it stores shows up here on the next
                // composition.
                itemsValue = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, RuntimeSingleton.STRUCTURAL_EQUALITY);
                composer.updateRememberedValue(itemsValue);
            }
            MutableState inspirations = (MutableState) itemsValue;
            composer.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-346042441);
            Object loadValue = composer.rememberedValue();
            if (loadValue == empty) {
                loadValue = new InspirationLoadEffect(inspirations, null);
                composer.updateRememberedValue(loadValue);
            }
            Function2 load = (Function2) loadValue;
            composer.endReplaceGroup();
            // Keyed on Unit.INSTANCE, so the load runs once when the section enters the
            // composition and is not restarted by recomposition.
            EffectsKt.LaunchedEffect(unit, load, composer, 0);
            // While the list is empty, the function returns before opening any node. It closes its
            // restart group and registers an IndexedCallbackBlock with 1, while the normal exit
            // below uses 2.
            if (((List) inspirations.getValue()).isEmpty()) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new IndexedCallbackBlock(changed, 1, onPick));
                }
                return;
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = PaddingKtBridge.padding(modifierCompanion, 0.0F, 20, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                NodeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetModifier(), composer, columnMaterialized);
            TextKt.Text("✨ 创作灵感", null, 0L, TextUnitKt.getSp(15), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 199686, 0, 131030);
            SpacerKt.Spacer(composer, SizeKtBridge.height(modifierCompanion, 8));
            ArrangementSpaced itemArrangement = Arrangement.spacedBy(10);
            composer.startReplaceGroup(2026178651);
            // The row content is rebuilt only when onPick's slot shows a change (4); it reads the
            // inspirations holder, so new items appear without rebuilding it.
            int pickInvalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object contentValue = composer.rememberedValue();
            if (pickInvalid != 0 || contentValue == empty) {
                contentValue = new InspirationRowContent(inspirations, 4, onPick);
                composer.updateRememberedValue(contentValue);
            }
            Function1 rowContent = (Function1) contentValue;
            composer.endReplaceGroup();
            // The LazyRow spaces items 10 apart and composes only the visible ones, unlike the
            // eager rows elsewhere in this file.
            ScrollKt.LazyRow(null, null, null, false, itemArrangement, null, null, false, rowContent, composer, 24576, 239);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndexedCallbackBlock(changed, 2, onPick));
        }
    }

    /**
     * This shows one quote from Quotes.quotes for the current day. Tapping it passes the quote to
     * onOpen.
     */
    public static final void DailyQuoteCard(Function2 onOpen, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1512228380);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onOpen) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only slot 0 (onOpen) is used; the value 2 means unchanged, so an unchanged onOpen lets
        // the card skip.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // One quote per day of the year
            List quotes = Quotes.quotes;
            // Calendar field 6 is DAY_OF_YEAR, from 1 to 366. Taking it modulo the size picks the
            // quote, for example day 40 with 30 quotes gives index 10. An empty Quotes.quotes would
            // throw here.
            String quote = (String) quotes.get(Calendar.getInstance().get(6) % quotes.size());
            long cardBg = ThemeColors.surface(composer);
            float cardRadius = 14;
            RoundedCornerShape cardShape = RoundedCornerShapeKt.roundedCorner(cardRadius);
            Modifier cardWidth = SizeKtBridge.fillMaxWidth(Modifier.Companion, 1.0F);
            float hairline = 1;
            // The card's corner radius of 14 doubles as the padding above the card, separating it
            // from the banner.
            Modifier cardModifier = PaddingKtBridge.padding(cardWidth, 0.0F, cardRadius, 0.0F, 0.0F, 13);
            composer.startReplaceGroup(-1027236444);
            // The click object is rebuilt when onOpen's slot shows a change (4) or when the chosen
            // quote differs, for example on a recomposition after the day of the year has moved
            // on.
            boolean invalid = (dirty & 0xe) == 4 | composer.changed(quote);
            Object clickValue = composer.rememberedValue();
            if (invalid || clickValue == ComposerCompanion.EMPTY) {
                clickValue = new DispatchAction(onOpen, 5, quote);
                composer.updateRememberedValue(clickValue);
            }
            Function0 onQuoteClick = (Function0) clickValue;
            composer.endReplaceGroup();
            SurfaceKt.Surface(FoundationModifiers.clickable(cardModifier, false, null, onQuoteClick, 7), cardShape, cardBg, 0L,
                    0.0F, hairline, null, ComposableLambdaKt.composableLambda(composer, -2018292447, true, new ChipTextContent(quote, 2)),
                    composer, 12779520, 88);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallbackBlock(changed, 1, onOpen));
        }
    }

    /**
     * This shows up to five recent conversations that have at least one message, sorted by
     * TimestampDescComparator (newest first). It draws nothing when there are none.
     */
    public static final void ChatRoot(AccountViewModel viewModel, Function2 onOpen, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1161003086);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty2 = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onOpen) ? 32 : 16) : dirty;
        // Runs the body unless both slots read as unchanged and the composer allows skipping.
        // viewModel and onOpen unchanged give 2|16 = 18, which survives the 0x13 mask; that case
        // falls through to skipToGroupEnd.
        if ((dirty2 & 0x13) != 18 || !composer.getSkipping()) {
            // sessions is read directly rather than collected as state, so this list refreshes
            // only when something else recomposes ChatRoot. Map order does not matter because the
            // list is sorted below.
            java.util.Collection conversations = viewModel.sessions.values();
            ArrayList nonEmpty = new ArrayList<>();
            Iterator iterator = conversations.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (!((ChatConversation) element).messages.isEmpty()) {
                    nonEmpty.add(element);
                }
            }
            // Sorts the non-empty conversations with TimestampDescComparator and keeps the first
            // five; a shorter list is kept whole.
            List recent = CollectionsKt.take(CollectionsKt.sortedWith(nonEmpty,
                    new TimestampDescComparator()), 5);
            // With no conversations to show, it returns before opening any node, closing the
            // restart group and registering a RecentChatsBlock with 0 instead of the 1 used at the
            // normal exit.
            if (recent.isEmpty()) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new RecentChatsBlock(viewModel, onOpen, changed, 0));
                }
                return;
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = PaddingKtBridge.padding(modifierCompanion, 0.0F, 20, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                NodeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ComposeHelpers.updateNode(ComposeUiNode.Companion.getSetModifier(), composer, columnMaterialized);
            TextKt.Text("最近对话", null, 0L, TextUnitKt.getSp(15), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199686, 0, 131030);
            float itemGap = 8;
            SpacerKt.Spacer(composer, SizeKtBridge.height(modifierCompanion, itemGap));
            composer.startReplaceGroup(-426263322);
            Iterator recentIterator = recent.iterator();
            int index = 0;
            while (true) {
                boolean hasNext = recentIterator.hasNext();
                boolean openChanged = true;
                if (!hasNext) {
                    break;
                }
                Object item = recentIterator.next();
                int nextIndex = index + 1;
                // The index can only turn negative after an int overflow, which five items never
                // reach, so this guard never fires here.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ChatConversation conversation = (ChatConversation) item;
                // Conversations whose agent id has no config are skipped, but the index still
                // advances. For example, if the second conversation's agent is missing, the third
                // is drawn with index 2.
                AgentConfig config = viewModel.findAgent(conversation.agentId);
                if (config != null) {
                    long cardBg = ThemeColors.surface(composer);
                    RoundedCornerShape cardShape = RoundedCornerShapeKt.roundedCorner(14);
                    Modifier cardWidth = SizeKtBridge.fillMaxWidth(modifierCompanion, 1.0F);
                    float hairline = 1;
                    Modifier cardModifier = PaddingKtBridge.padding(cardWidth, 0.0F, 0.0F, 0.0F, itemGap, 7);
                    composer.startReplaceGroup(-13684751);
                    // openChanged stays true only when onOpen's slot shows a change (32). Together
                    // with a new config instance, that rebuilds the click action.
                    if ((dirty2 & 0x70) != 32) {
                        openChanged = false;
                    }
                    boolean invalid = composer.changedInstance(config) | openChanged;
                    Object clickValue = composer.rememberedValue();
                    if (invalid || clickValue == ComposerCompanion.EMPTY) {
                        clickValue = new DispatchAction(onOpen, 4, config);
                        composer.updateRememberedValue(clickValue);
                    }
                    Function0 onCardClick = (Function0) clickValue;
                    composer.endReplaceGroup();
                    // The card has a bottom gap of 8 between entries, and its content is a
                    // RecentChatRow built from the position, the config and the conversation.
                    SurfaceKt.Surface(FoundationModifiers.clickable(cardModifier, false, null, onCardClick, 7), cardShape, cardBg,
                            0L, 0.0F, hairline, null,
                            ComposableLambdaKt.composableLambda(composer, 648780265, true,
                                    new RecentChatRow(index, config, conversation)),
                            composer, 12779520, 88);
                }
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the section column after all rows; the loop's replace group was closed just
            // before it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // RecentChatsBlock receives the same view model, onOpen and original changed value so
            // this section can be recomposed alone.
            scope.updateScope(new RecentChatsBlock(viewModel, onOpen, changed, 1));
        }
    }
}
