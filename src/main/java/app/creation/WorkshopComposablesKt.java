/*
 * Builds the creation workshop screen with Jetpack Compose. WorkshopScreen draws a title and two
 * tabs, then passes the selected tab to GenerationPanel: isVideo false with the image view model,
 * or isVideo true with the video view model. GenerationPanel stacks DailyQuote, an optional quota
 * card, the prompt field, InspirationSection and a generate or stop button, and below them shows
 * StatusMessage or ResultCard according to the view model's state value. The prompt is one
 * saveable MutableState created in GenerationPanel and handed to the quote, inspiration,
 * text-field and submit callbacks, so all of them act on the same text. ResultCard plays a video
 * through VideoPlayer, whose ExoPlayer is tied to the composition by bindPlayerLifecycle, or shows
 * an image panel above its dismiss, save and share buttons. Every composable here follows the same
 * Compose runtime protocol: open a restart group, skip if no parameter changed, emit nodes, close
 * the group and register a restart lambda.
 */
package app.creation;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.TextFieldColors;
import L.TextKtBridge;
import L.ButtonKtBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.main.AccountViewModel;
import app.jalvilin.Quotes;
import app.theme.AppColors;

import com.garlerix.acc.data.ApiKt;
import com.garlerix.acc.data.InspoItem;
import com.garlerix.acc.data.QuotaResponse;

import java.util.Calendar;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import functions.ClickAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.ScrollKt;
import app.ui.UiWidgets;

/**
 * Only static composables live here; because the class is abstract, no instance of the holder can
 * be created.
 */
public abstract class WorkshopComposablesKt {

