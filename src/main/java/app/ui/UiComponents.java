package app.ui;

import app.account.ButtonLabel;
import app.account.CountdownEffect;
import app.account.FlagToggle;
import app.account.LabeledTextFieldUpdate;
import app.account.LinkClickAction;
import app.account.PlaceholderLabel;
import app.account.SendCodeAction;
import app.account.SubmitAction;
import app.account.TabSelectAction;
import app.account.ViewEffect;
import app.jalvilin.DeferredTask;
import app.jalvilin.DoubleTapInput;
import app.jalvilin.ZoomInput;
import app.click.CornerShapes;
import app.click.ShapeHolder;
import app.collections.Checks;
import app.compose.ComposeHelpers;
import app.compose.DerivedValue;
import app.compose.FloatHolder;
import app.compose.LoadScopeHolder;
import app.compose.LocalMap;
import app.compose.ReadValue;
import app.compose.Remember;
import app.compose.StateBox;
import app.compose.StatePolicy;
import app.compose.UiComposer;
import app.compose.UpdateScope;
import app.config.AnnotatedBuilder;
import app.config.AnnotatedText;
import app.config.SpanFormat;
import app.config.TextStyleSpec;
import app.creation.ImageContentUpdate;
import app.creation.StateSetter;
import app.creation.TabItemUpdate;
import app.dialog.DialogOptions;
import app.direction.Direction;
import app.fetch.FetchSource;
import app.fetch.InteractionWatcher;
import app.font.TextWeight;
import app.geometry.PackedOffset;
import app.geometry.SizeMath;
import app.graphics.BitmapImage;
import app.graphics.ColorValues;
import app.graphics.GraphicsSource;
import app.graphics.Paints;
import app.graphics.SolidBrush;
import app.image.ImageLoadRequest;
import app.image.ImageRequestBuilder;
import app.image.view.RemoteImage;
import app.input.InputKey;
import app.lambda.LambdaFactory;
import app.layout.ArrangementHolder;
import app.layout.Arrangements;
import app.layout.BoxMeasure;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.ContentPadding;
import app.layout.HorizontalArrangement;
import app.layout.InsetSides;
import app.layout.LayoutHelpers;
import app.layout.PaddingSpec;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.SpacedArrangement;
import app.layout.SpacingAnchor;
import app.layout.VerticalArrangement;
import app.layout.WeightModifiers;
import app.lazy.LazyLayoutBehavior;
import app.lazylist.LazyFactory;
import app.lazylist.LazyKeyProvider;
import app.lazylist.LazyProvider;
import app.lazylist.LazyState;
import app.lazylist.ScrollableListUpdate;
import app.lazylist.ViewportLimits;
import app.load.LoadScope;
import app.locals.CompositionLocals;
import app.main.AccountViewModel;
import app.main.ScreenUpdate;
import app.math.Packing;
import app.measure.MeasureRule;
import app.measure.ScaleMode;
import app.measure.ScaleModes;
import app.modifier.AlignmentAnchor;
import app.modifier.AlignmentSpec;
import app.modifier.ComposeSource;
import app.modifier.EmptyModifier;
import app.modifier.HorizontalAlignment;
import app.modifier.ModifierHelper;
import app.modifier.VerticalAlignment;
import app.navigation.ClickAction;
import app.navigation.EffectBlock;
import app.navigation.NavActions;
import app.nodes.ComposeNodeFactories;
import app.nodes.ComposeUi;
import app.nodes.NodeConstructor;
import app.nodes.NodeSetter;
import app.pointer.PointerHelper;
import app.preview.PreviewDialogContent;
import app.reflect.ItemSource;
import app.scroll.ScrollAxis;
import app.scroll.ScrollConfig;
import app.scroll.ScrollTarget;
import app.state.GroupSlots;
import app.state.InputOptions;
import app.state.LinkText;
import app.state.ScrollTargetProvider;
import app.state.StateReader;
import app.style.Decoration;
import app.text.ButtonColors;
import app.text.ButtonStyles;
import app.text.Buttons;
import app.text.FunctionReference;
import app.text.InputField;
import app.text.TextColors;
import app.text.TextDefaults;
import app.text.TextLabel;
import app.theme.ThemeColors;
import app.transform.HiddenInputTransform;
import app.transform.InputTransform;
import app.transform.InputTransforms;
import app.typography.FontSizes;
import app.units.UnitValue;
import app.util.CompositeKeyHelper;
import app.window.Dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.garlerix.acc.data.ApiKt;

public abstract class UiComponents {

