/*
 * Builds Compose UI by driving the Composer directly: a themed text field with optional masking,
 * an image tile that decodes inline Base64 data or loads a remote file by id, a full-screen image
 * viewer with gesture state and save/share actions, and a login screen with three tabs, an SMS
 * code button, an error line and an agreement checkbox. Each function opens a restart group and
 * turns its `changed` argument into dirty bits by asking the composer about every parameter. It
 * skips its body when nothing changed; otherwise it remembers states and callbacks in slots and
 * emits layout nodes. Callbacks are remembered objects that share MutableState instances with the
 * nodes, so a click handled in one place changes what another node reads on the next
 * recomposition. LoginScreen composes TabItem and LabeledTextField with fixed change bits, and
 * both image functions prefer inline data over a file id.
 */
package app.ui;

import app.account.CountdownEffect;
import app.account.LinkClickAction;
import app.account.SendCodeAction;
import app.account.ViewEffect;
import app.click.CornerShapes;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import app.compose.ComposeHelpers;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import app.compose.Remember;
import app.compose.StatePolicy;
import app.config.AnnotatedBuilder;
import app.config.SpanFormat;
import app.config.TextStyleSpec;
import app.creation.TabItemUpdate;
import app.font.TextWeight;
import app.graphics.ColorValues;
import app.graphics.Paints;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.layout.Arrangements;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import app.layout.LayoutHelpers;
import androidx.compose.foundation.layout.RowKt;
import app.layout.SpacedArrangement;
import app.layout.SpacingAnchor;
import app.main.AccountViewModel;
import app.modifier.AlignmentSpec;
import androidx.compose.ui.ComposedModifierKt;
import app.functions.ClickAction;
import app.navigation.EffectBlock;
import app.functions.NavActions;
import androidx.compose.ui.node.ComposeUiNode;
import app.state.GroupSlots;
import app.state.InputOptions;
import app.state.LinkText;
import app.style.Decoration;
import androidx.compose.material3.ButtonColors;
import app.text.ButtonStyles;
import app.text.Buttons;
import app.text.InputField;
import app.text.TextDefaults;
import app.text.TextLabel;
import app.theme.ThemeColors;
import app.transform.HiddenInputTransform;
import app.transform.InputTransform;
import app.transform.InputTransforms;
import androidx.compose.ui.unit.TextUnitKt;
import app.util.CompositeKeyHelper;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.account.AccountDialogContent;
import app.account.AgreementText;
import app.account.FormResetAction;
import app.account.LoginAction;
import app.account.StateResetAction;
import app.account.VerifyCodeButton;
import app.creation.TextUpdater;
import app.main.HomeComposeLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import app.jalvilin.DeferredTask;
import app.jalvilin.DoubleTapInput;
import app.jalvilin.ZoomInput;
import app.compose.LoadScopeHolder;
import app.creation.ActionBarContent;
import app.dialog.DialogOptions;
import app.geometry.PackedOffset;
import app.graphics.BitmapImage;
import app.image.ImageLoadRequest;
import app.image.ImageRequestBuilder;
import app.image.view.RemoteImage;
import app.measure.ScaleModes;
import app.pointer.PointerHelper;
import app.window.Dialogs;
import app.account2.AccountScreenContent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import com.garlerix.acc.data.ApiKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.ContentScale;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composables shared by the app's screens: the labelled text field, the image panel and the result
 * dialog that shows it, the login screen and the tab item. Each composable takes the composer and
 * its change bits as its last arguments.
 */
public abstract class UiComponents {

