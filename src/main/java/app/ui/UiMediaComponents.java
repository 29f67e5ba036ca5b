package app.ui;

import app.account.FlagToggle;
import app.jalvilin.DeferredTask;
import app.jalvilin.DoubleTapInput;
import app.jalvilin.ZoomInput;
import app.collections.Checks;
import app.compose.ComposeHelpers;
import app.compose.FloatHolder;
import app.compose.LoadScopeHolder;
import app.compose.LocalMap;
import app.compose.Remember;
import app.compose.StateBox;
import app.compose.StatePolicy;
import app.compose.UiComposer;
import app.compose.UpdateScope;
import app.creation.ImageContentUpdate;
import app.creation.StateSetter;
import app.dialog.DialogOptions;
import app.geometry.PackedOffset;
import app.graphics.BitmapImage;
import app.graphics.ColorValues;
import app.graphics.Paints;
import app.image.ImageLoadRequest;
import app.image.ImageRequestBuilder;
import app.image.view.RemoteImage;
import app.lambda.LambdaFactory;
import app.layout.Arrangements;
import app.layout.BoxMeasure;
import app.layout.LayoutHelpers;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.SpacedArrangement;
import app.load.LoadScope;
import app.measure.MeasureRule;
import app.measure.ScaleMode;
import app.measure.ScaleModes;
import app.modifier.AlignmentAnchor;
import app.modifier.AlignmentSpec;
import app.modifier.ComposeSource;
import app.modifier.EmptyModifier;
import app.modifier.ModifierHelper;
import app.navigation.ClickAction;
import app.navigation.EffectBlock;
import app.navigation.NavActions;
import app.nodes.ComposeNodeFactories;
import app.nodes.ComposeUi;
import app.nodes.NodeConstructor;
import app.nodes.NodeSetter;
import app.pointer.PointerHelper;
import app.preview.PreviewDialogContent;
import app.state.GroupSlots;
import app.text.TextLabel;
import app.typography.FontSizes;
import app.units.UnitValue;
import app.util.CompositeKeyHelper;
import app.window.Dialogs;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.garlerix.acc.data.ApiKt;

/**
 * ImagePanel and ResultDialog, taken out of UiComponents until the workshop and profile screens that
 * call them (and their save/share/zoom pieces) are built; they go back into UiComponents then.
 */
public abstract class UiMediaComponents {