    /**
     * Keys a disposable effect on Unit, so it is set up when this call enters composition and
     * disposed when it leaves. The effect lambda is PlayerViewFactory variant 1, built around the
     * given player. VideoPlayer calls it with changed 0, so the player is always compared by this
     * method itself.
     */
    public static final void bindPlayerLifecycle(ExoPlayer player, Composer composer, int changed) {
        composer.startRestartGroup(1807753710);
        // The player's slot is bits 1-3 of changed: 4 means a different instance, 2 the same, and
        // 0 tells the method to ask the composer. With slot value 2 and force bit 0 clear, (value
        // & 3) equals 2, so the body is skipped while the composer is skipping; slot value 4 gives
        // 0 and the body runs.
        if ((((changed & 6) == 0 ? (composer.changedInstance(player) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object unit = Unit.INSTANCE;
            composer.startReplaceGroup(412098152);
            boolean playerChanged = composer.changedInstance(player);
            Object remembered = composer.rememberedValue();
            // rememberedValue returns the Empty sentinel on the first composition. The lambda is
            // rebuilt then, or when a different player instance arrives, so the stored lambda
            // always captures the current player.
            if (playerChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new PlayerViewFactory(player, 1);
                composer.updateRememberedValue(remembered);
            }
            Function1 disposeEffect = (Function1) remembered;
            composer.endReplaceGroup();
            // Ties the player to this composition through a disposable effect
            O.RuntimeBridge.DisposableEffect(unit, disposeEffect, composer);
        }
        // endRestartGroup returns null when the body read no observable state. Otherwise the
        // lambda passed to updateScope keeps the player and the original changed bits, so the
        // runtime can run this group again on its own.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((Function2) new PlayerSurfaceContent(changed, 0, player));
        }
    }

    /**
     * Draws one generation tab. Each parameter has a 3-bit slot in changed, in order: isVideo at
     * bits 1-3, accountViewModel at 4-6, generationViewModel at 7-9 and onRecharge at 10-12. Bit 0
     * forces recomposition.
     */
    public static final void GenerationPanel(boolean isVideo, AccountViewModel accountViewModel, GenerationViewModel generationViewModel, ClickAction onRecharge, Composer composer, int changed) {
        composer.startRestartGroup(-117703756);
        int dirty;
        // When the caller leaves a slot at zero, the composer compares the argument with the one
        // from the previous composition and writes 4 (different) or 2 (same) into that slot. A
        // caller can also fill the slot in advance, as WorkshopScreen does with 6 for the constant
        // isVideo.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isVideo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(accountViewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(generationViewModel) ? 256 : 128;
        }
        int flags = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onRecharge) ? 2048 : 1024) : dirty;
        // The mask 0x493 picks out the force bit and bit value 2 of each of the four slots. The
        // value 1170 is 2+16+128+1024, meaning every argument is unchanged and the force bit is
        // clear. Example: if only onRecharge changed, its slot holds 4 (2048), the masked value is
        // 146, and the panel composes again.
        if ((flags & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every remember block below compares the stored slot value against this Empty
            // sentinel to decide whether to build a new value.
            Object empty = Composer.Companion.getEmpty();
            Object[] saveKeys = new Object[0];
            composer.startReplaceGroup(775502766);
            Object remembered = composer.rememberedValue();
            // The initializer is stored once, so rememberSaveable gets the same instance on every
            // composition. ClickActionFactory variant 1 is the factory it calls when no saved
            // prompt state exists.
            if (remembered == empty) {
                remembered = new ClickActionFactory(1);
                composer.updateRememberedValue(remembered);
            }
            Function0 promptInit = (Function0) remembered;
            composer.endReplaceGroup();
            // rememberSaveable keeps the prompt state through activity recreation. Its key array
            // is empty, so no input can reset it. The field display, TextUpdater, both ToastPrompt
            // variants, PromptAction and RechargeRetryContent all receive this one state object.
            MutableState prompt = (MutableState) android.support.v4.media.session.RememberSaveableKt.rememberSaveable(saveKeys, null, promptInit, composer, 3072, 6);
            // The context comes from the composition locals. It is needed by the ToastPrompt
            // callbacks, which are rebuilt whenever a different context instance appears.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Quota is collected as Compose State, so each new QuotaResponse from the account view
            // model composes the panel again and recomputes remaining and needsRecharge.
            State quota = O.RuntimeBridge.collectAsState(accountViewModel.quota, composer);
            boolean loggedIn;
            // A non-null session value counts as logged in. The flag controls the recharge card
            // here and is also passed to the failure card's content.
            if (accountViewModel.sessionFlow.getValue() != null) {
                loggedIn = true;
            } else {
                loggedIn = false;
            }
            int pointsNeeded;
            // pointsNeeded is the points price of one run in the current mode. It is compared with
            // the user's point balance.
            if (isVideo) {
                pointsNeeded = 120;
            } else {
                pointsNeeded = 8;
            }
            // remaining is the free-quota counter for the current mode. Example in video mode:
            // logged in, remaining 0 and 100 points gives 100 < 120, so the recharge card shows.
            // With 120 points, or with remaining 1, it stays hidden. In image mode a balance of 7
            // points is enough to show it.
            int remaining = isVideo ? ((QuotaResponse) quota.getValue()).getVideo() : ((QuotaResponse) quota.getValue()).getImage();
            // The unit label differs by mode and is used only by the quota card content.
            String countUnit = isVideo ? "\u6761" : "\u5f20";
            // Recharge hint when the free quota is used up and the points don't cover a run
            boolean needsRecharge = loggedIn && remaining <= 0 && ((QuotaResponse) quota.getValue()).getPoints() < pointsNeeded;
            Modifier.Companion modifier = Modifier.Companion;
            // The whole panel scrolls vertically inside a max-size area. The scroll state is
            // remembered, so the scroll position survives recomposition.
            Modifier scrollModifier = ScrollKt.verticalScroll(androidx.compose.foundation.layout.SizeKtBridge.FillWholeMaxSize, ScrollKt.rememberScrollState(composer));
            float padding = 16;
            Modifier columnModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.layout.PaddingKtBridge.padding(scrollModifier, padding, 0.0F,
                    2), 0.0F, 0.0F, 0.0F, 24, 7);
            // Every layout node in this file is emitted the same way: compute the measure policy,
            // the compound key hash, the local map and the materialized modifier, then create or
            // reuse the node and set those values on it in order.
            MeasurePolicy columnPolicy = v.ColumnKt.columnMeasurePolicy(v.ArrangementBridge.Top, a0.AlignmentBridge.Start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a0.ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // createNode runs only while new content is being inserted. On recomposition, useNode
            // reuses the existing node, so the setters that follow update it in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            O.RuntimeBridge.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            O.RuntimeBridge.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written to the node only on insertion or when it differs
            // from the stored value. This avoids setting it again on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                app.util.CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            O.RuntimeBridge.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // A gap of 12 separates the sections of the panel. The padding value 16 is reused for
            // the card corner and for the spacers at the bottom.
            float gap = 12;
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, gap));
            composer.startReplaceGroup(475834318);
            // ToastPrompt variant 0 is rebuilt when the prompt state object or the context
            // instance changes. A stable callback lets DailyQuote, which gets changed 0 and
            // compares it itself, skip its body.
            boolean quoteChanged = composer.changed(prompt) | composer.changedInstance(context);
            Object rememberedQuote = composer.rememberedValue();
            if (quoteChanged || rememberedQuote == empty) {
                rememberedQuote = new ToastPrompt(context, prompt, 0);
                composer.updateRememberedValue(rememberedQuote);
            }
            Function1 onQuotePicked = (Function1) rememberedQuote;
            composer.endReplaceGroup();
            DailyQuote(onQuotePicked, composer, 0);
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, gap));
            composer.startReplaceGroup(475842842);
            // The optional quota card sits in its own replace group. Showing or hiding it
            // therefore does not move the slot positions of the calls that follow.
            if (needsRecharge) {
                RoundedCornerShape cardShape = B.RoundedCornerShapeKtBridge.RoundedCornerShape(padding);
                long cardColor = h0.Color.Transparent;
                // The card is a transparent, full-width surface. Its QuotaCard content gets the
                // recharge action, the unit label, pointsNeeded and the quota state, which it
                // reads itself.
                L.SurfaceKt.Surface(androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier, 1.0F), cardShape, cardColor, 0L, 0.0F, 0.0F, null,
                        ComposableLambdaKt.composableLambda(composer, 593702240, true, new QuotaCard(onRecharge, countUnit, pointsNeeded, quota)), composer, 12583302, 120);
                v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, gap));
            }
            composer.endReplaceGroup();
            // Reading the prompt value here makes the panel observe the prompt, so every edit
            // composes the panel again with the new text in the field.
            String promptText = (String) prompt.getValue();
            Modifier fieldModifier = androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier, 1.0F);
            RoundedCornerShape fieldShape = B.RoundedCornerShapeKtBridge.RoundedCornerShape(22);
            L.OutlinedTextFieldDefaultsBridge textFieldDefaults = L.OutlinedTextFieldDefaultsBridge.INSTANCE;
            TextFieldColors fieldColors = L.OutlinedTextFieldDefaultsBridge.colors(0L, 0L, AppColors.surface(composer), AppColors.surface(composer), 0L, AppColors.accent(composer), AppColors.outline(composer), composer, 2147477455);
            composer.startReplaceGroup(475903686);
            boolean promptChanged = composer.changed(prompt);
            Object rememberedValueChange = composer.rememberedValue();
            if (promptChanged || rememberedValueChange == empty) {
                // The change handler is remembered against the prompt state object. TextUpdater
                // variant 0 receives the same state the field displays.
                rememberedValueChange = new TextUpdater(prompt, 0);
                composer.updateRememberedValue(rememberedValueChange);
            }
            Function1 onValueChange = (Function1) rememberedValueChange;
            composer.endReplaceGroup();
            // The field uses the 22-corner rounded shape and the app-palette colors. A slot lambda
            // built from VoiceInputLambda receives isVideo.
            L.OutlinedTextFieldKt.OutlinedTextField(promptText, onValueChange, fieldModifier, false, false, null, null, ComposableLambdaKt.composableLambda(composer, 277128483, true, new VoiceInputLambda(isVideo, 0)), null, null, null,
                    null, null, false, null, null, null, false, 0, 3, null, fieldShape, fieldColors, composer, 12583296, 805306368, 0,
                    1572728);
            composer.startReplaceGroup(475927026);
            boolean pickChanged = composer.changed(prompt) | composer.changedInstance(context);
            Object rememberedPick = composer.rememberedValue();
            if (pickChanged || rememberedPick == empty) {
                // ToastPrompt variant 1 is a separate remembered instance for inspiration picks.
                // It takes the same context and prompt but has its own group, so the two callbacks
                // are stored independently.
                rememberedPick = new ToastPrompt(context, prompt, 1);
                composer.updateRememberedValue(rememberedPick);
            }
            Function1 onInspoPicked = (Function1) rememberedPick;
            composer.endReplaceGroup();
            // Only the isVideo slot (bits 1-3) is forwarded, because isVideo is also
            // InspirationSection's first parameter. Its onPick slot stays zero, so
            // InspirationSection compares the callback itself.
            int isVideoFlags = flags & 0xe;
            InspirationSection(isVideo, onInspoPicked, composer, isVideoFlags);
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, gap));
            // The generation state is a MutableState owned by the view model. Reading it here and
            // below makes the panel follow every state transition.
            MutableState state = generationViewModel.state;
            // While a run is being submitted or is in progress, the main button becomes a stop
            // button. In every other state it is the generate button.
            if (state.getValue() instanceof GeneratingState || state.getValue() instanceof ProgressState) {
                composer.startReplaceGroup(1869068792);
                composer.startReplaceGroup(475935526);
                boolean vmChanged = composer.changedInstance(generationViewModel);
                Object rememberedBusy = composer.rememberedValue();
                if (vmChanged || rememberedBusy == empty) {
                    // DismissAction variant 0 is bound to the view model for the busy button.
                    // Variant 1, in the CompletedState branch, serves the result card's dismiss.
                    rememberedBusy = new DismissAction(0, generationViewModel);
                    composer.updateRememberedValue(rememberedBusy);
                }
                Function0 onBusyClick = (Function0) rememberedBusy;
                composer.endReplaceGroup();
                Modifier buttonModifier = androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier, 1.0F);
                RoundedCornerShape buttonShape = B.RoundedCornerShapeKtBridge.getCircleShape();
                PaddingValues buttonDefaults = L.ButtonDefaultsBridge.ContentPadding;
                ButtonKtBridge.Button(onBusyClick, buttonModifier, false, buttonShape, L.ButtonDefaultsBridge.buttonColors(AppColors.accentSecondary(composer), 0L, composer, 14), null, null,
                        androidx.compose.foundation.layout.PaddingKtBridge.PaddingValues(0.0F, 15, 1), null, Composables.stopButton, composer, 817889328, 356);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1869656645);
                // The generate button is enabled only when the prompt has at least one
                // non-whitespace character. An empty or all-space prompt disables it.
                boolean canSubmit = !StringsKt.isBlank((String) prompt.getValue());
                Modifier buttonModifier = androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier, 1.0F);
                RoundedCornerShape buttonShape = B.RoundedCornerShapeKtBridge.getCircleShape();
                PaddingValues buttonDefaults = L.ButtonDefaultsBridge.ContentPadding;
                ButtonColors buttonColors = L.ButtonDefaultsBridge.buttonColors(AppColors.ink(composer), h0.ColorKt.Color(4291413951L), composer, 10);
                PaddingValues contentPadding = androidx.compose.foundation.layout.PaddingKtBridge.PaddingValues(0.0F, 15, 1);
                composer.startReplaceGroup(475953840);
                // isVideoFlags equal to 4 means isVideo differs from the last composition. The
                // submit action is therefore rebuilt when the mode, the view model instance or the
                // prompt state object changes.
                boolean submitChanged = isVideoFlags == 4 | composer.changedInstance(generationViewModel) | composer.changed(prompt);
                Object rememberedSubmit = composer.rememberedValue();
                if (submitChanged || rememberedSubmit == empty) {
                    rememberedSubmit = new PromptAction(isVideo, generationViewModel, prompt, 0);
                    composer.updateRememberedValue(rememberedSubmit);
                }
                Function0 onGenerate = (Function0) rememberedSubmit;
                composer.endReplaceGroup();
                // The button's label lambda receives isVideo and remaining, so its content follows
                // the mode and the free count.
                ButtonKtBridge.Button(onGenerate, buttonModifier, canSubmit, buttonShape, buttonColors, null, null, contentPadding, null, ComposableLambdaKt.composableLambda(composer, 641318325, true, new GenerateVideoButton(isVideo, remaining)), composer,
                        817889328, 352);
                composer.endReplaceGroup();
            }
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, padding));
            // The state is read once and handled by its concrete type. Each branch has its own
            // group key, so moving from one state to another replaces the subtree instead of
            // reusing slots.
            GenerationState current = (GenerationState) state.getValue();
            if (current instanceof GeneratingState) {
                composer.startReplaceGroup(475998845);
                StatusMessage("\u6b63\u5728\u63d0\u4ea4\u2026", "\u5df2\u63a5\u5355\u540e\u8fdb\u5165\u753b\u5ba4\u961f\u5217", 0,
                        composer, 438);
                composer.endReplaceGroup();
            } else if (current instanceof ProgressState) {
                composer.startReplaceGroup(1871155464);
                ProgressState progress = (ProgressState) current;
                String title;
                // Only the status "running" gets the mode-specific title. Any other status uses
                // the queue title, and a waitAhead above zero is built into it by numberText.
                // Example: waitAhead 3 puts 3 between the two text pieces, while 0 or less shows
                // the short queue title.
                if (progress.status.equals("running")) {
                    title = isVideo ? "\u89c6\u9891\u6e32\u67d3\u4e2d" : "\u753b\u5e08\u7ed8\u5236\u4e2d";
                } else {
                    int ahead = progress.waitAhead;
                    title = ahead > 0 ? C.Outlines.numberText(ahead, "\u6392\u961f\u7b49\u5f85\u4e2d \u00b7 \u524d\u65b9\u7ea6 ", " \u4f4d")
                            : "\u6392\u961f\u7b49\u5f85\u4e2d";
                }
                // The subtitle is the prefix, then elapsedSeconds, then the suffix. Example: 42
                // elapsed seconds places 42 between them. The same count is also passed as
                // StatusMessage's elapsed argument.
                StringBuilder builder = new StringBuilder("\u5df2\u7b49\u5f85 ");
                int elapsed = progress.elapsedSeconds;
                StatusMessage(title, C.Outlines.appendNumber(builder, elapsed,
                        " \u79d2\uff0c\u540e\u53f0\u751f\u6210\u4e2d\uff0c\u53ef\u5207\u522b\u7684\u9875\u9762"), elapsed,
                        composer, 0);
                composer.endReplaceGroup();
            } else if (current instanceof FailedState) {
                composer.startReplaceGroup(1871591913);
                // The failure card uses accentSecondary at 12 percent alpha. RechargeRetryContent
                // receives the failed state, the login flag, the recharge action, the view model,
                // the mode and the prompt.
                long tint = h0.Color.withAlpha(0.12F, AppColors.accentSecondary(composer));
                RoundedCornerShape cardShape = B.RoundedCornerShapeKtBridge.RoundedCornerShape(14);
                L.SurfaceKt.Surface(androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier, 1.0F), cardShape, tint, 0L, 0.0F, 0.0F, null,
                        ComposableLambdaKt.composableLambda(composer, 1724727045, true, new RechargeRetryContent((FailedState) current, loggedIn, onRecharge, generationViewModel, isVideo, prompt)), composer, 12582918, 120);
                composer.endReplaceGroup();
            } else if (current instanceof CompletedState) {
                composer.startReplaceGroup(476068156);
                CompletedState completed = (CompletedState) current;
                composer.startReplaceGroup(476068869);
                boolean vmChanged = composer.changedInstance(generationViewModel);
                Object rememberedDismiss = composer.rememberedValue();
                if (vmChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new DismissAction(1, generationViewModel);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onReset = (Function0) rememberedDismiss;
                composer.endReplaceGroup();
                // flags << 3 & 0x70 moves this panel's isVideo slot from bits 1-3 to bits 4-6,
                // which is ResultCard's isVideo slot. The result and onReset slots stay zero, so
                // ResultCard compares them itself. Example: an unchanged isVideo has slot value 2,
                // which becomes 16.
                ResultCard(completed, isVideo, onReset, composer, flags << 3 & 0x70);
                composer.endReplaceGroup();
            } else {
                // IdleState draws nothing between the two spacers. A state outside the five
                // handled types closes an empty group and throws NoWhenBranchMatchedException.
                if (!Intrinsics.areEqual(current, IdleState.INSTANCE)) {
                    composer.startReplaceGroup(475998770);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(476070587);
                composer.endReplaceGroup();
            }
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, padding));
            // Closes the column node that was opened before the first spacer, matching its
            // startReusableNode.
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((Function2) new GenerationPanelUpdate(isVideo, accountViewModel, generationViewModel, onRecharge, changed));
        }
    }

    /**
     * Shows a header row and a horizontal row of inspiration cards. isVideo uses bits 1-3 of
     * changed and onPick uses bits 4-6. The body starts with an empty list and draws nothing until
     * the load effect fills it.
     */
    public static final void InspirationSection(boolean isVideo, Function1 onPick, Composer composer, int changed) {
        composer.startRestartGroup(1483657229);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isVideo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int flags = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onPick) ? 32 : 16) : dirty;
        // The mask 0x13 covers the force bit and bit value 2 of both slots. The value 18 (2+16)
        // means both arguments are unchanged, so the body can be skipped.
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(278377630);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // items starts as an empty list and loading as false. Both states use structural
            // equality, so writing an equal value does not cause recomposition.
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (remembered == empty) {
                remembered = O.RuntimeBridge.mutableStateOf(EmptyList.INSTANCE, policy);
                composer.updateRememberedValue(remembered);
            }
            MutableState items = (MutableState) remembered;
            Object rememberedLoading = C.Outlines.nextReplaceGroup(278380071, composer, false);
            if (rememberedLoading == empty) {
                rememberedLoading = O.RuntimeBridge.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedLoading);
            }
            MutableState loading = (MutableState) rememberedLoading;
            composer.endReplaceGroup();
            Object rememberedScope = composer.rememberedValue();
            // The coroutine scope is remembered inside CompositionScopedCoroutineScopeCanceller.
            // It lasts as long as this call stays in composition and is cancelled when it leaves.
            // Both the load effect and RefreshAction receive this scope.
            if (rememberedScope == empty) {
                CoroutineScope newScope = O.RuntimeBridge.createCompositionCoroutineScope(composer);
                CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(newScope);
                composer.updateRememberedValue(holder);
                rememberedScope = holder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            Object unit = Unit.INSTANCE;
            composer.startReplaceGroup(278392580);
            boolean scopeChanged = composer.changedInstance(coroutineScope);
            int isVideoFlags = flags & 0xe;
            // The load effect is rebuilt when the scope instance changes or when isVideo's slot
            // reports a change. It receives items, the scope, loading and isVideo.
            boolean effectChanged = scopeChanged | isVideoFlags == 4;
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                InspoLoadEffect loadEffect = new InspoLoadEffect(items, coroutineScope, loading, isVideo, null);
                composer.updateRememberedValue(loadEffect);
                rememberedEffect = loadEffect;
            }
            Function2 effect = (Function2) rememberedEffect;
            composer.endReplaceGroup();
            // The effect is launched with Unit as its key.
            O.RuntimeBridge.LaunchedEffect(effect, composer, unit);
            // While items is empty, the section emits no nodes. It closes the restart group early
            // with restart variant 0 and returns. Because items was read, a later write to it
            // composes the section again and reaches the full layout.
            if (((List) items.getValue()).isEmpty()) {
                ScopeUpdateScope recomposeScope = composer.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.updateScope((Function2) new InspirationSectionUpdate(isVideo, onPick, changed, 0));
                }
                return;
            }
            // The outer column is padded 14 at the top. It holds the header row, a spacer of 10
            // and the scrolling card row.
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 0.0F, 14, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = v.ColumnKt.columnMeasurePolicy(v.ArrangementBridge.Top, a0.AlignmentBridge.Start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a0.ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            O.RuntimeBridge.set(setPolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            O.RuntimeBridge.set(setLocals, composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                app.util.CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            O.RuntimeBridge.set(setModifier, composer, materialized);
            // In the header row, the title sits on the left and a weight-one spacer pushes the
            // refresh label to the right edge.
            Alignment.Vertical centerVertically = a0.AlignmentBridge.CenterVertically;
            MeasurePolicy rowPolicy = v.RowKt.rowMeasurePolicy(v.ArrangementBridge.Start, centerVertically, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = a0.ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            O.RuntimeBridge.set(setPolicy, composer, rowPolicy);
            O.RuntimeBridge.set(setLocals, composer, rowLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                app.util.CompositeKeyHelper.updateKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            O.RuntimeBridge.set(setModifier, composer, rowMaterialized);
            long titleSize = q3.TextUnitKt.getSp(14);
            M0.FontWeightBridge bold = M0.FontWeightBridge.Bold;
            TextKtBridge.Text("\ud83d\udca1 \u6ca1\u601d\u8def\uff1f\u70b9\u4e00\u5f20\u76f4\u63a5\u7528", null, AppColors.ink(composer), titleSize,
                    null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            v.SpacerKt.Spacer(composer, v.RowScopeInstance.weightOne());
            // The refresh label reads loading, so its text switches while a reload is running.
            String refreshLabel = ((Boolean) loading.getValue()).booleanValue() ? "\u6362\u4e00\u6279\u2026"
                    : "\u6362\u4e00\u6279 \u21bb";
            long refreshSize = q3.TextUnitKt.getSp(12);
            long accent = AppColors.accent(composer);
            composer.startReplaceGroup(1031729563);
            // RefreshAction is rebuilt when the scope or isVideo changes. It receives loading, the
            // scope, isVideo and items, which are the same states the load effect fills.
            boolean refreshChanged = composer.changedInstance(coroutineScope) | isVideoFlags == 4;
            Object rememberedRefresh = composer.rememberedValue();
            if (refreshChanged || rememberedRefresh == empty) {
                rememberedRefresh = new RefreshAction(loading, coroutineScope, isVideo, items);
                composer.updateRememberedValue(rememberedRefresh);
            }
            Function0 onRefresh = (Function0) rememberedRefresh;
            composer.endReplaceGroup();
            Modifier refreshModifier = q.ClickableKt.clickable(modifier, onRefresh);
            // The loop reads the list through itemsState. This is the same object as items, which
            // the section already observes from the emptiness check.
            State itemsState = items;
            TextKtBridge.Text(refreshLabel, refreshModifier, accent, refreshSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                    131024);
            composer.endNode();
            float spacing = 10;
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, spacing));
            Arrangement.HorizontalOrVertical arrangement = v.ArrangementBridge.spacedBy(spacing);
            // The card row fills the width and scrolls horizontally with its own remembered scroll
            // state. Cards are spaced 10 apart.
            Modifier cardRowModifier = ScrollKt.horizontalScroll(androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier, 1.0F), ScrollKt.rememberScrollState(composer));
            MeasurePolicy cardRowPolicy = v.RowKt.rowMeasurePolicy(arrangement, a0.AlignmentBridge.Top, composer, 6);
            int cardRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap cardRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier cardRowMaterialized = a0.ComposedModifierKt.materializeModifier(composer, cardRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            O.RuntimeBridge.set(setPolicy, composer, cardRowPolicy);
            O.RuntimeBridge.set(setLocals, composer, cardRowLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardRowKeyHash)) {
                app.util.CompositeKeyHelper.updateKey(cardRowKeyHash, composer, cardRowKeyHash, setKeyHash);
            }
            O.RuntimeBridge.set(setModifier, composer, cardRowMaterialized);
            composer.startReplaceGroup(1031740997);
            // One card is drawn per InspoItem in list order. Each card is 220 by 112 with a 1-wide
            // outline border, and an empty list never reaches this loop.
            for (InspoItem item : (List<InspoItem>) itemsState.getValue()) {
                long cardColor = AppColors.surface(composer);
                RoundedCornerShape cardShape = B.RoundedCornerShapeKtBridge.RoundedCornerShape(16);
                BorderStroke border = q.ClickableKt.BorderStroke(1, AppColors.outline(composer));
                Modifier cardModifier = androidx.compose.foundation.layout.SizeKtBridge.size(modifier, 220, 112);
                composer.startReplaceGroup(-330548203);
                // (flags & 0x70) == 32 means onPick's slot reports a change. A card's click
                // handler is rebuilt when the callback changes or when that item differs, and it
                // gets onPick and the item.
                boolean itemChanged = (flags & 0x70) == 32 | composer.changed(item);
                Object rememberedClick = composer.rememberedValue();
                if (itemChanged || rememberedClick == empty) {
                    rememberedClick = new InspirationItemClick(onPick, item, 0);
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 onItemClick = (Function0) rememberedClick;
                composer.endReplaceGroup();
                // The clickable modifier is applied to the sized card. The InspoItemContent lambda
                // draws the item inside the surface.
                L.SurfaceKt.Surface(q.ClickableKt.clickable(cardModifier, onItemClick), cardShape, cardColor, 0L, 0.0F, 0.0F, border, ComposableLambdaKt.composableLambda(composer, 654654328, true, new InspoItemContent(0, item)), composer,
                        12582912, 56);
            }
            composer.endReplaceGroup();
            // The two endNode calls close the card row and then the outer column. The header row
            // was already closed after the refresh label.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((Function2) new InspirationSectionUpdate(isVideo, onPick, changed, 1));
        }
    }

    /**
     * Draws the daily quote card. onUse is the only parameter, in bits 1-3 of changed.
     * Quotes.quotes must be non-empty, because both index steps divide by its size.
     */
    public static final void DailyQuote(Function1 onUse, Composer composer, int changed) {
        composer.startRestartGroup(-1101381078);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onUse) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1041895323);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // offset is an int state starting at 0. It is remembered once, so NextQuoteAction
                // can keep one reference to it.
                remembered = O.RuntimeBridge.mutableIntStateOf(0);
                composer.updateRememberedValue(remembered);
            }
            MutableIntState offset = (MutableIntState) remembered;
            composer.endReplaceGroup();
            List quotes = Quotes.quotes;
            // 6 is Calendar.DAY_OF_YEAR: the quote follows the day, shifted by the offset state
            int dayIndex = Calendar.getInstance().get(6) % quotes.size();
            // The index is offset plus the day index, wrapped by the list size. Example: with 12
            // quotes on day 40, dayIndex is 4, and an offset of 10 gives (10+4) % 12 = 2. Reading
            // offset here composes the card again when it changes.
            String quote = (String) quotes.get((offset.getIntValue() + dayIndex) % quotes.size());
            Modifier.Companion modifier = Modifier.Companion;
            // The box fills the width, is clipped to a 20-corner shape, and gets a linear gradient
            // from the accent color to the accent-secondary color.
            Modifier clipped = q3.TextUnitKt.clip(androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier, 1.0F), B.RoundedCornerShapeKtBridge.RoundedCornerShape(20));
            h0.Color[] gradientColors = new h0.Color[2];
            long startColor = AppColors.accent(composer);
            gradientColors[0] = new h0.Color(startColor);
            long endColor = AppColors.accentSecondary(composer);
            gradientColors[1] = new h0.Color(endColor);
            List colorList = CollectionsKt.listOf(gradientColors);
            Modifier boxModifier = androidx.compose.foundation.BackgroundKtBridge.background(clipped, new h0.LinearGradient(colorList, null, 0L, 9187343241974906880L, 0),
                    null, 6);
            MeasurePolicy boxPolicy = v.BoxKt.maybeCachedBoxMeasurePolicy(a0.AlignmentBridge.TopStart, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a0.ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            O.RuntimeBridge.set(setPolicy, composer, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            O.RuntimeBridge.set(setLocals, composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                app.util.CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            O.RuntimeBridge.set(setModifier, composer, materialized);
            // Inside the box, a column padded 18 holds the label row, the fading quote and the use
            // button.
            Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 18);
            MeasurePolicy columnPolicy = v.ColumnKt.columnMeasurePolicy(v.ArrangementBridge.Top, a0.AlignmentBridge.Start, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = a0.ComposedModifierKt.materializeModifier(composer, paddedModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            O.RuntimeBridge.set(setPolicy, composer, columnPolicy);
            O.RuntimeBridge.set(setLocals, composer, columnLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                app.util.CompositeKeyHelper.updateKey(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            O.RuntimeBridge.set(setModifier, composer, columnMaterialized);
            Alignment.Vertical centerVertically = a0.AlignmentBridge.CenterVertically;
            MeasurePolicy rowPolicy = v.RowKt.rowMeasurePolicy(v.ArrangementBridge.Start, centerVertically, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = a0.ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            O.RuntimeBridge.set(setPolicy, composer, rowPolicy);
            O.RuntimeBridge.set(setLocals, composer, rowLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                app.util.CompositeKeyHelper.updateKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            O.RuntimeBridge.set(setModifier, composer, rowMaterialized);
            long white = h0.Color.White;
            TextKtBridge.Text("\u2728 \u6bcf\u65e5\u7075\u611f\u7b7e", null, h0.Color.withAlpha(0.85F, white), q3.TextUnitKt.getSp(12), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // The weight-one spacer pushes the next-quote label to the right end of the row.
            v.SpacerKt.Spacer(composer, v.RowScopeInstance.weightOne());
            long labelSize = q3.TextUnitKt.getSp(12);
            M0.FontWeightBridge bold = M0.FontWeightBridge.Bold;
            composer.startReplaceGroup(-1593235645);
            Object rememberedNext = composer.rememberedValue();
            if (rememberedNext == empty) {
                // NextQuoteAction is built only once, because the offset state it receives is
                // never replaced.
                rememberedNext = new NextQuoteAction(offset, 0);
                composer.updateRememberedValue(rememberedNext);
            }
            Function0 onNext = (Function0) rememberedNext;
            composer.endReplaceGroup();
            TextKtBridge.Text("\u6362\u4e00\u7b7e \u21bb", q.ClickableKt.clickable(modifier, onNext), white, labelSize, null, bold, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 200070, 0, 131024);
            composer.endNode();
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, 10));
            Object quoteContent = Composables.quotedLabel;
            // Crossfade animates between the old and new quote string whenever the quote changes.
            // The string "quoteFade" is its label.
            q3.TextUnitKt.Crossfade(quote, null, null, "quoteFade", (kotlin.jvm.functions.Function3) quoteContent, composer, 27648);
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, 12));
            long buttonColor = h0.Color.withAlpha(0.22F, white);
            RoundedCornerShape buttonShape = B.RoundedCornerShapeKtBridge.getCircleShape();
            composer.startReplaceGroup(-431908920);
            boolean callbackChanged;
            // (dirty & 0xe) == 4 means onUse changed. DispatchAction is rebuilt when the callback
            // or the shown quote changes, so the button always sends the quote that is currently
            // displayed.
            if ((dirty & 0xe) == 4) {
                callbackChanged = true;
            } else {
                callbackChanged = false;
            }
            boolean useChanged = composer.changed(quote) | callbackChanged;
            Object rememberedUse = composer.rememberedValue();
            if (useChanged || rememberedUse == empty) {
                rememberedUse = new DispatchAction(onUse, 0, quote);
                composer.updateRememberedValue(rememberedUse);
            }
            Function0 onUseQuote = (Function0) rememberedUse;
            composer.endReplaceGroup();
            // The use button is a pill-shaped surface in white at 22 percent alpha, showing the
            // shared createHint content.
            L.SurfaceKt.Surface(q.ClickableKt.clickable(modifier, onUseQuote), buttonShape, buttonColor, 0L, 0.0F, 0.0F, null, Composables.createHint, composer, 12583296, 120);
            composer.endNode();
            composer.endNode();
        }
        // The restart lambda captures changed and onUse, so the card can compose again when the
        // date-based quote or offset is read anew.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((Function2) new DailyQuoteUpdate(changed, 0, onUse));
        }
    }

    /**
     * Draws a status card for a pending run. title uses bits 1-3 of changed and subtitle bits 4-6.
     * elapsed is kept only for the restart lambda.
     */
    public static final void StatusMessage(String title, String subtitle, int elapsed, Composer composer, int changed) {
        composer.startRestartGroup(-1852504737);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The skip test looks only at the title and subtitle slots. 18 means both are unchanged
        // and the force bit is clear.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(subtitle) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1404194494);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = O.RuntimeBridge.mutableIntStateOf(0);
                composer.updateRememberedValue(remembered);
            }
            // ticks is an int state starting at 0. It is remembered once and handed to
            // ProgressTicker, which is also built only once.
            MutableIntState ticks = (MutableIntState) remembered;
            composer.endReplaceGroup();
            Object unit = Unit.INSTANCE;
            composer.startReplaceGroup(1404196437);
            Object rememberedTicker = composer.rememberedValue();
            if (rememberedTicker == empty) {
                // ProgressTicker is built only when its slot is empty and is launched as an effect
                // keyed on Unit. It receives ticks and a null second argument.
                rememberedTicker = new ProgressTicker(ticks, null);
                composer.updateRememberedValue(rememberedTicker);
            }
            Function2 ticker = (Function2) rememberedTicker;
            composer.endReplaceGroup();
            O.RuntimeBridge.LaunchedEffect(ticker, composer, unit);
            // The card is a full-width surface with a 16-corner shape in the surface color.
            // StatusCardContent receives the subtitle and the title.
            long cardColor = AppColors.surface(composer);
            RoundedCornerShape cardShape = B.RoundedCornerShapeKtBridge.RoundedCornerShape(16);
            L.SurfaceKt.Surface(androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(Modifier.Companion, 1.0F), cardShape, cardColor, 0L, 0.0F, 1, null,
                    ComposableLambdaKt.composableLambda(composer, -1914680796, true, new StatusCardContent(subtitle, title)), composer, 12779526, 88);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((Function2) new StatusMessageUpdate(title, subtitle, elapsed, changed));
        }
    }

    /**
     * Shows a finished result. The slots are result at bits 1-3, isVideo at 4-6 and onDismiss at
     * 7-9. Under mask 0x93, the value 146 (2+16+128) means all three are unchanged.
     */
    public static final void ResultCard(CompletedState result, boolean isVideo, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1121962952);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(result) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isVideo) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onDismiss) ? 256 : 128) : dirty;
        if ((flags & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy columnPolicy = v.ColumnKt.columnMeasurePolicy(v.ArrangementBridge.Top, a0.AlignmentBridge.Start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a0.ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            O.RuntimeBridge.set(setPolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            O.RuntimeBridge.set(setLocals, composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                app.util.CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            O.RuntimeBridge.set(setModifier, composer, materialized);
            // The heading text is chosen by mode. In image mode it also tells the user that
            // tapping the image opens a full-screen view.
            String heading = isVideo ? "\ud83c\udfac \u89c6\u9891\u51fa\u7089"
                    : "\ud83c\udfa8 \u4f5c\u54c1\u5b8c\u6210 \u00b7 \u70b9\u56fe\u5168\u5c4f\u9884\u89c8";
            TextKtBridge.Text(heading, null, 0L, q3.TextUnitKt.getSp(15), null, M0.FontWeightBridge.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131030);
            float spacing = 10;
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, spacing));
            // imageUrl holds result.base64 and filePath holds result.url. If both are null, only a
            // muted message is shown and no media is drawn.
            String imageUrl = result.base64;
            String filePath = result.url;
            if (imageUrl == null && filePath == null) {
                composer.startReplaceGroup(564582824);
                long textSize = q3.TextUnitKt.getSp(13);
                TextKtBridge.Text("\u6ca1\u6709\u53ef\u5c55\u793a\u7684\u6570\u636e", null, AppColors.mutedText(composer), textSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(988017463);
                // The video branch needs both video mode and a non-null url. Image mode, or video
                // mode with only base64, falls through to the image panel, which receives both
                // fields.
                if (isVideo && filePath != null) {
                    composer.startReplaceGroup(563789503);
                    Alignment alignment = a0.AlignmentBridge.TopStart;
                    MeasurePolicy boxPolicy = v.BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                    int boxKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = a0.ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    O.RuntimeBridge.set(setPolicy, composer, boxPolicy);
                    O.RuntimeBridge.set(setLocals, composer, boxLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                        app.util.CompositeKeyHelper.updateKey(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    O.RuntimeBridge.set(setModifier, composer, boxMaterialized);
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    // VideoPlayer gets the url wrapped by ApiKt.authedFileUrl. The badge is
                    // aligned to the box's top start and padded 10.
                    VideoPlayer(ApiKt.authedFileUrl(filePath), composer, 0);
                    UiWidgets.aiBadge(androidx.compose.foundation.layout.PaddingKtBridge.padding(boxScope.align(modifier, alignment), spacing),
                            "\u5185\u5bb9\u7531AI\u751f\u6210", true, composer, 432, 0);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // The image is shown full-width at a 1:1 aspect ratio, clipped to 16-corner
                    // rounding, over a placeholder color. ImagePanel receives url, base64 and an
                    // empty third string.
                    composer.startReplaceGroup(564148917);
                    Modifier imageModifier = androidx.compose.foundation.BackgroundKtBridge.background(q3.TextUnitKt.clip(androidx.compose.foundation.layout.PaddingKtBridge.aspectRatio(androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(modifier,
                            1.0F), 1.0F), B.RoundedCornerShapeKtBridge.RoundedCornerShape(16)), AppColors.imagePlaceholder(composer), h0.RectangleShapeKt.RectangleShape);
                    String image = result.base64;
                    app.ui.UiComponents.ImagePanel(result.url, image, "", imageModifier, composer, 384);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            v.SpacerKt.Spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, 12));
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // This coroutine scope lives as long as the card stays in composition. Both
            // ShareAction variants receive it, along with the context and the result.
            Object rememberedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                CoroutineScope newScope = O.RuntimeBridge.createCompositionCoroutineScope(composer);
                CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(newScope);
                composer.updateRememberedValue(holder);
                rememberedScope = holder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            MeasurePolicy rowPolicy = v.RowKt.rowMeasurePolicy(v.ArrangementBridge.spacedBy(spacing), a0.AlignmentBridge.Top, composer, 6);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = a0.ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            O.RuntimeBridge.set(setPolicy, composer, rowPolicy);
            O.RuntimeBridge.set(setLocals, composer, rowLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                app.util.CompositeKeyHelper.updateKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            O.RuntimeBridge.set(setModifier, composer, rowMaterialized);
            float corner = 20;
            RoundedCornerShape dismissShape = B.RoundedCornerShapeKtBridge.RoundedCornerShape(corner);
            PaddingValues buttonDefaults = L.ButtonDefaultsBridge.ContentPadding;
            // flags >> 6 & 0xe moves onDismiss's slot from bits 7-9 down to bits 1-3, which is the
            // first-parameter slot of Button.
            ButtonKtBridge.Button(onDismiss, null, false, dismissShape, L.ButtonDefaultsBridge.buttonColors(AppColors.surface(composer), 0L, composer, 14), null, null, null, null, Composables.regenerateButton, composer,
                    flags >> 6 & 0xe | 0x30000000, 486);
            RoundedCornerShape saveShape = B.RoundedCornerShapeKtBridge.RoundedCornerShape(corner);
            ButtonColors saveColors = L.ButtonDefaultsBridge.buttonColors(AppColors.accent(composer), 0L, composer, 14);
            String latestImageUrl = result.base64;
            // When the result has neither base64 nor url, the save and share buttons are disabled.
            // In the media branches above, they are enabled.
            boolean canSave = latestImageUrl != null || filePath != null;
            composer.startReplaceGroup(-446737583);
            boolean inputsChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(context);
            int resultFlags = flags & 0xe;
            // resultFlags equal to 4 means a different result arrived. The save action is then
            // rebuilt, as it is when the scope or context instance changes.
            boolean saveChanged = inputsChanged | resultFlags == 4;
            Object rememberedSave = composer.rememberedValue();
            if (saveChanged || rememberedSave == empty) {
                rememberedSave = new ShareAction(coroutineScope, context, result, 0);
                composer.updateRememberedValue(rememberedSave);
            }
            Function0 onSave = (Function0) rememberedSave;
            composer.endReplaceGroup();
            ButtonKtBridge.Button(onSave, null, canSave, saveShape, saveColors, null, null, null, null, ComposableLambdaKt.composableLambda(composer, 954808743, true, new SaveLabelLambda(isVideo)), composer, 805306368,
                    482);
            RoundedCornerShape shareShape = B.RoundedCornerShapeKtBridge.RoundedCornerShape(corner);
            ButtonColors shareColors = L.ButtonDefaultsBridge.buttonColors(AppColors.surface(composer), 0L, composer, 14);
            boolean canShare = latestImageUrl != null || filePath != null;
            composer.startReplaceGroup(-446716462);
            boolean shareChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(context) | resultFlags == 4;
            Object rememberedShare = composer.rememberedValue();
            if (shareChanged || rememberedShare == empty) {
                // Share uses ShareAction variant 1 with the same inputs as save. It has its own
                // group, so each button keeps its own remembered callback.
                rememberedShare = new ShareAction(coroutineScope, context, result, 1);
                composer.updateRememberedValue(rememberedShare);
            }
            Function0 onShare = (Function0) rememberedShare;
            composer.endReplaceGroup();
            // The two endNode calls close the button row and then the outer column.
            ButtonKtBridge.Button(onShare, null, canShare, shareShape, shareColors, null, null, null, null, Composables.shareButton, composer, 805306368, 482);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((Function2) new ResultCardUpdate(result, isVideo, onDismiss, changed, 0));
        }
    }

    /**
     * Plays a video from a url in a 16-corner clipped view on black. The player is built only when
     * the slot is empty, then given the url as its media item, prepared and set to play when
     * ready. Later compositions reuse that same player.
     */
    public static final void VideoPlayer(String url, Composer composer, int changed) {
        composer.startRestartGroup(796628184);
        if ((((changed & 6) == 0 ? (composer.changed(url) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(1596294289);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                ExoPlayer newPlayer = new ExoPlayer.Builder(context).build();
                remembered = newPlayer;
                newPlayer.setMediaItem(MediaItem.fromUri(url));
                newPlayer.prepare();
                newPlayer.setPlayWhenReady(true);
                composer.updateRememberedValue(remembered);
            }
            ExoPlayer player = (ExoPlayer) remembered;
            composer.endReplaceGroup();
            // The composer stores an Object, so the player is checked for non-null before it is
            // passed on.
            Intrinsics.checkNotNull(player);
            // bindPlayerLifecycle gets changed 0 and compares the player itself. Because the
            // player is remembered, it stays equal across compositions and that call can skip.
            bindPlayerLifecycle(player, composer, 0);
            composer.startReplaceGroup(1596302474);
            boolean playerChanged = composer.changedInstance(player);
            Object rememberedFactory = composer.rememberedValue();
            // PlayerViewFactory variant 0 is the AndroidView factory. It is rebuilt only for a
            // different player instance.
            if (playerChanged || rememberedFactory == empty) {
                rememberedFactory = new PlayerViewFactory(player, 0);
                composer.updateRememberedValue(rememberedFactory);
            }
            Function1 viewFactory = (Function1) rememberedFactory;
            composer.endReplaceGroup();
            // 0.5625 is a 9:16 aspect ratio
            androidx.compose.ui.viewinterop.AndroidView_androidKtBridge.AndroidView(viewFactory,
                    androidx.compose.foundation.BackgroundKtBridge.background(q3.TextUnitKt.clip(androidx.compose.foundation.layout.PaddingKtBridge.aspectRatio(androidx.compose.foundation.layout.SizeKtBridge.fillMaxWidth(Modifier.Companion,
                    1.0F), 0.5625F), B.RoundedCornerShapeKtBridge.RoundedCornerShape(16)), h0.Color.Black, h0.RectangleShapeKt.RectangleShape), null, composer, 0);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((Function2) new ChatSession(url, changed, 0));
        }
    }

    /**
     * Shows a full-size video preview for a url. Unlike VideoPlayer, it builds a new player
     * whenever the url changes.
     */
    public static final void VideoPreview(String url, Composer composer, int changed) {
        // A null url throws before any group is started.
        Intrinsics.checkNotNullParameter(url, "url");
        composer.startRestartGroup(-1045778019);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(685865617);
            // (dirty & 0xe) == 4 means the url differs from the last composition. A new player is
            // then built and prepared for it, set to play when ready, and stored in place of the
            // old one.
            boolean urlChanged = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (urlChanged || remembered == empty) {
                ExoPlayer newPlayer = new ExoPlayer.Builder(context).build();
                remembered = newPlayer;
                newPlayer.setMediaItem(MediaItem.fromUri(url));
                newPlayer.prepare();
                newPlayer.setPlayWhenReady(true);
                composer.updateRememberedValue(remembered);
            }
            ExoPlayer player = (ExoPlayer) remembered;
            composer.endReplaceGroup();
            Intrinsics.checkNotNull(player);
            composer.startReplaceGroup(685873093);
            boolean playerChanged = composer.changedInstance(player);
            Object rememberedEffect = composer.rememberedValue();
            // PlayerViewFactory variant 2 is the effect body. The DisposableEffect below is keyed
            // on the url, so a url change disposes the old effect and starts one with the new
            // player.
            if (playerChanged || rememberedEffect == empty) {
                rememberedEffect = new PlayerViewFactory(player, 2);
                composer.updateRememberedValue(rememberedEffect);
            }
            Function1 disposeEffect = (Function1) rememberedEffect;
            composer.endReplaceGroup();
            O.RuntimeBridge.DisposableEffect(url, disposeEffect, composer);
            composer.startReplaceGroup(685875813);
            boolean factoryChanged = composer.changedInstance(player);
            Object rememberedFactory = composer.rememberedValue();
            if (factoryChanged || rememberedFactory == empty) {
                rememberedFactory = new PlayerViewFactory(player, 3);
                composer.updateRememberedValue(rememberedFactory);
            }
            Function1 viewFactory = (Function1) rememberedFactory;
            composer.endReplaceGroup();
            // The view fills the available size on black. PlayerViewFactory variant 3 creates it.
            androidx.compose.ui.viewinterop.AndroidView_androidKtBridge.AndroidView(viewFactory,
                    androidx.compose.foundation.BackgroundKtBridge.background(androidx.compose.foundation.layout.SizeKtBridge.FillWholeMaxSize, h0.Color.Black, h0.RectangleShapeKt.RectangleShape),
                    null, composer, 48);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((Function2) new ChatSession(url, changed, 1));
        }
    }

    /**
     * The top-level workshop screen. Its slots are accountViewModel at bits 1-3, imageViewModel at
     * 4-6, videoViewModel at 7-9 and onRecharge at 10-12. It shows exactly one GenerationPanel at
     * a time.
     */
    public static final void WorkshopScreen(AccountViewModel accountViewModel, GenerationViewModel imageViewModel, GenerationViewModel videoViewModel, ClickAction onRecharge, Composer composer, int changed) {
        composer.startRestartGroup(304302233);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(accountViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(imageViewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(videoViewModel) ? 256 : 128;
        }
        int flags = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onRecharge) ? 2048 : 1024) : dirty;
        // The same four-slot skip test as GenerationPanel. 1170 means all four arguments are
        // unchanged and the force bit is clear.
        if ((flags & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object empty = Composer.Companion.getEmpty();
            Object[] saveKeys = new Object[0];
            composer.startReplaceGroup(-1647618027);
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new ClickActionFactory(0);
                composer.updateRememberedValue(remembered);
            }
            Function0 tabInit = (Function0) remembered;
            composer.endReplaceGroup();
            // The selected tab index survives recreation through rememberSaveable.
            // ClickActionFactory variant 0 supplies the initial state, and 0 selects the image
            // tab.
            MutableIntState selectedTab = (MutableIntState) android.support.v4.media.session.RememberSaveableKt.rememberSaveable(saveKeys, null, tabInit, composer, 3072, 6);
            Modifier.Companion modifier = Modifier.Companion;
            // The background fills the screen first, and then the status-bar padding insets the
            // content.
            Modifier screenModifier = v.SpacerKt.statusBarsPadding(androidx.compose.foundation.BackgroundKtBridge.background(androidx.compose.foundation.layout.SizeKtBridge.FillWholeMaxSize,
                    AppColors.background(composer), h0.RectangleShapeKt.RectangleShape));
            MeasurePolicy columnPolicy = v.ColumnKt.columnMeasurePolicy(v.ArrangementBridge.Top, a0.AlignmentBridge.Start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a0.ComposedModifierKt.materializeModifier(composer, screenModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            O.RuntimeBridge.set(setPolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            O.RuntimeBridge.set(setLocals, composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                app.util.CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            O.RuntimeBridge.set(setModifier, composer, materialized);
            long titleSize = q3.TextUnitKt.getSp(30);
            M0.FontWeightBridge heavy = M0.FontWeightBridge.ExtraBold;
            long titleColor = AppColors.ink(composer);
            long letterSpacing = q3.TextUnitKt.getSp(-0.5);
            float horizontal = 20;
            TextKtBridge.Text("\u521b\u4f5c\u5de5\u574a.", androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, horizontal, 14, 0.0F, 0.0F, 12),
                    titleColor, titleSize, null, heavy, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 130896);
            Arrangement.HorizontalOrVertical tabArrangement = v.ArrangementBridge.spacedBy(8);
            Modifier tabRowModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, horizontal, 12, 0.0F, 4, 4);
            MeasurePolicy rowPolicy = v.RowKt.rowMeasurePolicy(tabArrangement, a0.AlignmentBridge.Top, composer, 6);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = a0.ComposedModifierKt.materializeModifier(composer, tabRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            O.RuntimeBridge.set(setPolicy, composer, rowPolicy);
            O.RuntimeBridge.set(setLocals, composer, rowLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                app.util.CompositeKeyHelper.updateKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            O.RuntimeBridge.set(setModifier, composer, rowMaterialized);
            composer.startReplaceGroup(-1055012606);
            // The tab list pairs each label with its index: 0 for the image tab and 1 for the
            // video tab. The index is compared against selectedTab to style each tab and to decide
            // which panel is shown.
            Pair[] tabs = new Pair[2];
            Integer imageTab = 0;
            tabs[0] = new Pair("\ud83c\udfa8 AI \u7ed8\u753b", imageTab);
            Integer videoTab = 1;
            tabs[1] = new Pair("\ud83c\udfac AI \u89c6\u9891", videoTab);
            for (Pair tab : (List<Pair>) CollectionsKt.listOf(tabs)) {
                String label = (String) tab.getFirst();
                int tabIndex = ((Number) tab.getSecond()).intValue();
                // selected is passed to the tab's text lambda. The branch below reads the same
                // comparison to pick the ink color for the chosen tab and the surface color for
                // the other.
                boolean selected = selectedTab.getIntValue() == tabIndex;
                long tabColor;
                if (tabIndex == selectedTab.getIntValue()) {
                    composer.startReplaceGroup(892172290);
                    tabColor = AppColors.ink(composer);
                } else {
                    composer.startReplaceGroup(892172736);
                    tabColor = AppColors.surface(composer);
                }
                composer.endReplaceGroup();
                RoundedCornerShape tabShape = B.RoundedCornerShapeKtBridge.getCircleShape();
                composer.startReplaceGroup(-1055005779);
                // Only the unselected tab gets a 1-wide outline border. The selected tab has no
                // border.
                BorderStroke tabBorder = tabIndex == selectedTab.getIntValue() ? null : q.ClickableKt.BorderStroke(1, AppColors.outline(composer));
                composer.endReplaceGroup();
                composer.startReplaceGroup(892179943);
                // The select action is rebuilt when the selectedTab state object or the tab index
                // changes. ModeSwitchAction receives both.
                boolean tabChanged = composer.changed(selectedTab) | composer.changed(tabIndex);
                Object rememberedSelect = composer.rememberedValue();
                if (tabChanged || rememberedSelect == empty) {
                    rememberedSelect = new ModeSwitchAction(tabIndex, selectedTab, 0);
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function0 onSelect = (Function0) rememberedSelect;
                composer.endReplaceGroup();
                L.SurfaceKt.Surface(q.ClickableKt.clickable(modifier, onSelect), tabShape, tabColor, 0L, 0.0F, 0.0F, tabBorder, ComposableLambdaKt.composableLambda(composer, -1015987375, true, new StyledTextLambda(selected, label, 0)), composer,
                        12582912, 56);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Switching tabs swaps the replace groups, so the other panel's remembered prompt and
            // states are not kept in those slots.
            if (selectedTab.getIntValue() == 0) {
                composer.startReplaceGroup(-467604288);
                int shifted = flags << 3;
                // The slots are remapped for GenerationPanel. shifted & 0x70 moves
                // accountViewModel from bits 1-3 to 4-6. shifted & 0x380 moves imageViewModel from
                // 4-6 to 7-9. The 6 marks the constant isVideo as static, and flags & 0x1c00 keeps
                // onRecharge in place. Example: if only imageViewModel changed (slot 4, value 64),
                // it becomes 512 in GenerationPanel's view-model slot.
                GenerationPanel(false, accountViewModel, imageViewModel, onRecharge, composer, shifted & 0x380 | (shifted & 0x70 | 6) | flags & 0x1c00);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-467497183);
                // For the video tab, videoViewModel already sits in bits 7-9, so flags & 0x380
                // passes it through unshifted. Only accountViewModel is moved up by 3.
                GenerationPanel(true, accountViewModel, videoViewModel, onRecharge, composer, flags << 3 & 0x70 | 6 | flags & 0x380 | flags & 0x1c00);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // ActionBarContent variant 0 keeps all four arguments and the original changed bits
            // for restarting this screen.
            recomposeScope.updateScope((Function2) new ActionBarContent(accountViewModel, imageViewModel, videoViewModel, onRecharge, changed, 0));
        }
    }

    // For the restart in ActionBarContent, which holds the recharge action as a plain Function0.

    public static final void WorkshopScreen(AccountViewModel accountViewModel, GenerationViewModel imageViewModel, GenerationViewModel videoViewModel, Function0 onRecharge, Composer composer, int changed) {
        // The cast needs the passed Function0 to actually be a ClickAction; any other Function0
        // throws ClassCastException here.
        WorkshopScreen(accountViewModel, imageViewModel, videoViewModel, (ClickAction) onRecharge, composer, changed);
    }
}