    /**
     * Draws a full-width InputField with corner radius 16, theme colors and the label supplied as
     * a composable lambda; `masked` selects a HiddenInputTransform instead of
     * InputTransforms.NONE. Bit 8 of `defaults` means the caller omitted `masked`, which then
     * becomes false. In `changed` each parameter owns a bit pair: value at 6, label at 0x30,
     * keyboardType at 0x180, masked at 0xc00 and onValueChange at 0x6000, while bit 0 forces the
     * body to run.
     */
    public static final void LabeledTextField(String value, String label, int keyboardType, boolean masked,
            NavActions onValueChange, Composer composer, int changed, int defaults) {
        // This group is closed by endRestartGroup at the end on both the skip path and the draw
        // path, so the early skip never leaves it open.
        composer.startRestartGroup(78471179);
        int dirty;
        // A pair of zero means the caller does not know whether the value changed, so the composer
        // is asked: 4 marks changed and 2 marks same. A pair the caller already filled in is kept
        // as it is.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(keyboardType) ? 256 : 128;
        }
        // A defaulted `masked` gets both bits of 0xc00, which makes it count as static and never
        // compared. Its value is only replaced with false inside the draw branch.
        int maskedDefault = defaults & 8;
        if (maskedDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(masked) ? 2048 : 1024;
        }
        // onValueChange is compared by instance rather than equality, with 16384 as its changed
        // mark and 8192 as its same mark, so a new lambda object counts as a change even when it
        // behaves the same.
        int flags = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onValueChange) ? 16384 : 8192) : dirty;
        // The body is skipped only when bit 0 is clear and the lower bit of every pair is set. All
        // five parameters same gives 2|16|128|1024|8192 = 9362, while a changed label sets 32
        // instead of 16 and forces the draw. skipToGroupEnd keeps the output from the previous
        // pass.
        if ((flags & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The default is applied after the skip test, so a skipped pass leaves the stored
            // output untouched and a drawn pass always sees a concrete value.
            if (maskedDefault != 0) {
                masked = false;
            }
            InputTransform transform = masked ? new HiddenInputTransform() : InputTransforms.NONE;
            InputOptions options = new InputOptions(keyboardType, 123);
            Modifier fieldModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Shape shape = CornerShapes.rounded(16);
            TextDefaults textDefaults = TextDefaults.Default;
            long focusedText = ThemeColors.primary(composer);
            long unfocusedText = ThemeColors.primary(composer);
            long cursor = ThemeColors.accent(composer);
            long unfocusedBorder = ThemeColors.outline(composer);
            // All text, container, cursor and border colors are read from ThemeColors on each pass
            // through this branch, so a theme change reaches the field whenever the body runs.
            TextFieldColors colors = TextDefaults.colors(focusedText, unfocusedText, ThemeColors.surface(composer),
                    ThemeColors.surface(composer), ThemeColors.accent(composer), cursor, unfocusedBorder, composer,
                    2147477196);
            // The first change mask forwards value's pair in place (flags & 0xe) and moves
            // onValueChange's pair down by 9 bits into the callee's second slot: 0x6000 >> 9 =
            // 0x30. The label lambda is keyed to the composer, so it keeps one identity across
            // recompositions and does not by itself mark the field as changed.
            InputField.draw(value, onValueChange, fieldModifier, false, false, null, null,
                    ComposableLambdaKt.composableLambda(composer, 326992644, true, new AccountDialogContent(label, 0)), null, null, null,
                    null, null, false, transform, options, null, true, 0, 0, null, shape, colors, composer,
                    flags & 0xe | 0xc00180 | flags >> 9 & 0x70, 12582912, 0, 1916792);
        }
        // endRestartGroup returns null when nothing read inside the group can invalidate it.
        // Otherwise the scope gets a block built from the same arguments, `changed` and
        // `defaults`, which lets the runtime rerun only this function when a state it read
        // changes.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new AgreementText(value, label, keyboardType, masked, onValueChange, changed,
                    defaults));
        }
    }

    /**
     * Shows a clickable tile for one image with a badge drawn over it. While the preview flag is
     * true, it also shows a dialog. Inline `imageData` wins over `fileId`, and with neither set
     * only the badge is drawn. The pairs in `changed` are fileId 6, imageData 0x30, description
     * 0x180 and modifier 0xc00.
     */
    public static final void ImagePanel(String fileId, String imageData, String description, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(2081838102);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(fileId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(imageData) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(description) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 and the lower bit of all four pairs. The masked value equals 1170
        // (2|16|128|1024) only when bit 0 is clear and every parameter is same or static.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The three remembered slots share one replace group so their positions stay fixed on
            // every pass. Each is created only while its slot still holds Remember.Empty, which
            // happens on first composition, and is reused afterwards.
            composer.startReplaceGroup(102717659);
            Object previewSlot = composer.rememberedValue();
            Object empty = Remember.Empty;
            SnapshotMutationPolicy policy = StatePolicy.STATE_POLICY;
            if (previewSlot == empty) {
                previewSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(previewSlot);
            }
            // showPreview starts false and gates the dialog composed after the tile node. The open
            // and dismiss actions both hold this same state object.
            MutableState showPreview = (MutableState) previewSlot;
            Object failedSlot = GroupSlots.cached(102719483, composer, false);
            if (failedSlot == empty) {
                failedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(failedSlot);
            }
            // loadFailed starts false. It is handed to the remote image's error callback and read
            // by the error overlay, so those two parts communicate through it.
            MutableState loadFailed = (MutableState) failedSlot;
            Object openSlot = GroupSlots.cached(102721832, composer, false);
            if (openSlot == empty) {
                // Remembered once, so the clickable modifier receives the same action instance on
                // every pass instead of a fresh object each time.
                openSlot = new StateResetAction(showPreview, 1);
                composer.updateRememberedValue(openSlot);
            }
            ClickAction openPreview = (ClickAction) openSlot;
            composer.endReplaceGroup();
            // The caller's modifier is wrapped so the whole tile is one click target, including
            // the image and badge children.
            Modifier clickable = androidx.compose.foundation.BackgroundKtBridge.clickable(modifier, false, null, openPreview, 7);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentSpec.TOP_START, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A new layout node is created only while the composer is inserting; otherwise the
            // existing node is reused. The setters that follow update only values that differ, and
            // the composite key hash is written only on insert or when the stored hash no longer
            // matches. The same pattern opens every node in this file.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            ComposeHelpers.setValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.setValue(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // CROP fills the tile edge to edge and cuts off overflow, while the full-screen viewer
            // uses FIT to keep the whole picture visible.
            ContentScale scale = ScaleModes.CROP;
            Modifier emptyModifier = Modifier.Companion;
            // Inline data takes precedence: when both are set, fileId is not used for loading
            // here.
            if (imageData != null) {
                composer.startReplaceGroup(238051046);
                composer.startReplaceGroup(-2070530504);
                // The image is decoded again only when imageData's pair reads 32 (changed) or no
                // result has been stored yet. Otherwise the stored Bitmap is reused, even when it
                // is null.
                int dataChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object bitmapSlot = composer.rememberedValue();
                if (dataChanged != 0 || bitmapSlot == empty) {
                    // Starting from null means a decode that throws or returns null stores null. A
                    // bad payload is then not decoded again on later passes until imageData itself
                    // changes.
                    bitmapSlot = null;
                    try {
                        // Flag 0 is Base64.DEFAULT. Malformed Base64 throws
                        // IllegalArgumentException, and BitmapFactory returns null for bytes that
                        // do not form a supported image.
                        byte[] bytes = Base64.decode(imageData, 0);
                        bitmapSlot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception ignored) {
                        // an undecodable image shows nothing
                    }
                    composer.updateRememberedValue(bitmapSlot);
                }
                Bitmap bitmap = (Bitmap) bitmapSlot;
                composer.endReplaceGroup();
                if (bitmap != null) {
                    // Shifting dirty right by 3 moves description's pair from 0x180 to 0x30, the
                    // second parameter's slot in StaticImage.show. The constant 0x6180 sets the
                    // other parameters' bits.
                    StaticImage.show(new BitmapImage(bitmap), description, androidx.compose.foundation.layout.SizeKtBridge.FillWholeMaxSize,
                            scale, composer, dirty >> 3 & 0x70 | 0x6180);
                }
                composer.endReplaceGroup();
            } else if (fileId != null) {
                composer.startReplaceGroup(238470817);
                ImageRequestBuilder builder = new ImageRequestBuilder(
                        (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                builder.data = ApiKt.authedFileUrl(fileId);
                builder.prepare();
                ImageLoadRequest request = builder.build();
                Modifier fill = androidx.compose.foundation.layout.SizeKtBridge.FillWholeMaxSize;
                composer.startReplaceGroup(-2070507583);
                Object errorSlot = composer.rememberedValue();
                // The error callback is remembered without keys, so it points at the same
                // loadFailed state for as long as the tile stays in the composition.
                if (errorSlot == empty) {
                    errorSlot = new TextUpdater(loadFailed, 8);
                    composer.updateRememberedValue(errorSlot);
                }
                NavActions onError = (NavActions) errorSlot;
                composer.endReplaceGroup();
                RemoteImage.show(request, description, fill, onError, scale, composer,
                        dirty >> 3 & 0x70 | 0x186180, 4008);
                // loadFailed is read during composition, so setting it recomposes the tile. The
                // centered overlay text then stays on top of the image for as long as the state
                // holds true.
                if ((Boolean) loadFailed.getValue()) {
                    long errorColor = ColorKt.Color(4292232560L);
                    long errorSize = TextUnitKt.getSp(11);
                    TextLabel.show("\u274c \u52a0\u8f7d\u5931\u8d25\n\u70b9\u91cd\u8bd5",
                            boxScope.align(emptyModifier, AlignmentSpec.CENTER), errorColor, errorSize, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                }
                composer.endReplaceGroup();
            } else {
                // An empty group keeps group keys balanced for the case with neither data nor id,
                // so switching between branches later does not misalign slots.
                composer.startReplaceGroup(239217514);
                composer.endReplaceGroup();
            }
            // The badge is composed after the image in every branch, so it draws above it at the
            // bottom-end corner with padding 6.
            UiWidgets.aiBadge(androidx.compose.foundation.layout.PaddingKtBridge.padding(
                    boxScope.align(emptyModifier, AlignmentSpec.BOTTOM_END), 6), "AI\u751f\u6210", true, composer, 432, 0);
            // The tile box is closed here, so the dialog composed next is not a child of the tile
            // layout.
            composer.endNode();
            // The dialog exists only while showPreview is true. Its remembered dismiss action
            // holds the same state, and its content lambda is built from the same fileId,
            // imageData, description and showPreview.
            if ((Boolean) showPreview.getValue()) {
                composer.startReplaceGroup(102766953);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateResetAction(showPreview, 2);
                    composer.updateRememberedValue(dismissSlot);
                }
                ClickAction dismiss = (ClickAction) dismissSlot;
                composer.endReplaceGroup();
                Dialogs.show(dismiss, new DialogOptions(true, true, 1, false, false),
                        ComposableLambdaKt.composableLambda(composer, 465678884, true,
                                new AccountScreenContent(fileId, imageData, description, showPreview)),
                        composer, 438);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ActionBarContent serves as the restart block for this function and for ResultDialog.
            // The two are told apart by the trailing 2 here and 3 there, and the block is built
            // from the same arguments and `changed`.
            scope.updateScope((Function2) new ActionBarContent(fileId, imageData, description, modifier, changed, 2));
        }
    }

    /**
     * Full-screen image viewer with a dark background, a zoom and pan layer over a centered image,
     * a badge, a close label, an optional caption, and a save and share row at the bottom. The
     * pairs in `changed` are fileId 6, imageData 0x30, description 0x180 and onClose 0xc00, with
     * onClose compared by instance.
     */
    public static final void ResultDialog(String fileId, String imageData, String description, ClickAction onClose,
            Composer composer, int changed) {
        composer.startRestartGroup(-1111144666);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(fileId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(imageData) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(description) ? 256 : 128;
        }
        int flags = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onClose) ? 2048 : 1024) : dirty;
        if ((flags & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Scale starts at 1.0 and offset at packed zero. Both pointer-input blocks below
            // receive these same two state objects, so each gesture handler works on the values
            // the other one left.
            composer.startReplaceGroup(-1531140778);
            Object scaleSlot = composer.rememberedValue();
            Object empty = Remember.Empty;
            if (scaleSlot == empty) {
                scaleSlot = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                composer.updateRememberedValue(scaleSlot);
            }
            MutableFloatState scale = (MutableFloatState) scaleSlot;
            Object offsetSlot = GroupSlots.cached(-1531139014, composer, false);
            SnapshotMutationPolicy policy = StatePolicy.STATE_POLICY;
            if (offsetSlot == empty) {
                offsetSlot = SnapshotStateKt.mutableStateOf(new PackedOffset(0L), policy);
                composer.updateRememberedValue(offsetSlot);
            }
            MutableState offset = (MutableState) offsetSlot;
            composer.endReplaceGroup();
            Modifier emptyModifier = Modifier.Companion;
            Modifier fill = androidx.compose.foundation.layout.SizeKtBridge.FillWholeMaxSize;
            Modifier background = androidx.compose.foundation.BackgroundKtBridge.background(fill, ColorValues.DARK, Paints.RECTANGLE);
            // Unit as the pointer-input key means no key change ever restarts the handlers. They
            // work through the shared states rather than through captured values that could go
            // stale.
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-1531133577);
            Object zoomSlot = composer.rememberedValue();
            if (zoomSlot == empty) {
                zoomSlot = new ZoomInput(scale, offset, null);
                composer.updateRememberedValue(zoomSlot);
            }
            EffectBlock zoomBlock = (EffectBlock) zoomSlot;
            composer.endReplaceGroup();
            // Zoom is attached first and double-tap second, both on the full-screen background
            // modifier, so gestures are picked up anywhere on the screen and not only over the
            // image.
            Modifier withZoom = PointerHelper.attach(background, unit, zoomBlock);
            composer.startReplaceGroup(-1531125240);
            Object tapSlot = composer.rememberedValue();
            if (tapSlot == empty) {
                tapSlot = new DoubleTapInput(scale, offset, null);
                composer.updateRememberedValue(tapSlot);
            }
            EffectBlock tapBlock = (EffectBlock) tapSlot;
            composer.endReplaceGroup();
            Modifier withTap = PointerHelper.attach(withZoom, unit, tapBlock);
            Alignment topStart = AlignmentSpec.TOP_START;
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int outerKey = composer.getCompoundKeyHash();
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, withTap);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeHelpers.setValue(setPolicy, composer, outerPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeHelpers.setValue(setLocals, composer, outerLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerKey)) {
                CompositeKeyHelper.updateKey(outerKey, composer, outerKey, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeHelpers.setValue(setModifier, composer, outerModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Scale and offset are read here during composition, so every gesture update
            // recomposes this function and rebuilds the layer with the new values. The layer wraps
            // only the inner box holding the image, so the badge, close label and buttons stay
            // fixed.
            Modifier transformed = androidx.compose.ui.graphics.GraphicsLayerModifierKtBridge.graphicsLayer(fill, scale.getFloatValue(),
                    scale.getFloatValue(), 0.0F,
                    PackedOffset.x(((PackedOffset) offset.getValue()).packed),
                    PackedOffset.y(((PackedOffset) offset.getValue()).packed), 0.0F, null, false, 131044);
            // The inner box centers the image inside the transformed layer and is closed by the
            // endNode that follows the image branches.
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentSpec.CENTER, false);
            int innerKey = composer.getCompoundKeyHash();
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, transformed);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, innerPolicy);
            ComposeHelpers.setValue(setLocals, composer, innerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKey)) {
                CompositeKeyHelper.updateKey(innerKey, composer, innerKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, innerModifier);
            // FIT keeps the whole image visible at full width.
            ContentScale fit = ScaleModes.FIT;
            if (imageData != null) {
                composer.startReplaceGroup(738467686);
                composer.startReplaceGroup(1963484688);
                // The tile's decoding rule applies here too: the image is decoded when imageData's
                // pair reads 32 or the slot is empty, and a null result is kept until imageData
                // changes.
                int dataChanged = (flags & 0x70) == 32 ? 1 : 0;
                Object bitmapSlot = composer.rememberedValue();
                if (dataChanged != 0 || bitmapSlot == empty) {
                    bitmapSlot = null;
                    try {
                        byte[] bytes = Base64.decode(imageData, 0);
                        bitmapSlot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception ignored) {
                        // an undecodable image shows nothing
                    }
                    composer.updateRememberedValue(bitmapSlot);
                }
                Bitmap bitmap = (Bitmap) bitmapSlot;
                composer.endReplaceGroup();
                if (bitmap != null) {
                    StaticImage.show(new BitmapImage(bitmap), description,
                            SizeKt.fillMaxWidth(emptyModifier, 1.0F), fit, composer,
                            flags >> 3 & 0x70 | 0x6180);
                }
                composer.endReplaceGroup();
            } else if (fileId != null) {
                composer.startReplaceGroup(738914675);
                ImageRequestBuilder builder = new ImageRequestBuilder(
                        (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                builder.data = ApiKt.authedFileUrl(fileId);
                builder.prepare();
                // No error callback is passed here, so a failed load simply leaves the centered
                // area empty. Description's pair is shifted into the callee's second slot, as in
                // the tile.
                RemoteImage.show(builder.build(), description,
                        SizeKt.fillMaxWidth(emptyModifier, 1.0F), null, fit, composer,
                        flags >> 3 & 0x70 | 0x180180, 4024);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(739313490);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // statusBarsPadding keeps the badge and the close label below the status bar, and both
            // use the same edge padding of 16.
            Modifier badgeAnchor = WindowInsetsPadding_androidKt.statusBarsPadding(boxScope.align(emptyModifier, topStart));
            float edge = 16;
            UiWidgets.aiBadge(androidx.compose.foundation.layout.PaddingKtBridge.padding(badgeAnchor, edge),
                    "\u5185\u5bb9\u7531AI\u751f\u6210", true, composer, 432, 0);
            long light = ColorValues.LIGHT;
            long closeSize = TextUnitKt.getSp(14);
            // The close label itself is the click target and calls the caller's onClose directly,
            // with no remembered wrapper, so a new onClose instance takes effect on the next pass.
            Modifier closeModifier = androidx.compose.foundation.BackgroundKtBridge.clickable(
                    androidx.compose.foundation.layout.PaddingKtBridge.padding(
                            WindowInsetsPadding_androidKt.statusBarsPadding(boxScope.align(emptyModifier, AlignmentSpec.TOP_END)), edge),
                    false, null, onClose, 7);
            float buttonPadding = 8;
            TextLabel.show("\u2715 \u5173\u95ed", androidx.compose.foundation.layout.PaddingKtBridge.padding(closeModifier, buttonPadding),
                    light, closeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462,
                    0, 131056);
            composer.startReplaceGroup(2052468584);
            // The caption group is always started, and the caption appears only when description
            // has at least one character.
            int length = description.length();
            Alignment bottomCenter = AlignmentSpec.BOTTOM_CENTER;
            if (length > 0) {
                // The caption uses the light color at 70% alpha. Its bottom padding of 52 over the
                // navigation bars, against the action row's 14, places it above the row, and both
                // are aligned bottom-center.
                long captionColor = ColorValues.withAlpha(0.7F, light);
                long captionSize = TextUnitKt.getSp(12);
                TextLabel.show(description,
                        androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.layout.PaddingKtBridge.padding(
                                WindowInsetsPadding_androidKt.navigationBarsPadding(boxScope.align(emptyModifier, bottomCenter)), edge, 0.0F, 2),
                                0.0F, 0.0F, 0.0F, 52, 7),
                        captionColor, captionSize, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, null,
                        composer, flags >> 6 & 0xe | 0xd80, 3072, 122864);
            }
            composer.endReplaceGroup();
            // The application context lives as long as the process, so the remembered tasks keep
            // no reference to an activity context.
            Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()))
                    .getApplicationContext();
            // The coroutine scope is created once from ComposeHelpers.currentLoadScope and kept in
            // a holder slot, so every pass reads the same scope and the tasks below see no
            // instance change from it.
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                CoroutineScope current = ComposeHelpers.currentLoadScope(composer);
                LoadScopeHolder holder = new LoadScopeHolder(current);
                composer.updateRememberedValue(holder);
                scopeSlot = holder;
            }
            CoroutineScope coroutineScope = ((LoadScopeHolder) scopeSlot).scope;
            composer.startReplaceGroup(2052487955);
            Object busySlot = composer.rememberedValue();
            if (busySlot == empty) {
                // busy is shared by both tasks and both labels. While it is true, the save label
                // switches text and both clickables are disabled, so neither action can start a
                // second time.
                busySlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(busySlot);
            }
            MutableState busy = (MutableState) busySlot;
            composer.endReplaceGroup();
            // The row is spaced 20 apart, centered vertically, and aligned bottom-center 14 above
            // the navigation bars.
            SpacedArrangement spacing = Arrangements.spaced(20);
            Modifier rowModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(
                    WindowInsetsPadding_androidKt.navigationBarsPadding(boxScope.align(emptyModifier, bottomCenter)), 0.0F, 0.0F, 0.0F, 14, 7);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, AlignmentSpec.CENTER_VERTICALLY, composer, 6);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, rowPolicy);
            ComposeHelpers.setValue(setLocals, composer, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                CompositeKeyHelper.updateKey(rowKey, composer, rowKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, rowMaterialized);
            String saveLabel = ((Boolean) busy.getValue()).booleanValue() ? "\u5904\u7406\u4e2d\u2026"
                    : "\u2b07 \u4fdd\u5b58\u76f8\u518c";
            long saveSize = TextUnitKt.getSp(14);
            // saveEnabled is read on each pass, so a change to busy recomposes this function and
            // turns the click off or on.
            boolean saveEnabled = !(Boolean) busy.getValue();
            composer.startReplaceGroup(1963564212);
            // `|` is used instead of `||` so that both changedInstance calls run on every pass.
            // Each call records a slot, and skipping one would shift every slot read after it.
            boolean scopeChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(applicationContext);
            int idBits = flags & 0xe;
            int dataBits = flags & 0x70;
            // The save task is rebuilt when the scope or context instance changed, fileId's pair
            // reads 4, or imageData's pair reads 32. That way it never runs with old inputs;
            // otherwise the stored task is reused.
            boolean saveInvalid = scopeChanged | idBits == 4 | dataBits == 32;
            Object saveSlot = composer.rememberedValue();
            if (saveInvalid || saveSlot == empty) {
                // The trailing 1 selects save and 0 selects share on the same task class.
                DeferredTask save = new DeferredTask(coroutineScope, busy, applicationContext, fileId, imageData, 1);
                composer.updateRememberedValue(save);
                saveSlot = save;
            }
            ClickAction onSave = (ClickAction) saveSlot;
            composer.endReplaceGroup();
            TextLabel.show(saveLabel,
                    androidx.compose.foundation.layout.PaddingKtBridge.padding(
                            androidx.compose.foundation.BackgroundKtBridge.clickable(emptyModifier, saveEnabled, null, onSave, 6),
                            buttonPadding),
                    light, saveSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456,
                    0, 131056);
            long shareSize = TextUnitKt.getSp(14);
            boolean shareEnabled = !(Boolean) busy.getValue();
            composer.startReplaceGroup(1963580565);
            // Share repeats the same checks in its own group because changedInstance records into
            // the current group's slots, and the save group's answers cannot be reused here.
            boolean shareInvalid = idBits == 4
                    | (composer.changedInstance(coroutineScope) | composer.changedInstance(applicationContext)) | dataBits == 32;
            Object shareSlot = composer.rememberedValue();
            if (shareInvalid || shareSlot == empty) {
                DeferredTask share = new DeferredTask(coroutineScope, busy, applicationContext, fileId, imageData, 0);
                composer.updateRememberedValue(share);
                shareSlot = share;
            }
            ClickAction onShare = (ClickAction) shareSlot;
            composer.endReplaceGroup();
            TextLabel.show("\u2197 \u5206\u4eab",
                    androidx.compose.foundation.layout.PaddingKtBridge.padding(
                            androidx.compose.foundation.BackgroundKtBridge.clickable(emptyModifier, shareEnabled, null, onShare, 6),
                            buttonPadding),
                    light, shareSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462,
                    0, 131056);
            // The first endNode closes the button row and the second closes the outer full-screen
            // box, in reverse of the order they were started.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ActionBarContent(fileId, imageData, description, onClose, changed, 3));
        }
    }


    /**
     * Login screen built from states remembered here. Tab 0 shows the phone and SMS code fields;
     * tabs 1 and 2 both show the email and password fields. Below them come an error line, the
     * submit button and the agreement row. Only `account` is a parameter, compared by instance in
     * pair 6.
     */
    public static final void LoginScreen(AccountViewModel account, Composer composer, int changed) {
        composer.startRestartGroup(-1474004222);
        // Skips when the computed bits & 3 equal 2, meaning bit 0 is clear and account was
        // reported same. A changed account gives 4 and runs the body.
        if ((((changed & 6) == 0 ? (composer.changedInstance(account) ? 4 : 2) | changed : changed) & 3) == 2
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // All ten states share one replace group and are created only on first composition.
            // They survive recomposition, and they start fresh if this screen leaves the
            // composition and comes back.
            composer.startReplaceGroup(1680849226);
            Object tabSlot = composer.rememberedValue();
            Object empty = Remember.Empty;
            SnapshotMutationPolicy policy = StatePolicy.STATE_POLICY;
            if (tabSlot == empty) {
                // The tab index starts at 0, and the three tab actions below hold it together with
                // their own index 0, 1 or 2.
                tabSlot = SnapshotStateKt.mutableStateOf(0, policy);
                composer.updateRememberedValue(tabSlot);
            }
            MutableState selectedTab = (MutableState) tabSlot;
            Object phoneSlot = GroupSlots.cached(1680851595, composer, false);
            if (phoneSlot == empty) {
                phoneSlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(phoneSlot);
            }
            MutableState phone = (MutableState) phoneSlot;
            Object codeSlot = GroupSlots.cached(1680853227, composer, false);
            if (codeSlot == empty) {
                codeSlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(codeSlot);
            }
            MutableState smsCode = (MutableState) codeSlot;
            Object sendingSlot = GroupSlots.cached(1680854990, composer, false);
            if (sendingSlot == empty) {
                sendingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(sendingSlot);
            }
            MutableState sendingCode = (MutableState) sendingSlot;
            Object countdownSlot = GroupSlots.cached(1680856778, composer, false);
            if (countdownSlot == empty) {
                // countdown starts at 0. The send button is enabled only at 0, so any positive
                // value blocks another send.
                countdownSlot = SnapshotStateKt.mutableStateOf(0, policy);
                composer.updateRememberedValue(countdownSlot);
            }
            MutableState countdown = (MutableState) countdownSlot;
            Object emailSlot = GroupSlots.cached(1680858315, composer, false);
            if (emailSlot == empty) {
                emailSlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(emailSlot);
            }
            MutableState email = (MutableState) emailSlot;
            Object passwordSlot = GroupSlots.cached(1680859979, composer, false);
            if (passwordSlot == empty) {
                passwordSlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(passwordSlot);
            }
            MutableState password = (MutableState) passwordSlot;
            Object submittingSlot = GroupSlots.cached(1680861614, composer, false);
            if (submittingSlot == empty) {
                submittingSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(submittingSlot);
            }
            MutableState submitting = (MutableState) submittingSlot;
            Object errorSlot = GroupSlots.cached(1680863286, composer, false);
            if (errorSlot == empty) {
                // errorMessage uses null for no error, and the error line below is composed only
                // when it is non-null.
                errorSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(errorSlot);
            }
            MutableState errorMessage = (MutableState) errorSlot;
            Object agreedSlot = GroupSlots.cached(1680865230, composer, false);
            if (agreedSlot == empty) {
                agreedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(agreedSlot);
            }
            MutableState agreed = (MutableState) agreedSlot;
            composer.endReplaceGroup();
            // The current countdown value is passed to ComposeHelpers.runEffect as its key. The
            // effect block itself is remembered once and holds the countdown state, not a copy of
            // its value.
            Integer countdownKey = ((Number) countdown.getValue()).intValue();
            composer.startReplaceGroup(1680869600);
            Object tickSlot = composer.rememberedValue();
            if (tickSlot == empty) {
                tickSlot = new CountdownEffect(countdown, null);
                composer.updateRememberedValue(tickSlot);
            }
            EffectBlock tick = (EffectBlock) tickSlot;
            composer.endReplaceGroup();
            ComposeHelpers.runEffect(tick, composer, countdownKey);
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(1680876042);
            boolean viewChanged = composer.changedInstance(view);
            Object viewSlot = composer.rememberedValue();
            // The view effect is rebuilt when the LocalView instance changes and is attached with
            // the Unit key.
            if (viewChanged || viewSlot == empty) {
                viewSlot = new ViewEffect(0, view);
                composer.updateRememberedValue(viewSlot);
            }
            NavActions viewEffect = (NavActions) viewSlot;
            composer.endReplaceGroup();
            ComposeHelpers.attachHandler(unit, viewEffect, composer);
            Modifier emptyModifier = Modifier.Companion;
            Modifier fill = androidx.compose.foundation.layout.SizeKtBridge.FillWholeMaxSize;
            Modifier background = androidx.compose.foundation.BackgroundKtBridge.background(fill, ThemeColors.background(composer),
                    Paints.RECTANGLE);
            Alignment topStart = AlignmentSpec.TOP_START;
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int rootKey = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, background);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeHelpers.setValue(setPolicy, composer, rootPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeHelpers.setValue(setLocals, composer, rootLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootKey)) {
                CompositeKeyHelper.updateKey(rootKey, composer, rootKey, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeHelpers.setValue(setModifier, composer, rootModifier);
            // Scrolling is applied after the ime and status-bar padding, so the column fits the
            // space above the keyboard and scrolls to reach fields that would be covered.
            Modifier scrolling = ScrollKt.verticalScroll(
                    WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.statusBarsPadding(fill)),
                    ScrollKt.rememberScrollState(composer));
            float horizontalPadding = 28;
            Modifier columnModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(scrolling, horizontalPadding, 0.0F,
                    2);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, AlignmentSpec.START, composer,
                    0);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, columnPolicy);
            ComposeHelpers.setValue(setLocals, composer, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                CompositeKeyHelper.updateKey(columnKey, composer, columnKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, columnMaterialized);
            // The top spacer reuses horizontalPadding as its height, so it is 28.
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, horizontalPadding));
            Alignment.Vertical rowTop = AlignmentSpec.TOP;
            Arrangement.Horizontal start = Arrangements.START;
            MeasurePolicy brandPolicy = RowKt.rowMeasurePolicy(start, rowTop, composer, 48);
            int brandKey = composer.getCompoundKeyHash();
            CompositionLocalMap brandLocals = composer.getCurrentCompositionLocalMap();
            Modifier brandMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, brandPolicy);
            ComposeHelpers.setValue(setLocals, composer, brandLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), brandKey)) {
                CompositeKeyHelper.updateKey(brandKey, composer, brandKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, brandMaterialized);
            TextLabel.show("\ud83c\udf19", null, 0L, TextUnitKt.getSp(22), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3078, 0, 131062);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.PaddingKtBridge.padding(emptyModifier, 4));
            long titleColor = ThemeColors.primary(composer);
            long titleSize = TextUnitKt.getSp(17);
            FontWeight bold = TextWeight.BOLD;
            TextLabel.show("\u6674\u7a7a\u5c4b", null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026);
            composer.endNode();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, 64));
            TextLabel.show("WELCOME", null, ThemeColors.accent(composer), TextUnitKt.getSp(12), null, bold, null,
                    TextUnitKt.getSp(4), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
            float gap = 10;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, gap));
            long headlineColor = ThemeColors.primary(composer);
            long headlineSize = TextUnitKt.getSp(34);
            FontWeight heavy = TextWeight.HEAVY;
            TextLabel.show("\u4f60\u7684 AI \u4e50\u56ed\uff0c", null, headlineColor, headlineSize, null, heavy, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            TextLabel.show("\u5f00\u95e8\u4e86.", null, ThemeColors.accent(composer), TextUnitKt.getSp(34), null, heavy,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            float sectionGap = 14;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, sectionGap));
            TextLabel.show("\u5199\u6587\u6848 \u00b7 \u753b\u6d77\u62a5 \u00b7 \u51fa\u811a\u672c \u00b7 \u505a\u89c6\u9891\n\u4e00\u4e2a\u4e50\u56ed\uff0c\u5168\u90e8\u641e\u5b9a",
                    null, ThemeColors.muted(composer), TextUnitKt.getSp(14), null, null, null, 0L, null, null,
                    TextUnitKt.getSp(21), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, 40));
            Modifier tabsModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            SpacingAnchor anchor = new SpacingAnchor(2, 1);
            // The tabs are spaced by gap (10), using the SpacingAnchor given to SpacedArrangement.
            SpacedArrangement tabSpacing = new SpacedArrangement(gap, anchor);
            Alignment.Vertical centerVertically = AlignmentSpec.CENTER_VERTICALLY;
            MeasurePolicy tabsPolicy = RowKt.rowMeasurePolicy(tabSpacing, centerVertically, composer, 6);
            int tabsKey = composer.getCompoundKeyHash();
            CompositionLocalMap tabsLocals = composer.getCurrentCompositionLocalMap();
            Modifier tabsMaterialized = ComposedModifierKt.materializeModifier(composer, tabsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, tabsPolicy);
            ComposeHelpers.setValue(setLocals, composer, tabsLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), tabsKey)) {
                CompositeKeyHelper.updateKey(tabsKey, composer, tabsKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, tabsMaterialized);
            // Each tab compares selectedTab with its own index, so for values 0 to 2 exactly one
            // tab shows as selected.
            boolean phoneSelected = ((Number) selectedTab.getValue()).intValue() == 0;
            composer.startReplaceGroup(-1438947258);
            Object phoneTabSlot = composer.rememberedValue();
            if (phoneTabSlot == empty) {
                // Each tab action holds selectedTab, errorMessage and its index. Being remembered
                // without keys, it is the same instance on every pass, so TabItem sees onClick as
                // unchanged.
                phoneTabSlot = new FormResetAction(selectedTab, errorMessage, 0);
                composer.updateRememberedValue(phoneTabSlot);
            }
            ClickAction selectPhone = (ClickAction) phoneTabSlot;
            composer.endReplaceGroup();
            // 390 is 0x186: text is marked static (6) and onClick static (0x180), while selected's
            // pair is left at 0 so TabItem compares it itself.
            TabItem("\u624b\u673a\u53f7\u767b\u5f55", phoneSelected, selectPhone, composer, 390);
            boolean emailSelected = ((Number) selectedTab.getValue()).intValue() == 1;
            composer.startReplaceGroup(-1438944698);
            Object emailTabSlot = composer.rememberedValue();
            if (emailTabSlot == empty) {
                emailTabSlot = new FormResetAction(selectedTab, errorMessage, 1);
                composer.updateRememberedValue(emailTabSlot);
            }
            ClickAction selectEmail = (ClickAction) emailTabSlot;
            composer.endReplaceGroup();
            TabItem("\u90ae\u7bb1\u767b\u5f55", emailSelected, selectEmail, composer, 390);
            boolean registerSelected = ((Number) selectedTab.getValue()).intValue() == 2;
            composer.startReplaceGroup(-1438942138);
            Object registerTabSlot = composer.rememberedValue();
            if (registerTabSlot == empty) {
                registerTabSlot = new FormResetAction(selectedTab, errorMessage, 2);
                composer.updateRememberedValue(registerTabSlot);
            }
            ClickAction selectRegister = (ClickAction) registerTabSlot;
            composer.endReplaceGroup();
            TabItem("\u90ae\u7bb1\u6ce8\u518c", registerSelected, selectRegister, composer, 390);
            composer.endNode();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, 26));
            // Any tab other than 0 takes the email branch, so the email login tab and the register
            // tab show the same two fields. LoginAction receives selectedTab together with both
            // sets of fields.
            if (((Number) selectedTab.getValue()).intValue() == 0) {
                composer.startReplaceGroup(-413847865);
                String phoneValue = (String) phone.getValue();
                composer.startReplaceGroup(-1953008745);
                Object phoneInputSlot = composer.rememberedValue();
                if (phoneInputSlot == empty) {
                    phoneInputSlot = new TextUpdater(phone, 3);
                    composer.updateRememberedValue(phoneInputSlot);
                }
                NavActions onPhoneChange = (NavActions) phoneInputSlot;
                composer.endReplaceGroup();
                // 25008 is 0x61B0, which marks label, keyboardType and onValueChange as static and
                // leaves value to be compared. Defaults 8 marks masked as omitted, so it becomes
                // false.
                LabeledTextField(phoneValue, "\u624b\u673a\u53f7", 4, false, onPhoneChange, composer, 25008, 8);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, sectionGap));
                Modifier codeRowModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                MeasurePolicy codeRowPolicy = RowKt.rowMeasurePolicy(start, rowTop, composer, 48);
                int codeRowKey = composer.getCompoundKeyHash();
                CompositionLocalMap codeRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier codeRowMaterialized = ComposedModifierKt.materializeModifier(composer, codeRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.setValue(setPolicy, composer, codeRowPolicy);
                ComposeHelpers.setValue(setLocals, composer, codeRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), codeRowKey)) {
                    CompositeKeyHelper.updateKey(codeRowKey, composer, codeRowKey, setKeyHash);
                }
                ComposeHelpers.setValue(setModifier, composer, codeRowMaterialized);
                // Weight 1 with fill gives the code field all the row width left after the send
                // button.
                Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy codeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int codeBoxKey = composer.getCompoundKeyHash();
                CompositionLocalMap codeBoxLocals = composer.getCurrentCompositionLocalMap();
                Modifier codeBoxMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.setValue(setPolicy, composer, codeBoxPolicy);
                ComposeHelpers.setValue(setLocals, composer, codeBoxLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), codeBoxKey)) {
                    CompositeKeyHelper.updateKey(codeBoxKey, composer, codeBoxKey, setKeyHash);
                }
                ComposeHelpers.setValue(setModifier, composer, codeBoxMaterialized);
                String codeValue = (String) smsCode.getValue();
                composer.startReplaceGroup(514365014);
                Object codeInputSlot = composer.rememberedValue();
                if (codeInputSlot == empty) {
                    codeInputSlot = new TextUpdater(smsCode, 4);
                    composer.updateRememberedValue(codeInputSlot);
                }
                NavActions onCodeChange = (NavActions) codeInputSlot;
                composer.endReplaceGroup();
                LabeledTextField(codeValue, "\u77ed\u4fe1\u9a8c\u8bc1\u7801", 8, false, onCodeChange, composer, 25008,
                        8);
                composer.endNode();
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.PaddingKtBridge.padding(emptyModifier, 6));
                // Sending requires both countdown 0 and no send in flight. For example, countdown
                // 3 or sendingCode true disables the button.
                boolean canSend = ((Number) countdown.getValue()).intValue() == 0
                        && !(Boolean) sendingCode.getValue();
                Shape sendShape = CornerShapes.rounded(16);
                PaddingValues sendPadding = ButtonStyles.contentPadding;
                // The disabled color is the accent at 45% alpha, so a blocked button keeps its hue
                // but fades.
                ButtonColors sendColors = ButtonStyles.colors(ThemeColors.accent(composer),
                        ColorValues.withAlpha(0.45F, ThemeColors.accent(composer)), composer, 10);
                Modifier sendModifier = androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, 56);
                composer.startReplaceGroup(-1438906977);
                // The send action is rebuilt when the context or account instance changes. It
                // captures countdown, sendingCode, errorMessage, agreed, phone and smsCode as
                // state objects.
                boolean sendInvalid = composer.changedInstance(context) | composer.changedInstance(account);
                Object sendSlot = composer.rememberedValue();
                if (sendInvalid || sendSlot == empty) {
                    SendCodeAction send = new SendCodeAction(context, account, countdown, sendingCode, errorMessage,
                            agreed, phone, smsCode);
                    composer.updateRememberedValue(send);
                    sendSlot = send;
                }
                ClickAction onSend = (ClickAction) sendSlot;
                composer.endReplaceGroup();
                // The button content receives sendingCode and countdown. The same VerifyCodeButton
                // class with a trailing 1 serves as the submit button's content, with submitting
                // and selectedTab.
                Buttons.button(onSend, sendModifier, canSend, sendShape, sendColors, null, null, null, null,
                        ComposableLambdaKt.composableLambda(composer, -1357269907, true,
                                new VerifyCodeButton(sendingCode, countdown, 0)), composer, 805306416, 480);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-410733915);
                String emailValue = (String) email.getValue();
                composer.startReplaceGroup(-1952905800);
                Object emailInputSlot = composer.rememberedValue();
                if (emailInputSlot == empty) {
                    emailInputSlot = new TextUpdater(email, 1);
                    composer.updateRememberedValue(emailInputSlot);
                }
                NavActions onEmailChange = (NavActions) emailInputSlot;
                composer.endReplaceGroup();
                LabeledTextField(emailValue, "\u90ae\u7bb1", 6, false, onEmailChange, composer, 25008, 8);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, sectionGap));
                String passwordValue = (String) password.getValue();
                composer.startReplaceGroup(-1952896645);
                Object passwordInputSlot = composer.rememberedValue();
                if (passwordInputSlot == empty) {
                    passwordInputSlot = new TextUpdater(password, 2);
                    composer.updateRememberedValue(passwordInputSlot);
                }
                NavActions onPasswordChange = (NavActions) passwordInputSlot;
                composer.endReplaceGroup();
                // 28080 is 0x6DB0, which additionally marks masked as static, and defaults 0 keeps
                // the passed true, so the password field uses HiddenInputTransform.
                LabeledTextField(passwordValue, "\u5bc6\u7801", 7, true, onPasswordChange, composer, 28080, 0);
                composer.endReplaceGroup();
            }
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, gap));
            String error = (String) errorMessage.getValue();
            composer.startReplaceGroup(-1952893495);
            // The error group is always opened, so toggling between no error and an error adds or
            // removes only the text and its 6-unit spacer.
            if (error != null) {
                TextLabel.show(error, null, ThemeColors.error(composer), TextUnitKt.getSp(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, 6));
            }
            composer.endReplaceGroup();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, gap));
            // canSubmit depends only on submitting. agreed and the field values are not checked
            // here but are all passed to LoginAction.
            boolean canSubmit = !(Boolean) submitting.getValue();
            Modifier submitModifier = androidx.compose.foundation.layout.SizeKtBridge.height(
                    SizeKt.fillMaxWidth(emptyModifier, 1.0F), 54);
            Shape submitShape = CornerShapes.rounded(27);
            PaddingValues submitPadding = ButtonStyles.contentPadding;
            ButtonColors submitColors = ButtonStyles.colors(ThemeColors.primary(composer),
                    ColorValues.withAlpha(0.45F, ThemeColors.primary(composer)), composer, 10);
            composer.startReplaceGroup(-1952883647);
            // `|` makes both changedInstance calls run on every pass, keeping this group's slot
            // reads in a fixed order.
            boolean submitInvalid = composer.changedInstance(context) | composer.changedInstance(account);
            Object submitSlot = composer.rememberedValue();
            if (submitInvalid || submitSlot == empty) {
                LoginAction submit = new LoginAction(context, account, submitting, errorMessage, agreed,
                        selectedTab, phone, smsCode, email, password);
                composer.updateRememberedValue(submit);
                submitSlot = submit;
            }
            ClickAction onSubmit = (ClickAction) submitSlot;
            composer.endReplaceGroup();
            Buttons.button(onSubmit, submitModifier, canSubmit, submitShape, submitColors, null, null, null, null,
                    ComposableLambdaKt.composableLambda(composer, -2135549202, true,
                            new VerifyCodeButton(submitting, selectedTab, 1)), composer, 805306416, 480);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, 22));
            float bottomGap = 24;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, bottomGap));
            composer.startReplaceGroup(-1952782000);
            // The agreement text is rebuilt on every pass inside its own group. The link action
            // below compares it with changed, which uses equality, so an equal rebuilt string does
            // not rebuild the action.
            AnnotatedBuilder builder = new AnnotatedBuilder();
            builder.append("\u5df2\u9605\u8bfb\u5e76\u540c\u610f");
            // Each link is a tag with an underlined accent-colored span nested inside it. The span
            // is closed in finally, so the matching pop of the tag always finds the style already
            // removed, even if append throws.
            builder.pushTag("https://app.example/terms");
            long termsColor = ThemeColors.accent(composer);
            TextDecoration underline = Decoration.UNDERLINE;
            // pushStyle returns the stack index that popTo unwinds back to.
            int termsStyle = builder.pushStyle(new SpanFormat(termsColor, 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, underline, null, 61438));
            try {
                builder.append("\u300a\u7528\u6237\u534f\u8bae\u300b");
            } finally {
                builder.popTo(termsStyle);
            }
            // pop closes the tag opened before the style and returns the builder to the root for
            // the plain joining text.
            builder.pop();
            builder.append("\u548c");
            builder.pushTag("https://app.example/privacy");
            long privacyColor = ThemeColors.accent(composer);
            int privacyStyle = builder.pushStyle(new SpanFormat(privacyColor, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, underline, null, 61438));
            try {
                builder.append("\u300a\u9690\u79c1\u653f\u7b56\u300b");
            } finally {
                builder.popTo(privacyStyle);
            }
            builder.pop();
            builder.append("\u00b7\u672a\u6ee116\u5c81\u8bf7\u505c\u6b62\u4f7f\u7528\u672c\u5e94\u7528");
            AnnotatedString agreement = builder.build();
            composer.endReplaceGroup();
            Modifier termsRowModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            MeasurePolicy termsRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int termsRowKey = composer.getCompoundKeyHash();
            CompositionLocalMap termsRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier termsRowMaterialized = ComposedModifierKt.materializeModifier(composer, termsRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, termsRowPolicy);
            ComposeHelpers.setValue(setLocals, composer, termsRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), termsRowKey)) {
                CompositeKeyHelper.updateKey(termsRowKey, composer, termsRowKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, termsRowMaterialized);
            // The checkbox is an 18-unit circle with 1 unit of top padding, and its border is 1.5
            // wide in the muted color.
            Modifier checkboxSize = androidx.compose.foundation.layout.SizeKtBridge.size(
                    androidx.compose.foundation.layout.PaddingKtBridge.padding(emptyModifier, 0.0F, 1, 0.0F, 0.0F, 13), 18);
            long outline = ThemeColors.muted(composer);
            Shape circle = RoundedCornerShapeKt.getCircleShape();
            Modifier bordered = androidx.compose.foundation.BackgroundKtBridge.border(checkboxSize, (float) 1.5, outline, circle);
            composer.startReplaceGroup(-1438663336);
            // The fill is the accent while agreed is true and CLEAR otherwise, so an unchecked box
            // shows only its border.
            long fillColor = readFlag(agreed) ? ThemeColors.accent(composer) : ColorValues.CLEAR;
            composer.endReplaceGroup();
            Modifier filled = androidx.compose.foundation.BackgroundKtBridge.background(bordered, fillColor, circle);
            composer.startReplaceGroup(-1438658531);
            Object toggleSlot = composer.rememberedValue();
            if (toggleSlot == empty) {
                // The toggle is remembered once and holds agreed. The fill and the check mark both
                // read agreed during composition, so a click updates both on the next pass.
                toggleSlot = new StateResetAction(agreed, 0);
                composer.updateRememberedValue(toggleSlot);
            }
            ClickAction toggleAgreed = (ClickAction) toggleSlot;
            composer.endReplaceGroup();
            Modifier checkbox = androidx.compose.foundation.BackgroundKtBridge.clickable(filled, false, null, toggleAgreed, 7);
            MeasurePolicy checkPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentSpec.CENTER, false);
            int checkKey = composer.getCompoundKeyHash();
            CompositionLocalMap checkLocals = composer.getCurrentCompositionLocalMap();
            Modifier checkMaterialized = ComposedModifierKt.materializeModifier(composer, checkbox);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, checkPolicy);
            ComposeHelpers.setValue(setLocals, composer, checkLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), checkKey)) {
                CompositeKeyHelper.updateKey(checkKey, composer, checkKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, checkMaterialized);
            composer.startReplaceGroup(514624498);
            if ((Boolean) agreed.getValue()) {
                TextLabel.show("\u2713", null, ColorValues.LIGHT, TextUnitKt.getSp(11), null, bold, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            }
            composer.endReplaceGroup();
            composer.endNode();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.PaddingKtBridge.padding(emptyModifier, 6));
            TextStyleSpec termsTextStyle = new TextStyleSpec(ThemeColors.muted(composer), TextUnitKt.getSp(11), null, 0L,
                    0, TextUnitKt.getSp(16), 16646140);
            // Weight 1 gives the agreement text the row width left after the checkbox and spacer,
            // so long text wraps within that space.
            Modifier termsWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            composer.startReplaceGroup(-1438636387);
            // The link action is rebuilt when the agreement content or the context instance
            // changes. It also holds agreed.
            boolean linkInvalid = composer.changed(agreement) | composer.changedInstance(context);
            Object linkSlot = composer.rememberedValue();
            if (linkInvalid || linkSlot == empty) {
                linkSlot = new LinkClickAction(agreement, context, agreed, 0);
                composer.updateRememberedValue(linkSlot);
            }
            NavActions onLinkClick = (NavActions) linkSlot;
            composer.endReplaceGroup();
            LinkText.show(agreement, termsWeight, termsTextStyle, false, 0, 0, null, onLinkClick, composer, 0);
            composer.endNode();
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.SizeKtBridge.height(emptyModifier, bottomGap));
            // These two endNode calls close the column and then the root box, in reverse of the
            // order they were started.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block is built from account and `changed`, and the trailing 1 sets it
            // apart from other uses of HomeComposeLambda.
            scope.updateScope((Function2) new HomeComposeLambda(account, changed, 1));
        }
    }

    /**
     * Unboxes the Boolean held by a state. The LoginScreen call passes agreed, which starts as
     * Boolean.FALSE, so there is a value to unbox; a state holding null would throw here.
     */
    public static final boolean readFlag(MutableState flagState) {
        return (Boolean) flagState.getValue();
    }

    /**
     * Draws one pill-shaped tab. When selected, it is filled with primary, uses bold onPrimary
     * text and a primary border. When not selected, it uses surface, normal muted text and an
     * outline border. The pairs in `changed` are text 6, selected 0x30 and onClick 0x180, with
     * onClick compared by instance.
     */
    public static final void TabItem(String text, boolean selected, ClickAction onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(752284673);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 0x93 covers bit 0 plus each pair's lower bit. The masked value equals 146 (2|16|128)
        // only when all three parameters are same or static.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long background;
            if (selected) {
                // Each color lookup sits in a group whose key depends on the branch. Flipping
                // `selected` therefore swaps whole groups instead of reading slots written by the
                // other branch.
                composer.startReplaceGroup(1006741097);
                background = ThemeColors.primary(composer);
            } else {
                composer.startReplaceGroup(1006741543);
                background = ThemeColors.surface(composer);
            }
            composer.endReplaceGroup();
            long textColor;
            if (selected) {
                composer.startReplaceGroup(1006742630);
                textColor = ThemeColors.onPrimary(composer);
            } else {
                composer.startReplaceGroup(1006742990);
                textColor = ThemeColors.muted(composer);
            }
            composer.endReplaceGroup();
            // clickable is applied first, so the whole pill, border and padding included, takes
            // the tap. The background and border both use the circle shape.
            Modifier clickable = androidx.compose.foundation.BackgroundKtBridge.background(
                    androidx.compose.foundation.BackgroundKtBridge.clickable(Modifier.Companion, false, null, onClick, 7), background,
                    RoundedCornerShapeKt.getCircleShape());
            float borderWidth = 1;
            long borderColor;
            if (selected) {
                composer.startReplaceGroup(1006748905);
                borderColor = ThemeColors.primary(composer);
            } else {
                composer.startReplaceGroup(1006749353);
                borderColor = ThemeColors.outline(composer);
            }
            composer.endReplaceGroup();
            Shape shape = RoundedCornerShapeKt.getCircleShape();
            // The padding of 16 and 12 is applied after the border, so it sits inside the border
            // around the text.
            Modifier padded = androidx.compose.foundation.layout.PaddingKtBridge.padding(
                    androidx.compose.foundation.BackgroundKtBridge.border(clickable, borderWidth, borderColor, shape), 16, 12);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentSpec.CENTER, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
            ComposeHelpers.setValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.setValue(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // dirty & 0xe passes the text's own pair through unchanged, so the label can skip when
            // the text is the same. The weight follows `selected`.
            TextLabel.show(text, null, textColor, TextUnitKt.getSp(14), null,
                    selected ? TextWeight.BOLD : TextWeight.NORMAL, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0xc00, 0, 131026);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // TabItemUpdate is the restart block, built from the same text, selected, onClick and
            // `changed`, with a trailing 1.
            scope.updateScope((Function2) new TabItemUpdate(text, selected, onClick, changed, 1));
        }
    }

}