    public static final void ImagePanel(String fileId, String imageData, String description, ComposeSource modifier,
            UiComposer composer, int changed) {
        composer.startGroup(2081838102);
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
        // Skip only when all four parameter slots read "same": mask 0x493 with expected value
        // 1170.
        if ((dirty & 0x493) == 1170 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            composer.startKeyed(102717659);
            Object previewSlot = composer.nextSlot();
            StatePolicy empty = Remember.Empty;
            StatePolicy policy = StatePolicy.STATE_POLICY;
            // Remembered state lives in slots. A slot holding the Remember.Empty marker is being
            // composed for the first time and must be filled, or later reads cast the marker and
            // fail.
            if (previewSlot == empty) {
                previewSlot = ComposeHelpers.rememberState(Boolean.FALSE, policy);
                composer.updateSlot(previewSlot);
            }
            StateBox showPreview = (StateBox) previewSlot;
            Object failedSlot = GroupSlots.cached(102719483, composer, false);
            if (failedSlot == empty) {
                failedSlot = ComposeHelpers.rememberState(Boolean.FALSE, policy);
                composer.updateSlot(failedSlot);
            }
            StateBox loadFailed = (StateBox) failedSlot;
            Object openSlot = GroupSlots.cached(102721832, composer, false);
            if (openSlot == empty) {
                // The same FlagToggle class is built with mode 1 here and mode 2 for the dismiss
                // action below, so the int selects the behaviour.
                openSlot = new FlagToggle(showPreview, 1);
                composer.updateSlot(openSlot);
            }
            ClickAction openPreview = (ClickAction) openSlot;
            composer.endKeyed(false);
            ComposeSource clickable = androidx.compose.foundation.a_2.e(modifier, false, null, openPreview, 7);
            MeasureRule boxPolicy = BoxMeasure.forAlignment(AlignmentSpec.TOP_START, false);
            int keyHash = composer.compositeKeyHash;
            LocalMap locals = composer.localScope();
            ComposeSource materialized = ModifierHelper.materialize(composer, clickable);
            ComposeUi.Companion.getClass();
            NodeConstructor constructor = ComposeNodeFactories.CONSTRUCTOR;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(ComposeNodeFactories.SET_MEASURE_POLICY, composer, boxPolicy);
            ComposeHelpers.setValue(ComposeNodeFactories.SET_LOCALS, composer, locals);
            NodeSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            // The key hash is rewritten only on insert or when the stored value differs. This
            // avoids a node update on every recomposition.
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), keyHash)) {
                CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.setValue(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            ScaleMode scale = ScaleModes.CROP;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Inline base64 data takes precedence over fileId. When both are null, an empty keyed
            // group is emitted so the slot structure stays stable.
            if (imageData != null) {
                composer.startKeyed(238051046);
                composer.startKeyed(-2070530504);
                // (dirty & 0x70) == 32 means imageData was reported changed. In that case the
                // cached bitmap is decoded again even though the slot is filled.
                int dataChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object bitmapSlot = composer.nextSlot();
                // The decoded bitmap is cached in the slot, so decoding runs only on first
                // composition or when imageData changes. Any decode exception leaves null, and
                // nothing is drawn.
                if (dataChanged != 0 || bitmapSlot == empty) {
                    bitmapSlot = null;
                    try {
                        byte[] bytes = Base64.decode(imageData, 0);
                        bitmapSlot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception ignored) {
                        // an undecodable image shows nothing
                    }
                    composer.updateSlot(bitmapSlot);
                }
                Bitmap bitmap = (Bitmap) bitmapSlot;
                composer.endKeyed(false);
                if (bitmap != null) {
                    StaticImage.show(new BitmapImage(bitmap), description, androidx.compose.foundation.layout.c_2.b,
                            scale, composer, dirty >> 3 & 0x70 | 0x6180);
                }
                composer.endKeyed(false);
            } else if (fileId != null) {
                composer.startKeyed(238470817);
                ImageRequestBuilder builder = new ImageRequestBuilder(
                        (Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                builder.data = ApiKt.authedFileUrl(fileId);
                builder.prepare();
                ImageLoadRequest request = builder.build();
                FillElement fill = androidx.compose.foundation.layout.c_2.b;
                composer.startKeyed(-2070507583);
                Object errorSlot = composer.nextSlot();
                if (errorSlot == empty) {
                    // The error callback is remembered once and writes into loadFailed. The retry
                    // text below appears only after that flag turns true.
                    errorSlot = new StateSetter(loadFailed, 8);
                    composer.updateSlot(errorSlot);
                }
                NavActions onError = (NavActions) errorSlot;
                composer.endKeyed(false);
                RemoteImage.show(request, description, fill, onError, scale, composer,
                        dirty >> 3 & 0x70 | 0x186180, 4008);
                if ((Boolean) loadFailed.getValue()) {
                    long errorColor = Paints.fromArgb(4292232560L);
                    long errorSize = FontSizes.sp(11);
                    TextLabel.show("\u274c \u52a0\u8f7d\u5931\u8d25\n\u70b9\u91cd\u8bd5",
                            boxScope.a(emptyModifier, AlignmentSpec.CENTER), errorColor, errorSize, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
                }
                composer.endKeyed(false);
            } else {
                composer.startKeyed(239217514);
                composer.endKeyed(false);
            }
            // The badge is drawn in every branch, including when there is no image.
            UiWidgets.aiBadge(androidx.compose.foundation.layout.a_2.h(
                    boxScope.a(emptyModifier, AlignmentSpec.BOTTOM_END), 6), "AI\u751f\u6210", true, composer, 432, 0);
            composer.endKeyed(true);
            // The preview dialog lives outside the box node and reads the same showPreview state
            // that the box's click toggles.
            if ((Boolean) showPreview.getValue()) {
                composer.startKeyed(102766953);
                Object dismissSlot = composer.nextSlot();
                if (dismissSlot == empty) {
                    dismissSlot = new FlagToggle(showPreview, 2);
                    composer.updateSlot(dismissSlot);
                }
                ClickAction dismiss = (ClickAction) dismissSlot;
                composer.endKeyed(false);
                Dialogs.show(dismiss, new DialogOptions(true, true, 1, false, false),
                        LambdaFactory.create(465678884,
                                new PreviewDialogContent(fileId, imageData, description, showPreview), composer),
                        composer, 438);
            }
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new ImageContentUpdate(fileId, imageData, description, modifier, changed, 2);
        }
    }

    public static final void ResultDialog(String fileId, String imageData, String description, ClickAction onClose,
            UiComposer composer, int changed) {
        composer.startGroup(-1111144666);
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
        // Four parameters are tracked here; the onClose slot uses bits 10-12.
        int flags = (changed & 0xc00) == 0 ? dirty | (composer.changedRef(onClose) ? 2048 : 1024) : dirty;
        if ((flags & 0x493) == 1170 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            composer.startKeyed(-1531140778);
            Object scaleSlot = composer.nextSlot();
            StatePolicy empty = Remember.Empty;
            if (scaleSlot == empty) {
                // The zoom scale starts at 1.0 and the pan offset at packed zero. Both are shared
                // by the pinch and double-tap handlers so the two gestures act on one transform.
                scaleSlot = ComposeHelpers.mutableFloat(1.0F);
                composer.updateSlot(scaleSlot);
            }
            FloatHolder scale = (FloatHolder) scaleSlot;
            Object offsetSlot = GroupSlots.cached(-1531139014, composer, false);
            StatePolicy policy = StatePolicy.STATE_POLICY;
            if (offsetSlot == empty) {
                offsetSlot = ComposeHelpers.rememberState(new PackedOffset(0L), policy);
                composer.updateSlot(offsetSlot);
            }
            StateBox offset = (StateBox) offsetSlot;
            composer.endKeyed(false);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            FillElement fill = androidx.compose.foundation.layout.c_2.b;
            ComposeSource background = androidx.compose.foundation.a_2.b(fill, ColorValues.DARK, Paints.RECTANGLE);
            UnitValue unit = UnitValue.INSTANCE;
            composer.startKeyed(-1531133577);
            Object zoomSlot = composer.nextSlot();
            if (zoomSlot == empty) {
                zoomSlot = new ZoomInput(scale, offset, null);
                composer.updateSlot(zoomSlot);
            }
            EffectBlock zoomBlock = (EffectBlock) zoomSlot;
            composer.endKeyed(false);
            // Zoom and double-tap are attached as separate pointer inputs in this order on the
            // dark full-size background.
            ComposeSource withZoom = PointerHelper.attach(background, unit, zoomBlock);
            composer.startKeyed(-1531125240);
            Object tapSlot = composer.nextSlot();
            if (tapSlot == empty) {
                tapSlot = new DoubleTapInput(scale, offset, null);
                composer.updateSlot(tapSlot);
            }
            EffectBlock tapBlock = (EffectBlock) tapSlot;
            composer.endKeyed(false);
            ComposeSource withTap = PointerHelper.attach(withZoom, unit, tapBlock);
            AlignmentAnchor topStart = AlignmentSpec.TOP_START;
            MeasureRule outerPolicy = BoxMeasure.forAlignment(topStart, false);
            int outerKey = composer.compositeKeyHash;
            LocalMap outerLocals = composer.localScope();
            ComposeSource outerModifier = ModifierHelper.materialize(composer, withTap);
            ComposeUi.Companion.getClass();
            NodeConstructor constructor = ComposeNodeFactories.CONSTRUCTOR;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
            ComposeHelpers.setValue(setPolicy, composer, outerPolicy);
            NodeSetter setLocals = ComposeNodeFactories.SET_LOCALS;
            ComposeHelpers.setValue(setLocals, composer, outerLocals);
            NodeSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), outerKey)) {
                CompositeKeyHelper.updateKey(outerKey, composer, outerKey, setKeyHash);
            }
            NodeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
            ComposeHelpers.setValue(setModifier, composer, outerModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // The scale is applied to both axes with the same value, and the offset comes from the
            // remembered packed offset. Every change to these states re-lays out the inner box.
            ComposeSource transformed = androidx.compose.ui.graphics.a_2.b(fill, scale.getFloatValue(),
                    scale.getFloatValue(), 0.0F,
                    PackedOffset.x(((PackedOffset) offset.getValue()).packed),
                    PackedOffset.y(((PackedOffset) offset.getValue()).packed), 0.0F, null, false, 131044);
            MeasureRule innerPolicy = BoxMeasure.forAlignment(AlignmentSpec.CENTER, false);
            int innerKey = composer.compositeKeyHash;
            LocalMap innerLocals = composer.localScope();
            ComposeSource innerModifier = ModifierHelper.materialize(composer, transformed);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, innerPolicy);
            ComposeHelpers.setValue(setLocals, composer, innerLocals);
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), innerKey)) {
                CompositeKeyHelper.updateKey(innerKey, composer, innerKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, innerModifier);
            ScaleMode fit = ScaleModes.FIT;
            if (imageData != null) {
                composer.startKeyed(738467686);
                composer.startKeyed(1963484688);
                // This re-decodes when imageData is reported changed, as in the panel above. Here
                // the result is shown fitted instead of cropped.
                int dataChanged = (flags & 0x70) == 32 ? 1 : 0;
                Object bitmapSlot = composer.nextSlot();
                if (dataChanged != 0 || bitmapSlot == empty) {
                    bitmapSlot = null;
                    try {
                        byte[] bytes = Base64.decode(imageData, 0);
                        bitmapSlot = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception ignored) {
                        // an undecodable image shows nothing
                    }
                    composer.updateSlot(bitmapSlot);
                }
                Bitmap bitmap = (Bitmap) bitmapSlot;
                composer.endKeyed(false);
                if (bitmap != null) {
                    StaticImage.show(new BitmapImage(bitmap), description,
                            androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F), fit, composer,
                            flags >> 3 & 0x70 | 0x6180);
                }
                composer.endKeyed(false);
            } else if (fileId != null) {
                composer.startKeyed(738914675);
                ImageRequestBuilder builder = new ImageRequestBuilder(
                        (Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                builder.data = ApiKt.authedFileUrl(fileId);
                builder.prepare();
                RemoteImage.show(builder.build(), description,
                        androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F), null, fit, composer,
                        flags >> 3 & 0x70 | 0x180180, 4024);
                composer.endKeyed(false);
            } else {
                composer.startKeyed(739313490);
                composer.endKeyed(false);
            }
            composer.endKeyed(true);
            ComposeSource badgeAnchor = LayoutHelpers.topInsets(boxScope.a(emptyModifier, topStart));
            float edge = 16;
            UiWidgets.aiBadge(androidx.compose.foundation.layout.a_2.h(badgeAnchor, edge),
                    "\u5185\u5bb9\u7531AI\u751f\u6210", true, composer, 432, 0);
            long light = ColorValues.LIGHT;
            long closeSize = FontSizes.sp(14);
            ComposeSource closeModifier = androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.a_2.h(
                            LayoutHelpers.topInsets(boxScope.a(emptyModifier, AlignmentSpec.TOP_END)), edge),
                    false, null, onClose, 7);
            float buttonPadding = 8;
            TextLabel.show("\u2715 \u5173\u95ed", androidx.compose.foundation.layout.a_2.h(closeModifier, buttonPadding),
                    light, closeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462,
                    0, 131056);
            composer.startKeyed(2052468584);
            // description is dereferenced directly, so a null description throws here. An empty
            // one hides the caption.
            int length = description.length();
            AlignmentAnchor bottomCenter = AlignmentSpec.BOTTOM_CENTER;
            if (length > 0) {
                long captionColor = ColorValues.withAlpha(0.7F, light);
                long captionSize = FontSizes.sp(12);
                TextLabel.show(description,
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.j(
                                LayoutHelpers.bottomInsets(boxScope.a(emptyModifier, bottomCenter)), edge, 0.0F, 2),
                                0.0F, 0.0F, 0.0F, 52, 7),
                        captionColor, captionSize, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, null,
                        composer, flags >> 6 & 0xe | 0xd80, 3072, 122864);
            }
            composer.endKeyed(false);
            Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b))
                    .getApplicationContext();
            // The load scope is captured once per composition slot and reused for the save and
            // share tasks.
            Object scopeSlot = composer.nextSlot();
            if (scopeSlot == empty) {
                LoadScope current = ComposeHelpers.currentLoadScope(composer);
                LoadScopeHolder holder = new LoadScopeHolder(current);
                composer.updateSlot(holder);
                scopeSlot = holder;
            }
            LoadScope coroutineScope = ((LoadScopeHolder) scopeSlot).scope;
            composer.startKeyed(2052487955);
            Object busySlot = composer.nextSlot();
            if (busySlot == empty) {
                busySlot = ComposeHelpers.rememberState(Boolean.FALSE, policy);
                composer.updateSlot(busySlot);
            }
            StateBox busy = (StateBox) busySlot;
            composer.endKeyed(false);
            SpacedArrangement spacing = Arrangements.spaced(20);
            ComposeSource rowModifier = androidx.compose.foundation.layout.a_2.k(
                    LayoutHelpers.bottomInsets(boxScope.a(emptyModifier, bottomCenter)), 0.0F, 0.0F, 0.0F, 14, 7);
            RowMeasurePolicy rowPolicy = RowLayout.measure(spacing, AlignmentSpec.CENTER_VERTICALLY, composer, 6);
            int rowKey = composer.compositeKeyHash;
            LocalMap rowLocals = composer.localScope();
            ComposeSource rowMaterialized = ModifierHelper.materialize(composer, rowModifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, rowPolicy);
            ComposeHelpers.setValue(setLocals, composer, rowLocals);
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), rowKey)) {
                CompositeKeyHelper.updateKey(rowKey, composer, rowKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, rowMaterialized);
            // While busy is true, both actions are disabled and the save label switches text.
            // Re-entry is blocked only through this flag.
            String saveLabel = ((Boolean) busy.getValue()).booleanValue() ? "\u5904\u7406\u4e2d\u2026"
                    : "\u2b07 \u4fdd\u5b58\u76f8\u518c";
            long saveSize = FontSizes.sp(14);
            boolean saveEnabled = !(Boolean) busy.getValue();
            composer.startKeyed(1963564212);
            boolean scopeChanged = composer.changedRef(coroutineScope) | composer.changedRef(applicationContext);
            int idBits = flags & 0xe;
            int dataBits = flags & 0x70;
            // The save task is rebuilt when the scope, the context, fileId (idBits 4) or imageData
            // (dataBits 32) changes, so it never acts on stale content.
            boolean saveInvalid = scopeChanged | idBits == 4 | dataBits == 32;
            Object saveSlot = composer.nextSlot();
            if (saveInvalid || saveSlot == empty) {
                // The trailing 0 selects save and 1 selects share on the same task class.
                DeferredTask save = new DeferredTask(coroutineScope, busy, applicationContext, fileId, imageData, 0);
                composer.updateSlot(save);
                saveSlot = save;
            }
            ClickAction onSave = (ClickAction) saveSlot;
            composer.endKeyed(false);
            TextLabel.show(saveLabel,
                    androidx.compose.foundation.layout.a_2.h(
                            androidx.compose.foundation.a_2.e(emptyModifier, saveEnabled, null, onSave, 6),
                            buttonPadding),
                    light, saveSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456,
                    0, 131056);
            long shareSize = FontSizes.sp(14);
            boolean shareEnabled = !(Boolean) busy.getValue();
            composer.startKeyed(1963580565);
            // This uses the same invalidation rule as save so both tasks always see the same
            // inputs.
            boolean shareInvalid = idBits == 4
                    | (composer.changedRef(coroutineScope) | composer.changedRef(applicationContext)) | dataBits == 32;
            Object shareSlot = composer.nextSlot();
            if (shareInvalid || shareSlot == empty) {
                DeferredTask share = new DeferredTask(coroutineScope, busy, applicationContext, fileId, imageData, 1);
                composer.updateSlot(share);
                shareSlot = share;
            }
            ClickAction onShare = (ClickAction) shareSlot;
            composer.endKeyed(false);
            TextLabel.show("\u2197 \u5206\u4eab",
                    androidx.compose.foundation.layout.a_2.h(
                            androidx.compose.foundation.a_2.e(emptyModifier, shareEnabled, null, onShare, 6),
                            buttonPadding),
                    light, shareSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462,
                    0, 131056);
            composer.endKeyed(true);
            composer.endKeyed(true);
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new ImageContentUpdate(fileId, imageData, description, onClose, changed, 3);
        }
    }

}