    public static final void LabeledTextField(String value, String label, int keyboardType, boolean masked,
            NavActions onValueChange, UiComposer composer, int changed, int defaults) {
        composer.startGroup(78471179);
        int dirty;
        // Each parameter owns a 3-bit slot in changed. When the caller left it undetermined (bits
        // 0), this asks the composer and records 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(keyboardType) ? 256 : 128;
        }
        // Defaults bit 8 means masked was not supplied. Its slot is forced to the static value
        // 0xc00 and the value is replaced by false below.
        int maskedDefault = defaults & 8;
        if (maskedDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBool(masked) ? 2048 : 1024;
        }
        int flags = (changed & 0x6000) == 0 ? dirty | (composer.changedRef(onValueChange) ? 16384 : 8192) : dirty;
        // 0x2493 picks the low bit of each of the five slots, and 9362 is the pattern where every
        // slot reads "same". Only then may the group be skipped.
        if ((flags & 0x2493) == 9362 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            if (maskedDefault != 0) {
                masked = false;
            }
            InputTransform transform = masked ? new HiddenInputTransform() : InputTransforms.NONE;
            InputOptions options = new InputOptions(keyboardType, 123);
            ComposeSource fieldModifier = androidx.compose.foundation.layout.c_2.b(EmptyModifier.INSTANCE, 1.0F);
            ShapeHolder shape = CornerShapes.rounded(16);
            TextDefaults textDefaults = TextDefaults.Default;
            long focusedText = ThemeColors.primary(composer);
            long unfocusedText = ThemeColors.primary(composer);
            long cursor = ThemeColors.accent(composer);
            long unfocusedBorder = ThemeColors.outline(composer);
            TextColors colors = TextDefaults.colors(focusedText, unfocusedText, ThemeColors.surface(composer),
                    ThemeColors.surface(composer), ThemeColors.accent(composer), cursor, unfocusedBorder, composer,
                    2147477196);
            // The mask forwards the value bits unchanged, shifts the onValueChange bits (slot 5,
            // bits 12-14) down by 9 into the second-parameter slot, and ORs in fixed static bits
            // for the other arguments.
            InputField.draw(value, onValueChange, fieldModifier, false, false, null, null,
                    LambdaFactory.create(326992644, new PlaceholderLabel(label, 0), composer), null, null, null,
                    null, null, false, transform, options, null, true, 0, 0, null, shape, colors, composer,
                    flags & 0xe | 0xc00180 | flags >> 9 & 0x70, 12582912, 0, 1916792);
        }
        // A non-null scope means this call can be re-run alone. The update block captures the
        // original arguments and flags so recomposition replays it with the same inputs.
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new LabeledTextFieldUpdate(value, label, keyboardType, masked, onValueChange, changed,
                    defaults);
        }
    }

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

    public static final void ScrollableList(ComposeSource modifier, LazyState state, ContentPadding contentPadding,
            boolean reverseLayout, boolean isVertical, ScrollConfig flingBehavior, boolean userScrollEnabled,
            int beyondBoundsItemCount, HorizontalAlignment horizontalAlignment,
            VerticalArrangement verticalArrangement, VerticalAlignment verticalAlignment,
            ArrangementHolder horizontalArrangement, NavActions content, UiComposer composer, int changed,
            int changed1, int defaults) {
        composer.startGroup(620764179);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        // 128 is the "same" bit for the content slot, reused when computing dirty1All.
        int unchangedBit = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBool(reverseLayout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBool(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBool(userScrollEnabled) ? 1048576 : 524288;
        }
        // Slot 7 is fixed at static (0xc00000) because beyondBoundsItemCount is not compared and
        // is ignored in the body.
        int dirtyAll = dirty | 0xc00000;
        int horizontalAlignmentDefault = defaults & 0x100;
        if (horizontalAlignmentDefault != 0) {
            // A defaulted horizontal alignment marks its own slot static as well.
            dirtyAll = dirty | 0x6c00000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyAll |= composer.changed(horizontalAlignment) ? 67108864 : 33554432;
        }
        int verticalArrangementDefault = defaults & 0x200;
        if (verticalArrangementDefault != 0) {
            dirtyAll |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirtyAll |= composer.changed(verticalArrangement) ? 536870912 : 268435456;
        }
        int verticalAlignmentDefault = defaults & 0x400;
        int dirty1;
        // Parameters past the tenth continue in changed1 / dirty1, restarting at bit 1.
        if (verticalAlignmentDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(verticalAlignment) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int horizontalArrangementDefault = defaults & 0x800;
        if (horizontalArrangementDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(horizontalArrangement) ? 32 : 16;
        }
        int dirty1All = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedRef(content) ? 256 : unchangedBit)
                : dirty1;
        HorizontalAlignment finalHorizontalAlignment;
        VerticalArrangement finalVerticalArrangement;
        VerticalAlignment finalVerticalAlignment;
        ArrangementHolder finalHorizontalArrangement;
        // Skip only when every parameter's bit pair reads "unchanged" (0x12492493 masks the low
        // bit of each 3-bit slot, and 306783378 is the value with only those low bits set) and the
        // second word agrees for its three slots. Otherwise the whole list body is rebuilt.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1All & 0x93) == 146 && composer.canSkip()) {
            composer.skipGroup();
            finalHorizontalAlignment = horizontalAlignment;
            finalVerticalArrangement = verticalArrangement;
            finalVerticalAlignment = verticalAlignment;
            finalHorizontalArrangement = horizontalArrangement;
        } else {
            ArrangementHolder horizontalArrangementValue = null;
            HorizontalAlignment horizontalAlignmentValue;
            // A defaulted argument is replaced with null before use, whatever value was passed.
            if (horizontalAlignmentDefault != 0) {
                horizontalAlignmentValue = null;
            } else {
                horizontalAlignmentValue = horizontalAlignment;
            }
            VerticalArrangement verticalArrangementValue;
            if (verticalArrangementDefault != 0) {
                verticalArrangementValue = null;
            } else {
                verticalArrangementValue = verticalArrangement;
            }
            VerticalAlignment verticalAlignmentValue;
            if (verticalAlignmentDefault != 0) {
                verticalAlignmentValue = null;
            } else {
                verticalAlignmentValue = verticalAlignment;
            }
            if (horizontalArrangementDefault == 0) {
                horizontalArrangementValue = horizontalArrangement;
            }
            int stateBits = dirtyAll >> 3 & 0xe;
            int providerFlags = stateBits | dirty1All >> 3 & 0x70;
            StateBox latestContent = ComposeHelpers.rememberSource(content, composer);
            int zero = 0;
            // (flags & 0xe ^ 6) > 4 means the state slot is neither "same" nor static, so the
            // composer must compare. A slot of exactly 4 means it is already known changed.
            int providerInvalid = (providerFlags & 0xe ^ 6) > 4 && composer.changed(state)
                    || (providerFlags & 6) == 4 ? 1 : 0;
            Object providerSlot = composer.nextSlot();
            StatePolicy empty = Remember.Empty;
            if (providerInvalid != 0 || providerSlot == empty) {
                // The viewport limits start at Integer.MAX_VALUE for both axes. The provider chain
                // is rebuilt only when state changes.
                ViewportLimits limits = new ViewportLimits();
                limits.width = ComposeHelpers.mutableInt(Integer.MAX_VALUE);
                limits.height = ComposeHelpers.mutableInt(Integer.MAX_VALUE);
                Class<ReadValue> valueClass = ReadValue.class;
                StatePolicy derivedPolicy = StatePolicy.DERIVED_POLICY;
                DerivedValue contentValue = ComposeHelpers.derivedState(new StateReader(latestContent, 3),
                        derivedPolicy);
                DerivedValue itemsValue = ComposeHelpers.derivedState(
                        new ScrollTargetProvider(contentValue, state, limits, 4), derivedPolicy);
                // The item source is a reference to the derived value's getValue, so reading items
                // always yields the latest derived content.
                providerSlot = new FunctionReference(0, 2, valueClass, itemsValue, "value",
                        "getValue()Ljava/lang/Object;");
                composer.updateSlot(providerSlot);
            }
            ItemSource items = (ItemSource) providerSlot;
            int semanticsFlags = stateBits | dirtyAll >> 9 & 0x70;
            int stateInvalid = (semanticsFlags & 0xe ^ 6) > 4 && composer.changed(state)
                    || (semanticsFlags & 6) == 4 ? 1 : 0;
            // The scroll behaviour depends on state and orientation only. Changes to either
            // rebuild it.
            int semanticsInvalid = ((semanticsFlags & 0x70 ^ 0x30) > 32 && composer.changedBool(isVertical)
                    || (semanticsFlags & 0x30) == 32 ? 1 : 0) | stateInvalid;
            Object behaviorSlot = composer.nextSlot();
            if (semanticsInvalid != 0 || behaviorSlot == empty) {
                behaviorSlot = new LazyFactory(state, isVertical);
                composer.updateSlot(behaviorSlot);
            }
            LazyLayoutBehavior behavior = (LazyLayoutBehavior) behaviorSlot;
            Object scopeSlot = composer.nextSlot();
            if (scopeSlot == empty) {
                LoadScope current = ComposeHelpers.currentLoadScope(composer);
                LoadScopeHolder holder = new LoadScopeHolder(current);
                composer.updateSlot(holder);
                scopeSlot = holder;
            }
            LoadScope coroutineScope = ((LoadScopeHolder) scopeSlot).scope;
            GraphicsSource graphics = (GraphicsSource) composer.consume(CompositionLocals.GRAPHICS);
            boolean scrollAllowed = !(Boolean) composer.consume(CompositionLocals.SCROLL_SUSPENDED);
            int shifted = dirtyAll >> 6;
            int shifted1 = dirty1All << 21;
            // The bits are repacked so each parameter lands in the slot the invalidation checks
            // below read. Alignment and arrangement flags come from both words.
            int policyFlags = dirtyAll & 0xfff0 | shifted & 0x70000 | shifted & 0x380000 | shifted1 & 0x1c00000
                    | shifted1 & 0xe000000 | dirtyAll & 0x70000000;
            int reverseBits = dirtyAll & 0x1c00;
            boolean policyInvalid = ((policyFlags & 0x70 ^ 0x30) > 32 && composer.changed(state)
                    || (policyFlags & 0x30) == 32)
                    | ((policyFlags & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding)
                            || (policyFlags & 0x180) == 256)
                    | ((policyFlags & 0x1c00 ^ 0xc00) > 2048 && composer.changedBool(reverseLayout)
                            || (policyFlags & 0xc00) == 2048)
                    | ((0xe000 & policyFlags ^ 0x6000) > 16384 && composer.changedBool(isVertical)
                            || (policyFlags & 0x6000) == 16384)
                    | ((policyFlags & 0x380000 ^ 0x180000) > 1048576 && composer.changed(horizontalAlignmentValue)
                            || (policyFlags & 0x180000) == 1048576)
                    | ((policyFlags & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(verticalAlignmentValue)
                            || (policyFlags & 0xc00000) == 8388608)
                    | ((policyFlags & 0xe000000 ^ 0x6000000) > 67108864
                            && composer.changed(horizontalArrangementValue)
                            || (policyFlags & 0x6000000) == 67108864);
            boolean arrangementInvalid;
            // The vertical arrangement is checked apart from the rest. It invalidates when its
            // slot is 536870912 (known changed), or when it is undetermined and the composer
            // reports a difference.
            if (((policyFlags & 0x70000000 ^ 0x30000000) <= 536870912
                    || !composer.changed(verticalArrangementValue))
                    && (policyFlags & 0x30000000) != 536870912) {
                arrangementInvalid = false;
            } else {
                arrangementInvalid = true;
            }
            // Graphics context and scroll suspension are read from composition locals and always
            // compared, since they have no parameter slot.
            boolean invalid = policyInvalid | arrangementInvalid | composer.changed(graphics)
                    | composer.changedBool(scrollAllowed);
            Object policySlot = composer.nextSlot();
            if (!invalid && policySlot != empty) {
                finalHorizontalArrangement = horizontalArrangementValue;
                finalHorizontalAlignment = horizontalAlignmentValue;
                finalVerticalAlignment = verticalAlignmentValue;
                finalVerticalArrangement = verticalArrangementValue;
            } else {
                // The assignments inside the arguments also record the final values that the
                // restart block reuses.
                LazyProvider measurePolicy = new LazyProvider(state, isVertical, contentPadding, reverseLayout, items,
                        finalVerticalArrangement = verticalArrangementValue,
                        finalHorizontalArrangement = horizontalArrangementValue, scrollAllowed, 0, coroutineScope,
                        graphics, finalHorizontalAlignment = horizontalAlignmentValue,
                        finalVerticalAlignment = verticalAlignmentValue);
                composer.updateSlot(measurePolicy);
                policySlot = measurePolicy;
            }
            EffectBlock measure = (EffectBlock) policySlot;
            ScrollAxis axis = isVertical ? ScrollAxis.Vertical : ScrollAxis.Horizontal;
            ComposeSource lazyModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), items, behavior, axis,
                    userScrollEnabled, reverseLayout);
            int keyFlags = stateBits | dirtyAll >> 18 & 0x70;
            int keyInvalid = ((keyFlags & 0xe ^ 6) > 4 && composer.changed(state) || (keyFlags & 6) == 4 ? 1 : 0)
                    | ((keyFlags & 0x70 ^ 0x30) > 32 && composer.changedInt(0) ? 1 : zero);
            Object keySlot = composer.nextSlot();
            if (keyInvalid != 0 || keySlot == empty) {
                keySlot = new LazyKeyProvider(state, 0);
                composer.updateSlot(keySlot);
            }
            LazyKeyProvider keyProvider = (LazyKeyProvider) keySlot;
            Direction direction = (Direction) composer.consume(CompositionLocals.LAYOUT_DIRECTION);
            LazyLayoutHost.show(items,
                    scrollable(LazyLayoutHost.boundsModifier(lazyModifier, keyProvider, state.beyondBoundsInfo,
                            reverseLayout, direction, axis, userScrollEnabled, composer,
                            0x200 | reverseBits | dirtyAll & 0x380000).then(state.itemAnimator.modifier), state, axis,
                            userScrollEnabled, reverseLayout, flingBehavior, state.interactionSource, composer),
                    state.prefetchState, measure, composer, 0);
            // Any beyondBoundsItemCount passed in is discarded. The restart block always replays 0
            // after a full composition.
            beyondBoundsItemCount = 0;
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new ScrollableListUpdate(modifier, state, contentPadding, reverseLayout, isVertical,
                    flingBehavior, userScrollEnabled, beyondBoundsItemCount, finalHorizontalAlignment,
                    finalVerticalArrangement, finalVerticalAlignment, finalHorizontalArrangement, content, changed,
                    changed1, defaults);
        }
    }

    public static final void LoginScreen(AccountViewModel account, UiComposer composer, int changed) {
        composer.startGroup(-1474004222);
        // Only account is tracked: if its slot reads "same" (low bits 2) the whole screen may be
        // skipped.
        if ((((changed & 6) == 0 ? (composer.changedRef(account) ? 4 : 2) | changed : changed) & 3) == 2
                && composer.canSkip()) {
            composer.skipGroup();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            composer.startKeyed(1680849226);
            Object tabSlot = composer.nextSlot();
            StatePolicy empty = Remember.Empty;
            StatePolicy policy = StatePolicy.STATE_POLICY;
            if (tabSlot == empty) {
                // The tab index runs 0..2: phone login, email login and registration. Index 0
                // shows the phone fields, and anything else shows email and password.
                tabSlot = ComposeHelpers.rememberState(0, policy);
                composer.updateSlot(tabSlot);
            }
            StateBox selectedTab = (StateBox) tabSlot;
            Object phoneSlot = GroupSlots.cached(1680851595, composer, false);
            if (phoneSlot == empty) {
                phoneSlot = ComposeHelpers.rememberState("", policy);
                composer.updateSlot(phoneSlot);
            }
            StateBox phone = (StateBox) phoneSlot;
            Object codeSlot = GroupSlots.cached(1680853227, composer, false);
            if (codeSlot == empty) {
                codeSlot = ComposeHelpers.rememberState("", policy);
                composer.updateSlot(codeSlot);
            }
            StateBox smsCode = (StateBox) codeSlot;
            Object sendingSlot = GroupSlots.cached(1680854990, composer, false);
            if (sendingSlot == empty) {
                sendingSlot = ComposeHelpers.rememberState(Boolean.FALSE, policy);
                composer.updateSlot(sendingSlot);
            }
            StateBox sendingCode = (StateBox) sendingSlot;
            Object countdownSlot = GroupSlots.cached(1680856778, composer, false);
            if (countdownSlot == empty) {
                countdownSlot = ComposeHelpers.rememberState(0, policy);
                composer.updateSlot(countdownSlot);
            }
            StateBox countdown = (StateBox) countdownSlot;
            Object emailSlot = GroupSlots.cached(1680858315, composer, false);
            if (emailSlot == empty) {
                emailSlot = ComposeHelpers.rememberState("", policy);
                composer.updateSlot(emailSlot);
            }
            StateBox email = (StateBox) emailSlot;
            Object passwordSlot = GroupSlots.cached(1680859979, composer, false);
            if (passwordSlot == empty) {
                passwordSlot = ComposeHelpers.rememberState("", policy);
                composer.updateSlot(passwordSlot);
            }
            StateBox password = (StateBox) passwordSlot;
            Object submittingSlot = GroupSlots.cached(1680861614, composer, false);
            if (submittingSlot == empty) {
                submittingSlot = ComposeHelpers.rememberState(Boolean.FALSE, policy);
                composer.updateSlot(submittingSlot);
            }
            StateBox submitting = (StateBox) submittingSlot;
            Object errorSlot = GroupSlots.cached(1680863286, composer, false);
            if (errorSlot == empty) {
                errorSlot = ComposeHelpers.rememberState(null, policy);
                composer.updateSlot(errorSlot);
            }
            StateBox errorMessage = (StateBox) errorSlot;
            Object agreedSlot = GroupSlots.cached(1680865230, composer, false);
            if (agreedSlot == empty) {
                agreedSlot = ComposeHelpers.rememberState(Boolean.FALSE, policy);
                composer.updateSlot(agreedSlot);
            }
            StateBox agreed = (StateBox) agreedSlot;
            composer.endKeyed(false);
            // The countdown value is the effect key, so the tick effect restarts whenever the
            // countdown changes.
            Integer countdownKey = ((Number) countdown.getValue()).intValue();
            composer.startKeyed(1680869600);
            Object tickSlot = composer.nextSlot();
            if (tickSlot == empty) {
                tickSlot = new CountdownEffect(countdown, null);
                composer.updateSlot(tickSlot);
            }
            EffectBlock tick = (EffectBlock) tickSlot;
            composer.endKeyed(false);
            ComposeHelpers.runEffect(tick, composer, countdownKey);
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            UnitValue unit = UnitValue.INSTANCE;
            composer.startKeyed(1680876042);
            boolean viewChanged = composer.changedRef(view);
            Object viewSlot = composer.nextSlot();
            // The view effect is recreated when the host view changes.
            if (viewChanged || viewSlot == empty) {
                viewSlot = new ViewEffect(0, view);
                composer.updateSlot(viewSlot);
            }
            NavActions viewEffect = (NavActions) viewSlot;
            composer.endKeyed(false);
            ComposeHelpers.attachHandler(unit, viewEffect, composer);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            FillElement fill = androidx.compose.foundation.layout.c_2.b;
            ComposeSource background = androidx.compose.foundation.a_2.b(fill, ThemeColors.background(composer),
                    Paints.RECTANGLE);
            AlignmentAnchor topStart = AlignmentSpec.TOP_START;
            MeasureRule rootPolicy = BoxMeasure.forAlignment(topStart, false);
            int rootKey = composer.compositeKeyHash;
            LocalMap rootLocals = composer.localScope();
            ComposeSource rootModifier = ModifierHelper.materialize(composer, background);
            ComposeUi.Companion.getClass();
            NodeConstructor constructor = ComposeNodeFactories.CONSTRUCTOR;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
            ComposeHelpers.setValue(setPolicy, composer, rootPolicy);
            NodeSetter setLocals = ComposeNodeFactories.SET_LOCALS;
            ComposeHelpers.setValue(setLocals, composer, rootLocals);
            NodeSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), rootKey)) {
                CompositeKeyHelper.updateKey(rootKey, composer, rootKey, setKeyHash);
            }
            NodeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
            ComposeHelpers.setValue(setModifier, composer, rootModifier);
            ComposeSource scrolling = UiWidgets.verticalScroll(
                    ModifierHelper.withInsets(LayoutHelpers.topInsets(fill), new InsetSides(3, 0)),
                    UiWidgets.rememberScroll(composer));
            float horizontalPadding = 28;
            ComposeSource columnModifier = androidx.compose.foundation.layout.a_2.j(scrolling, horizontalPadding, 0.0F,
                    2);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measure(Arrangements.TOP, AlignmentSpec.START, composer,
                    0);
            int columnKey = composer.compositeKeyHash;
            LocalMap columnLocals = composer.localScope();
            ComposeSource columnMaterialized = ModifierHelper.materialize(composer, columnModifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, columnPolicy);
            ComposeHelpers.setValue(setLocals, composer, columnLocals);
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), columnKey)) {
                CompositeKeyHelper.updateKey(columnKey, composer, columnKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, columnMaterialized);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, horizontalPadding));
            VerticalAlignment rowTop = AlignmentSpec.TOP;
            HorizontalArrangement start = Arrangements.START;
            RowMeasurePolicy brandPolicy = RowLayout.measure(start, rowTop, composer, 48);
            int brandKey = composer.compositeKeyHash;
            LocalMap brandLocals = composer.localScope();
            ComposeSource brandMaterialized = ModifierHelper.materialize(composer, emptyModifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, brandPolicy);
            ComposeHelpers.setValue(setLocals, composer, brandLocals);
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), brandKey)) {
                CompositeKeyHelper.updateKey(brandKey, composer, brandKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, brandMaterialized);
            TextLabel.show("\ud83c\udf19", null, 0L, FontSizes.sp(22), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3078, 0, 131062);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.a_2.h(emptyModifier, 4));
            long titleColor = ThemeColors.primary(composer);
            long titleSize = FontSizes.sp(17);
            TextWeight bold = TextWeight.BOLD;
            TextLabel.show("\u6674\u7a7a\u5c4b", null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026);
            composer.endKeyed(true);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 64));
            TextLabel.show("WELCOME", null, ThemeColors.accent(composer), FontSizes.sp(12), null, bold, null,
                    FontSizes.sp(4), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898);
            float gap = 10;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, gap));
            long headlineColor = ThemeColors.primary(composer);
            long headlineSize = FontSizes.sp(34);
            TextWeight heavy = TextWeight.HEAVY;
            TextLabel.show("\u4f60\u7684 AI \u4e50\u56ed\uff0c", null, headlineColor, headlineSize, null, heavy, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            TextLabel.show("\u5f00\u95e8\u4e86.", null, ThemeColors.accent(composer), FontSizes.sp(34), null, heavy,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            float sectionGap = 14;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, sectionGap));
            TextLabel.show("\u5199\u6587\u6848 \u00b7 \u753b\u6d77\u62a5 \u00b7 \u51fa\u811a\u672c \u00b7 \u505a\u89c6\u9891\n\u4e00\u4e2a\u4e50\u56ed\uff0c\u5168\u90e8\u641e\u5b9a",
                    null, ThemeColors.muted(composer), FontSizes.sp(14), null, null, null, 0L, null, null,
                    FontSizes.sp(21), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 40));
            ComposeSource tabsModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F);
            SpacingAnchor anchor = new SpacingAnchor(2, 1);
            SpacedArrangement tabSpacing = new SpacedArrangement(gap, anchor);
            VerticalAlignment centerVertically = AlignmentSpec.CENTER_VERTICALLY;
            RowMeasurePolicy tabsPolicy = RowLayout.measure(tabSpacing, centerVertically, composer, 6);
            int tabsKey = composer.compositeKeyHash;
            LocalMap tabsLocals = composer.localScope();
            ComposeSource tabsMaterialized = ModifierHelper.materialize(composer, tabsModifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, tabsPolicy);
            ComposeHelpers.setValue(setLocals, composer, tabsLocals);
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), tabsKey)) {
                CompositeKeyHelper.updateKey(tabsKey, composer, tabsKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, tabsMaterialized);
            boolean phoneSelected = ((Number) selectedTab.getValue()).intValue() == 0;
            composer.startKeyed(-1438947258);
            Object phoneTabSlot = composer.nextSlot();
            if (phoneTabSlot == empty) {
                // Selecting a tab also receives errorMessage, so it can act on the shown error.
                phoneTabSlot = new TabSelectAction(selectedTab, errorMessage, 0);
                composer.updateSlot(phoneTabSlot);
            }
            ClickAction selectPhone = (ClickAction) phoneTabSlot;
            composer.endKeyed(false);
            TabItem("\u624b\u673a\u53f7\u767b\u5f55", phoneSelected, selectPhone, composer, 390);
            boolean emailSelected = ((Number) selectedTab.getValue()).intValue() == 1;
            composer.startKeyed(-1438944698);
            Object emailTabSlot = composer.nextSlot();
            if (emailTabSlot == empty) {
                emailTabSlot = new TabSelectAction(selectedTab, errorMessage, 1);
                composer.updateSlot(emailTabSlot);
            }
            ClickAction selectEmail = (ClickAction) emailTabSlot;
            composer.endKeyed(false);
            TabItem("\u90ae\u7bb1\u767b\u5f55", emailSelected, selectEmail, composer, 390);
            boolean registerSelected = ((Number) selectedTab.getValue()).intValue() == 2;
            composer.startKeyed(-1438942138);
            Object registerTabSlot = composer.nextSlot();
            if (registerTabSlot == empty) {
                registerTabSlot = new TabSelectAction(selectedTab, errorMessage, 2);
                composer.updateSlot(registerTabSlot);
            }
            ClickAction selectRegister = (ClickAction) registerTabSlot;
            composer.endKeyed(false);
            TabItem("\u90ae\u7bb1\u6ce8\u518c", registerSelected, selectRegister, composer, 390);
            composer.endKeyed(true);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 26));
            if (((Number) selectedTab.getValue()).intValue() == 0) {
                composer.startKeyed(-413847865);
                String phoneValue = (String) phone.getValue();
                composer.startKeyed(-1953008745);
                Object phoneInputSlot = composer.nextSlot();
                if (phoneInputSlot == empty) {
                    phoneInputSlot = new StateSetter(phone, 3);
                    composer.updateSlot(phoneInputSlot);
                }
                NavActions onPhoneChange = (NavActions) phoneInputSlot;
                composer.endKeyed(false);
                // The flags 25008 mark all arguments static or known, and defaults 8 leaves masked
                // as false.
                LabeledTextField(phoneValue, "\u624b\u673a\u53f7", 4, false, onPhoneChange, composer, 25008, 8);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, sectionGap));
                ComposeSource codeRowModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F);
                RowMeasurePolicy codeRowPolicy = RowLayout.measure(start, rowTop, composer, 48);
                int codeRowKey = composer.compositeKeyHash;
                LocalMap codeRowLocals = composer.localScope();
                ComposeSource codeRowMaterialized = ModifierHelper.materialize(composer, codeRowModifier);
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.setValue(setPolicy, composer, codeRowPolicy);
                ComposeHelpers.setValue(setLocals, composer, codeRowLocals);
                if (composer.inserting || !Checks.areEqual(composer.nextSlot(), codeRowKey)) {
                    CompositeKeyHelper.updateKey(codeRowKey, composer, codeRowKey, setKeyHash);
                }
                ComposeHelpers.setValue(setModifier, composer, codeRowMaterialized);
                ComposeSource weighted = WeightModifiers.fill();
                MeasureRule codeBoxPolicy = BoxMeasure.forAlignment(topStart, false);
                int codeBoxKey = composer.compositeKeyHash;
                LocalMap codeBoxLocals = composer.localScope();
                ComposeSource codeBoxMaterialized = ModifierHelper.materialize(composer, weighted);
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.setValue(setPolicy, composer, codeBoxPolicy);
                ComposeHelpers.setValue(setLocals, composer, codeBoxLocals);
                if (composer.inserting || !Checks.areEqual(composer.nextSlot(), codeBoxKey)) {
                    CompositeKeyHelper.updateKey(codeBoxKey, composer, codeBoxKey, setKeyHash);
                }
                ComposeHelpers.setValue(setModifier, composer, codeBoxMaterialized);
                String codeValue = (String) smsCode.getValue();
                composer.startKeyed(514365014);
                Object codeInputSlot = composer.nextSlot();
                if (codeInputSlot == empty) {
                    codeInputSlot = new StateSetter(smsCode, 4);
                    composer.updateSlot(codeInputSlot);
                }
                NavActions onCodeChange = (NavActions) codeInputSlot;
                composer.endKeyed(false);
                LabeledTextField(codeValue, "\u77ed\u4fe1\u9a8c\u8bc1\u7801", 8, false, onCodeChange, composer, 25008,
                        8);
                composer.endKeyed(true);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.a_2.h(emptyModifier, 6));
                // The send button is enabled only when the countdown is zero and no send is in
                // flight.
                boolean canSend = ((Number) countdown.getValue()).intValue() == 0
                        && !(Boolean) sendingCode.getValue();
                ShapeHolder sendShape = CornerShapes.rounded(16);
                PaddingSpec sendPadding = ButtonStyles.contentPadding;
                ButtonColors sendColors = ButtonStyles.colors(ThemeColors.accent(composer),
                        ColorValues.withAlpha(0.45F, ThemeColors.accent(composer)), composer, 10);
                ComposeSource sendModifier = androidx.compose.foundation.layout.c_2.d(emptyModifier, 56);
                composer.startKeyed(-1438906977);
                // The send action captures context and account. It is rebuilt when either
                // reference changes, and otherwise the remembered instance with the same state
                // holders is kept.
                boolean sendInvalid = composer.changedRef(context) | composer.changedRef(account);
                Object sendSlot = composer.nextSlot();
                if (sendInvalid || sendSlot == empty) {
                    SendCodeAction send = new SendCodeAction(context, account, countdown, sendingCode, errorMessage,
                            agreed, phone, smsCode);
                    composer.updateSlot(send);
                    sendSlot = send;
                }
                ClickAction onSend = (ClickAction) sendSlot;
                composer.endKeyed(false);
                Buttons.button(onSend, sendModifier, canSend, sendShape, sendColors, null, null, null, null,
                        LambdaFactory.create(-1357269907, new ButtonLabel(sendingCode, countdown, 0), composer),
                        composer, 805306416, 480);
                composer.endKeyed(true);
                composer.endKeyed(false);
            } else {
                composer.startKeyed(-410733915);
                String emailValue = (String) email.getValue();
                composer.startKeyed(-1952905800);
                Object emailInputSlot = composer.nextSlot();
                if (emailInputSlot == empty) {
                    emailInputSlot = new StateSetter(email, 1);
                    composer.updateSlot(emailInputSlot);
                }
                NavActions onEmailChange = (NavActions) emailInputSlot;
                composer.endKeyed(false);
                LabeledTextField(emailValue, "\u90ae\u7bb1", 6, false, onEmailChange, composer, 25008, 8);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, sectionGap));
                String passwordValue = (String) password.getValue();
                composer.startKeyed(-1952896645);
                Object passwordInputSlot = composer.nextSlot();
                if (passwordInputSlot == empty) {
                    passwordInputSlot = new StateSetter(password, 2);
                    composer.updateSlot(passwordInputSlot);
                }
                NavActions onPasswordChange = (NavActions) passwordInputSlot;
                composer.endKeyed(false);
                // The password field is the only masked input. Defaults 0 means the passed true is
                // used.
                LabeledTextField(passwordValue, "\u5bc6\u7801", 7, true, onPasswordChange, composer, 28080, 0);
                composer.endKeyed(false);
            }
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, gap));
            String error = (String) errorMessage.getValue();
            composer.startKeyed(-1952893495);
            if (error != null) {
                TextLabel.show(error, null, ThemeColors.error(composer), FontSizes.sp(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 6));
            }
            composer.endKeyed(false);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, gap));
            boolean canSubmit = !(Boolean) submitting.getValue();
            ComposeSource submitModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F), 54);
            ShapeHolder submitShape = CornerShapes.rounded(27);
            PaddingSpec submitPadding = ButtonStyles.contentPadding;
            ButtonColors submitColors = ButtonStyles.colors(ThemeColors.primary(composer),
                    ColorValues.withAlpha(0.45F, ThemeColors.primary(composer)), composer, 10);
            composer.startKeyed(-1952883647);
            boolean submitInvalid = composer.changedRef(context) | composer.changedRef(account);
            Object submitSlot = composer.nextSlot();
            // The submit action captures every input state plus agreed and selectedTab, so it can
            // read whichever tab's fields are active.
            if (submitInvalid || submitSlot == empty) {
                SubmitAction submit = new SubmitAction(context, account, submitting, errorMessage, agreed,
                        selectedTab, phone, smsCode, email, password);
                composer.updateSlot(submit);
                submitSlot = submit;
            }
            ClickAction onSubmit = (ClickAction) submitSlot;
            composer.endKeyed(false);
            Buttons.button(onSubmit, submitModifier, canSubmit, submitShape, submitColors, null, null, null, null,
                    LambdaFactory.create(-2135549202, new ButtonLabel(submitting, selectedTab, 1), composer),
                    composer, 805306416, 480);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 22));
            float bottomGap = 24;
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, bottomGap));
            composer.startKeyed(-1952782000);
            AnnotatedBuilder builder = new AnnotatedBuilder();
            builder.append("\u5df2\u9605\u8bfb\u5e76\u540c\u610f");
            builder.pushTag("https://app.example/terms");
            long termsColor = ThemeColors.accent(composer);
            Decoration underline = Decoration.UNDERLINE;
            // pushStyle returns an index. popTo in the finally block closes the style even if
            // append throws, and pop then closes the tag pushed before it.
            int termsStyle = builder.pushStyle(new SpanFormat(termsColor, 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, underline, null, 61438));
            try {
                builder.append("\u300a\u7528\u6237\u534f\u8bae\u300b");
            } finally {
                builder.popTo(termsStyle);
            }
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
            AnnotatedText agreement = builder.build();
            composer.endKeyed(false);
            ComposeSource termsRowModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0F);
            RowMeasurePolicy termsRowPolicy = RowLayout.measure(start, centerVertically, composer, 48);
            int termsRowKey = composer.compositeKeyHash;
            LocalMap termsRowLocals = composer.localScope();
            ComposeSource termsRowMaterialized = ModifierHelper.materialize(composer, termsRowModifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, termsRowPolicy);
            ComposeHelpers.setValue(setLocals, composer, termsRowLocals);
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), termsRowKey)) {
                CompositeKeyHelper.updateKey(termsRowKey, composer, termsRowKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, termsRowMaterialized);
            ComposeSource checkboxSize = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.a_2.k(emptyModifier, 0.0F, 1, 0.0F, 0.0F, 13), 18);
            long outline = ThemeColors.muted(composer);
            ShapeHolder circle = CornerShapes.CIRCLE;
            SolidBrush brush = new SolidBrush(outline);
            ComposeSource bordered = checkboxSize.then(new BorderModifierNodeElement((float) 1.5, brush, circle));
            composer.startKeyed(-1438663336);
            // The circle is filled with the accent colour only while agreed is true, and is
            // transparent otherwise.
            long fillColor = readFlag(agreed) ? ThemeColors.accent(composer) : ColorValues.CLEAR;
            composer.endKeyed(false);
            ComposeSource filled = androidx.compose.foundation.a_2.b(bordered, fillColor, circle);
            composer.startKeyed(-1438658531);
            Object toggleSlot = composer.nextSlot();
            if (toggleSlot == empty) {
                toggleSlot = new FlagToggle(agreed, 0);
                composer.updateSlot(toggleSlot);
            }
            ClickAction toggleAgreed = (ClickAction) toggleSlot;
            composer.endKeyed(false);
            ComposeSource checkbox = androidx.compose.foundation.a_2.e(filled, false, null, toggleAgreed, 7);
            MeasureRule checkPolicy = BoxMeasure.forAlignment(AlignmentSpec.CENTER, false);
            int checkKey = composer.compositeKeyHash;
            LocalMap checkLocals = composer.localScope();
            ComposeSource checkMaterialized = ModifierHelper.materialize(composer, checkbox);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(setPolicy, composer, checkPolicy);
            ComposeHelpers.setValue(setLocals, composer, checkLocals);
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), checkKey)) {
                CompositeKeyHelper.updateKey(checkKey, composer, checkKey, setKeyHash);
            }
            ComposeHelpers.setValue(setModifier, composer, checkMaterialized);
            composer.startKeyed(514624498);
            if ((Boolean) agreed.getValue()) {
                TextLabel.show("\u2713", null, ColorValues.LIGHT, FontSizes.sp(11), null, bold, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            }
            composer.endKeyed(false);
            composer.endKeyed(true);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.a_2.h(emptyModifier, 6));
            TextStyleSpec termsTextStyle = new TextStyleSpec(ThemeColors.muted(composer), FontSizes.sp(11), null, 0L,
                    0, FontSizes.sp(16), 16646140);
            ComposeSource termsWeight = WeightModifiers.fill();
            composer.startKeyed(-1438636387);
            // The link handler is rebuilt when the annotated text or context changes.
            boolean linkInvalid = composer.changed(agreement) | composer.changedRef(context);
            Object linkSlot = composer.nextSlot();
            if (linkInvalid || linkSlot == empty) {
                linkSlot = new LinkClickAction(agreement, context, agreed, 0);
                composer.updateSlot(linkSlot);
            }
            NavActions onLinkClick = (NavActions) linkSlot;
            composer.endKeyed(false);
            LinkText.show(agreement, termsWeight, termsTextStyle, false, 0, 0, null, onLinkClick, composer, 0);
            composer.endKeyed(true);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, bottomGap));
            composer.endKeyed(true);
            composer.closeNode();
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.setBlock(new ScreenUpdate(account, changed, 1));
        }
    }

    /**
     * Throws if the state holds null, because the value is unboxed to boolean.
     */
    public static final boolean readFlag(StateBox flagState) {
        return (Boolean) flagState.getValue();
    }

    public static final void TabItem(String text, boolean selected, ClickAction onClick, UiComposer composer,
            int changed) {
        composer.startGroup(752284673);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBool(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedRef(onClick) ? 256 : 128;
        }
        // Three slots are tracked, and 0x93 / 146 is their all-"same" pattern.
        if ((dirty & 0x93) == 146 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            long background;
            // Each colour choice opens a differently keyed group per branch, so switching selected
            // replaces the group instead of reusing slots.
            if (selected) {
                composer.startKeyed(1006741097);
                background = ThemeColors.primary(composer);
            } else {
                composer.startKeyed(1006741543);
                background = ThemeColors.surface(composer);
            }
            composer.endKeyed(false);
            long textColor;
            if (selected) {
                composer.startKeyed(1006742630);
                textColor = ThemeColors.onPrimary(composer);
            } else {
                composer.startKeyed(1006742990);
                textColor = ThemeColors.muted(composer);
            }
            composer.endKeyed(false);
            ComposeSource clickable = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.a_2.e(EmptyModifier.INSTANCE, false, null, onClick, 7), background,
                    CornerShapes.circle());
            float borderWidth = 1;
            long borderColor;
            if (selected) {
                composer.startKeyed(1006748905);
                borderColor = ThemeColors.primary(composer);
            } else {
                composer.startKeyed(1006749353);
                borderColor = ThemeColors.outline(composer);
            }
            composer.endKeyed(false);
            ShapeHolder shape = CornerShapes.circle();
            SolidBrush brush = new SolidBrush(borderColor);
            ComposeSource padded = androidx.compose.foundation.layout.a_2.i(
                    clickable.then(new BorderModifierNodeElement(borderWidth, brush, shape)), 16, 12);
            MeasureRule policy = BoxMeasure.forAlignment(AlignmentSpec.CENTER, false);
            int keyHash = composer.compositeKeyHash;
            LocalMap locals = composer.localScope();
            ComposeSource materialized = ModifierHelper.materialize(composer, padded);
            ComposeUi.Companion.getClass();
            NodeConstructor constructor = ComposeNodeFactories.CONSTRUCTOR;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(ComposeNodeFactories.SET_MEASURE_POLICY, composer, policy);
            ComposeHelpers.setValue(ComposeNodeFactories.SET_LOCALS, composer, locals);
            NodeSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            if (composer.inserting || !Checks.areEqual(composer.nextSlot(), keyHash)) {
                CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeHelpers.setValue(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
            TextLabel.show(text, null, textColor, FontSizes.sp(14), null,
                    selected ? TextWeight.BOLD : TextWeight.NORMAL, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0xc00, 0, 131026);
            composer.endKeyed(true);
        }
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new TabItemUpdate(text, selected, onClick, changed, 1);
        }
    }

    /** Offset that brings a span [start, end) into a viewport of the given size. */
    public static final int calculateScrollOffset(boolean textAlign, int scrollValue, int viewportSize,
            int textContent) {
        int result = 0;
        // When the viewport is at least as large as the content, textAlign true yields 0.
        // Otherwise the result is textContent - viewportSize, which is zero or negative: viewport
        // 100 and content 80 give -20.
        if (viewportSize < textContent) {
            // The two branches mirror each other by swapping which test is applied for each
            // textAlign value. Each branch returns either scrollValue itself or scrollValue -
            // viewportSize.
            if (!textAlign ? viewportSize <= scrollValue : textContent - viewportSize > scrollValue) {
                if (textAlign) {
                    return scrollValue;
                }
                scrollValue -= viewportSize;
                return scrollValue;
            }
            if (textAlign ? viewportSize <= scrollValue : textContent - viewportSize > scrollValue) {
                if (!textAlign) {
                    return scrollValue;
                }
                scrollValue -= viewportSize;
                return scrollValue;
            }
            // When neither test matched, textAlign false yields 0 and textAlign true falls through
            // to textContent - viewportSize.
            if (!textAlign) {
                return result;
            }
        } else if (textAlign) {
            return result;
        }
        result = textContent - viewportSize;
        return result;
    }

    /**
     * The flag starts false, and the watcher effect is keyed on host, so a new host restarts
     * watching while the same flag state is kept.
     */
    public static final StateBox rememberFlag(FetchSource host, UiComposer composer) {
        Object flagSlot = composer.nextSlot();
        StatePolicy empty = Remember.Empty;
        if (flagSlot == empty) {
            flagSlot = ComposeHelpers.rememberState(Boolean.FALSE, StatePolicy.STATE_POLICY);
            composer.updateSlot(flagSlot);
        }
        StateBox flag = (StateBox) flagSlot;
        Object watcherSlot = composer.nextSlot();
        if (watcherSlot == empty) {
            watcherSlot = new InteractionWatcher(host, flag, null);
            composer.updateSlot(watcherSlot);
        }
        ComposeHelpers.runEffect((EffectBlock) watcherSlot, composer, host);
        return flag;
    }

    /**
     * Event policy instead of the structural policy used elsewhere, so writes of the same Unit
     * value are not dropped as equal.
     */
    public static StateBox createDefaultState() {
        return ComposeHelpers.rememberState(UnitValue.INSTANCE, StatePolicy.EVENT_POLICY);
    }

    public static final ComposeSource scrollable(ComposeSource modifier, ScrollTarget state, ScrollAxis orientation,
            boolean enabled, boolean reverseScrolling, ScrollConfig flingBehavior, FetchSource interactionSource,
            UiComposer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        OverscrollSettings settings = (OverscrollSettings) composer.consume(OverscrollLocals.SETTINGS);
        OverscrollHandler overscrollEffect;
        // With no overscroll settings provided, a shared no-op handler is used and nothing is
        // remembered. The empty keyed group still keeps both branches' slot layout distinct.
        if (settings != null) {
            composer.startKeyed(1586021609);
            boolean invalid = composer.changed(context) | composer.changed(settings);
            Object slot = composer.nextSlot();
            // The edge-glow handler is rebuilt whenever the context or the settings change.
            // Otherwise it keeps the instance stored in the slot.
            if (invalid || slot == Remember.Empty) {
                slot = new EdgeGlowHandler(context, settings);
                composer.updateSlot(slot);
            }
            overscrollEffect = (EdgeGlowHandler) slot;
            composer.endKeyed(false);
        } else {
            composer.startKeyed(1586120933);
            composer.endKeyed(false);
            overscrollEffect = NoOverscroll.INSTANCE;
        }
        ScrollAxis vertical = ScrollAxis.Vertical;
        // Horizontal scrolling under right-to-left layout passes reverseScrolling through as
        // given. Every other case passes it inverted, so vertical with reverseScrolling false
        // hands true to the gesture modifier.
        return androidx.compose.foundation.gestures.a_2.b(
                modifier.then(orientation == vertical ? ClipModifiers.VERTICAL : ClipModifiers.HORIZONTAL)
                        .then(overscrollEffect.modifier()),
                state, orientation, overscrollEffect, enabled,
                (Direction) composer.consume(CompositionLocals.LAYOUT_DIRECTION) == Direction.Rtl
                        && orientation != vertical ? reverseScrolling : !reverseScrolling,
                flingBehavior, interactionSource, null);
    }

    /**
     * Each dimension shrinks by amount and is floored at zero. A 100x50 size shrunk by 60 becomes
     * 40x0, never negative.
     */
    public static final long shrinkSize(float amount, long size) {
        return Packing.pack(Math.max(0.0F, SizeMath.width(size) - amount),
                Math.max(0.0F, SizeMath.height(size) - amount));
    }

    public abstract boolean onKeyEvent(InputKey event);

    public abstract Object onEvent(InputKey event);

    public abstract void reset();
}
