/*
 * Draws one of four kinds of settings section with Jetpack Compose. The section number is fixed at
 * construction and picks the section. The Compose runtime calls invoke with a Composer and change
 * flags. Each branch either skips when nothing changed, or opens a column node, fills it with rows
 * of text labels, dividers and spacers, and closes every node it opened in reverse order. Click
 * handlers, a coroutine scope and a busy flag live in the composer's remembered slots so they
 * survive recomposition. Those slots are read positionally, so every pass must read them in the
 * same order. The cache branch also walks the cache directory to total file sizes each time it
 * composes.
 */
package app.account2;

import androidx.compose.ui.unit.TextUnitKt;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.internal.Intrinsics;
import app.main.UiActions;

import kotlin.Unit;

import com.garlerix.acc.data.ApiKt;

import kotlinx.coroutines.CoroutineScope;

import files.FileWalk;

import filters.FileFilters;

import font.FontWeights;

import functions.ClickAction;
import functions.TwoArgFunction;

import androidx.compose.ui.graphics.ColorKt;

import image.ImageLoadRequest;
import image.ImageLoadRequestBuilder;

import imagecompose.RemoteImage;

import app.util.CompositeKeyHelper;

import layout.Arrangements;
import layout.ColumnLayout;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.RowLayout;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import layout.RowWeight;
import layout.Spacers;

import material.Dividers;

import kotlin.jvm.functions.Function0;
import app.nodes.ComposeNodeFactories;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import androidx.compose.runtime.SnapshotStateKt;
import runtime.EmptyKey;
import androidx.compose.runtime.MutableState;
import runtime.Remember;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import sequences.FilteredSequence;

import shapes.Corners;

import app.text.TextLabel;

import theme.ThemeColors;

import ui.Alignments;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.draw.ClipKt;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A composable body picked by section: 0 draws the support e-mail row, 1 the invite poster with
 * save and share, 2 the cache size and clear-cache rows, and any other value the privacy, terms,
 * version and record-number rows. Every branch returns Unit.INSTANCE whether it draws or
 * skips.
 */
public final class SettingsPanel implements TwoArgFunction {
    /**
     * Picks the branch in invoke. 0, 1 and 2 each have their own case. Every other value, negative
     * ones included, falls to the default rows; for example, section 7 draws privacy, terms,
     * version and record rows.
     */
    public final int section;
    /**
     * Feeds the remembered click handlers of sections 0, 2 and default, the save and share
     * launchers of section 1, and the cache directory lookup of section 2. When the composer
     * reports it changed, those remembered handlers are rebuilt on that pass.
     */
    public final Context context;

    /**
     * Stores both arguments as given. The fields are final, so one instance always draws the same
     * branch with the same context.
     */
    public SettingsPanel(Context context, int section) {
        this.section = section;
        this.context = context;
    }

    /**
     * Casts the first argument to Composer and the second to Number. Each branch repeats the same
     * skip test on the low two bits of the flags. If the flags say nothing changed and the
     * composer is skipping, the branch jumps past its group; otherwise it emits its full node
     * tree.
     */
    @Override
    public final Object invoke(Object composerObject, Object flags) {
        // Each case builds its own local copies of the node factory and setters, so no state is
        // shared between branches beyond the two fields.
        switch (this.section) {
            case 0:
                // Customer-service e-mail row
                {
                    Composer composer = (Composer) composerObject;
                    // Skips only when both tests hold. For example, flags 6 gives 6 & 3 = 2, so it
                    // skips if getSkipping() is also true. Flags 3 or 0 give 3 or 0, so the column
                    // is always drawn again.
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        // Leaves the nodes and remembered slots from the previous pass in place.
                        // Nothing in the else branch runs, so handlers are neither rebuilt nor
                        // replaced.
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = Modifier.Companion;
                        // Builds the column policy: children stack from the top and align to the
                        // start edge.
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        // Captures the compound key hash and current locals before startNode. They
                        // describe the position where the node is being emitted, and the setters
                        // below push them onto that node.
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        // Resolves any composed parts of the modifier against the composer at this
                        // position, so the node receives a plain modifier chain.
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 nodeFactory = ComposeNodeFactories.CONSTRUCTOR;
                        // Every startNode must be matched by an endNode in the same order. If they
                        // mismatch, the composer's slot table goes out of step and later groups
                        // read the wrong slots.
                        composer.startNode();
                        // A node is created from the factory only while inserting, on the first
                        // composition of this spot. On later passes useNode reuses the existing
                        // node, so only its properties are updated.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                        ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocals = ComposeNodeFactories.SET_LOCALS;
                        ComposeHelpers.set(setLocals, composer, columnLocals);
                        Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                        // Rewrites the key hash when inserting, or when the stored value no longer
                        // equals the current hash; a node whose hash is unchanged is left alone.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            CompositeKeyHelper.updateKey(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
                        ComposeHelpers.set(setModifier, composer, columnModifier);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                        // Wraps the remembered click handler in its own replace group with a fixed
                        // key. This keeps its slot at a stable position whether or not it is
                        // rebuilt; the group ends right after the handler is read.
                        composer.startReplaceGroup(1137269389);
                        Context currentContext = context;
                        // Calls changed() on the context before reading the slot. A new context
                        // gives a new handler on the same pass.
                        boolean contextChanged = composer.changed(currentContext);
                        Object cached = composer.rememberedValue();
                        // Remember.empty marks a slot that has never been written. The handler is
                        // built on first composition and whenever the context differs from the one
                        // seen last time.
                        if (contextChanged || cached == Remember.empty) {
                            // Passes the row selector 1 with the context. The other rows use
                            // selectors 2 to 5, so each row gets its own UiActions instance.
                            cached = new UiActions(currentContext, 1);
                            composer.updateRememberedValue(cached);
                        }
                        ClickAction onClick = (ClickAction) cached;
                        composer.endReplaceGroup();
                        // Applies clickable to the full-width modifier before padding. The tap
                        // target therefore covers the whole row, including its 14 and 12 padding,
                        // not just the text.
                        Modifier rowModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.clickable(fullWidth,
                                false, null, onClick, 7), 14, 12);
                        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        // The row repeats the same open-node sequence as the column. It captures
                        // the key hash and locals again because the position is now inside the
                        // column.
                        Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, rowPolicy);
                        ComposeHelpers.set(setLocals, composer, rowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            CompositeKeyHelper.updateKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        ComposeHelpers.set(setModifier, composer, materializedRow);
                        // First label at 15 sp with default colour. It is followed by a 10-wide
                        // spacer and then accent-coloured 13 sp text. The row centres them
                        // vertically.
                        TextLabel.show("\ud83d\udce7", null, 0L, TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 3078, 0, 131062);
                        Spacers.place(composer, androidx.compose.foundation.layout.SizeKtBridge.width(modifier, 10));
                        long emailSize = TextUnitKt.getSp(13);
                        TextLabel.show("\u590d\u5236\u5ba2\u670d\u90ae\u7bb1\uff08support@mail.example\uff09", null,
                                ThemeColors.accent(composer), emailSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                3078, 0, 131058);
                        // Closes the row first and then the column, the reverse of the order they
                        // were opened.
                        composer.endNode();
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                // Invite poster with save and share actions
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = Modifier.Companion;
                        // Pads the whole column by 14. Its children are centred horizontally, so
                        // the narrower poster and the button row sit in the middle.
                        Modifier padded = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, 14);
                        Alignment.Horizontal centerHorizontally = Alignments.centerHorizontally;
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composer, 48);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 nodeFactory = ComposeNodeFactories.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                        ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocals = ComposeNodeFactories.SET_LOCALS;
                        ComposeHelpers.set(setLocals, composer, columnLocals);
                        Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            CompositeKeyHelper.updateKey(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
                        ComposeHelpers.set(setModifier, composer, columnModifier);
                        // Builds the image request from the context taken from composition locals,
                        // not from the context field.
                        ImageLoadRequestBuilder requestBuilder = new ImageLoadRequestBuilder((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                        // Sets the request data to the URL that ApiKt.authedFileUrl returns for
                        // the poster path. configure() runs before build(), so whatever it adds
                        // ends up in the built request.
                        requestBuilder.data = ApiKt.authedFileUrl("/api/invite/poster");
                        requestBuilder.configure();
                        ImageLoadRequest request = requestBuilder.build();
                        // Limits the poster to 70 percent of the available width and clips it to
                        // rounded corners of radius 10. The same 10 is then reused as the spacer
                        // height below it.
                        Modifier posterWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 0.7F);
                        float cornerRadius = 10;
                        RemoteImage.render(request, "\u9080\u8bf7\u6d77\u62a5", ClipKt.clip(posterWidth, Corners.rounded(cornerRadius)), null, null, composer, 48, 4088);
                        Spacers.place(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, cornerRadius));
                        // Remembers the coroutine scope once, with no key. Recompositions keep the
                        // same scope, and clicks launched from it are not tied to one pass.
                        Object cachedScope = composer.rememberedValue();
                        Object empty = Remember.empty;
                        if (cachedScope == empty) {
                            CoroutineScope newScope = ComposeHelpers.createScope(composer);
                            // Stores the scope inside a CompositionScopedCoroutineScopeCanceller.
                            // The Compose runtime uses that holder to cancel the scope when this
                            // part of the composition is removed, which also cancels work still
                            // running in it.
                            CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(newScope);
                            composer.updateRememberedValue(holder);
                            cachedScope = holder;
                        }
                        CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) cachedScope).getCoroutineScope();
                        // The busy flag has its own replace group and is created only when the
                        // slot is empty. It starts as false and is never recreated on later
                        // passes.
                        composer.startReplaceGroup(-1395762310);
                        Object cachedBusy = composer.rememberedValue();
                        if (cachedBusy == empty) {
                            cachedBusy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, EmptyKey.defaultPolicy);
                            composer.updateRememberedValue(cachedBusy);
                        }
                        // Reading busy.getValue() during composition subscribes this scope to the
                        // state, so any change to the flag triggers a recomposition that redraws
                        // both labels.
                        MutableState busy = (MutableState) cachedBusy;
                        composer.endReplaceGroup();
                        // Lays out the save and share actions side by side with 24 between them,
                        // aligned to the top.
                        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(24), Alignments.top, composer, 6);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, rowPolicy);
                        ComposeHelpers.set(setLocals, composer, rowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            CompositeKeyHelper.updateKey(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        ComposeHelpers.set(setModifier, composer, rowModifier);
                        // Swaps the save label for a different text while busy is true. The share
                        // label below keeps its text in both states.
                        String saveLabel = ((Boolean) busy.getValue()).booleanValue() ? "\u5904\u7406\u4e2d\u2026"
                                : "\u2b07 \u4fdd\u5b58\u76f8\u518c";
                        long saveColor = ThemeColors.accent(composer);
                        long saveSize = TextUnitKt.getSp(13);
                        FontWeight weight = FontWeights.semiBold;
                        // Both actions derive their enabled flag from the same busy value. While
                        // it is true, neither clickable is enabled.
                        boolean saveEnabled = !(Boolean) busy.getValue();
                        composer.startReplaceGroup(-990019953);
                        boolean scopeChanged = composer.changed(scope);
                        Context currentContext = context;
                        // Uses the non-short-circuit |, so changed() runs for both scope and
                        // context on every pass. changed() uses a composer slot, and skipping the
                        // second call would shift the slots read later.
                        boolean saveChanged = scopeChanged | composer.changed(currentContext);
                        Object cachedSave = composer.rememberedValue();
                        if (saveChanged || cachedSave == empty) {
                            // Captures the scope, the shared busy state and the context, with mode
                            // 0 for save. Share uses the same captures with mode 1.
                            cachedSave = new LoadingLauncher(scope, busy, currentContext, 0);
                            composer.updateRememberedValue(cachedSave);
                        }
                        ClickAction onSave = (ClickAction) cachedSave;
                        composer.endReplaceGroup();
                        // The label itself carries the clickable modifier, with no padding, so the
                        // tap target is the label's own bounds.
                        TextLabel.show(saveLabel, androidx.compose.foundation.BackgroundKtBridge.clickable(modifier, saveEnabled, null, onSave, 6), saveColor, saveSize, null, weight, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
                        long shareColor = ThemeColors.accent(composer);
                        long shareSize = TextUnitKt.getSp(13);
                        boolean shareEnabled = !(Boolean) busy.getValue();
                        composer.startReplaceGroup(-989995312);
                        // Same rule as for save: both changed() calls always run, in the same
                        // order, before the remembered slot is read.
                        boolean shareChanged = composer.changed(scope) | composer.changed(currentContext);
                        Object cachedShare = composer.rememberedValue();
                        if (shareChanged || cachedShare == empty) {
                            cachedShare = new LoadingLauncher(scope, busy, currentContext, 1);
                            composer.updateRememberedValue(cachedShare);
                        }
                        ClickAction onShare = (ClickAction) cachedShare;
                        composer.endReplaceGroup();
                        // Share label in the same accent colour, size and semi-bold weight as
                        // save. Its enabled flag is read from busy separately but yields the same
                        // value on a given pass.
                        TextLabel.show("\u2197 \u5206\u4eab", androidx.compose.foundation.BackgroundKtBridge.clickable(modifier, shareEnabled, null, onShare, 6), shareColor, shareSize,
                                null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
                        // Closes only the row. The spacer of height 4 and the hint that follow
                        // belong to the outer column, so they appear below both actions.
                        composer.endNode();
                        Spacers.place(composer, androidx.compose.foundation.layout.SizeKtBridge.height(modifier, 4));
                        long hintSize = TextUnitKt.getSp(12);
                        // Hint line at 12 sp in the theme's secondary colour, centred like the
                        // rest of the column.
                        TextLabel.show("\u5206\u4eab\u6d77\u62a5\u7ed9\u597d\u53cb\uff0c\u626b\u7801\u5373\u8fbe", null,
                                ThemeColors.secondary(composer), hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                3078, 0, 131058);
                        // Closes the column opened at the start of this case.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                // Cache size and clear-cache rows
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = Modifier.Companion;
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 nodeFactory = ComposeNodeFactories.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                        ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocals = ComposeNodeFactories.SET_LOCALS;
                        ComposeHelpers.set(setLocals, composer, columnLocals);
                        Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            CompositeKeyHelper.updateKey(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
                        ComposeHelpers.set(setModifier, composer, columnModifier);
                        Alignment.Vertical centerVertically = Alignments.centerVertically;
                        // Both rows of this section reuse one pair of padding values, 14 and 12.
                        // The size row applies them directly, and the clear row applies them after
                        // its clickable.
                        float horizontalPadding = 14;
                        float verticalPadding = 12;
                        // The size row has padding but no clickable, so only the clear row below
                        // responds to taps.
                        Modifier sizeRowPadding = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, horizontalPadding, verticalPadding);
                        RowMeasurePolicy sizeRowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int sizeRowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap sizeRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier sizeRowModifier = ComposedModifierKt.materializeModifier(composer, sizeRowPadding);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, sizeRowPolicy);
                        ComposeHelpers.set(setLocals, composer, sizeRowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), sizeRowKeyHash)) {
                            CompositeKeyHelper.updateKey(sizeRowKeyHash, composer, sizeRowKeyHash, setKeyHash);
                        }
                        ComposeHelpers.set(setModifier, composer, sizeRowModifier);
                        long labelSize = TextUnitKt.getSp(14);
                        // The label takes the row's fill weight, which pushes the size text to the
                        // far end of the row.
                        TextLabel.show("\u7f13\u5b58\u5360\u7528", RowWeight.fill(), 0L, labelSize, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131060);
                        Context currentContext = context;
                        // Reads the cache directory from the context field on every pass of this
                        // branch. The size below is recomputed each time this column composes, not
                        // remembered.
                        File cacheDir = currentContext.getCacheDir();
                        // Sum the sizes of all files under the cache directory
                        FileWalk walk = new FileWalk(cacheDir);
                        FileFilters fileFilter = new FileFilters(5);
                        // Only entries that pass the filter come out of the iterator, and each one
                        // is cast to File before its length is read.
                        Iterator iterator = new FilteredSequence(walk, true, fileFilter).iterator();
                        // The total is a long, so it can pass two gigabytes without overflowing,
                        // as an int would.
                        long totalBytes = 0L;
                        while (iterator.hasNext()) {
                            File file = (File) iterator.next();
                            // java.io.File.length() returns 0 for a path that no longer exists. A
                            // file removed during the walk therefore adds nothing instead of
                            // failing.
                            totalBytes += file.length();
                        }
                        // Divides by 1048576 (1.048576E06 written as a double) for megabytes and
                        // by 1024 for kilobytes. For example, 1572864 bytes becomes "1.5 MB", 1536
                        // bytes is 1.5 KB and prints as "2 KB" with %.0f, 1023 bytes prints "1023
                        // B", and an empty directory prints "0 B". String.format uses the default
                        // locale, so the decimal mark can differ between devices.
                        String sizeText = totalBytes >= 1048576L
                                ? String.format("%.1f MB",
                                Arrays.copyOf(new Object[]{Double.valueOf(totalBytes / 1.048576E06)}, 1))
                                : totalBytes >= 1024L
                                ? String.format("%.0f KB", Arrays.copyOf(new Object[]{Double.valueOf(totalBytes / 1024.0)}, 1))
                                : totalBytes + " B";
                        long sizeTextSize = TextUnitKt.getSp(13);
                        // The size text uses the secondary theme colour at 13 sp, after the label
                        // at 14 sp.
                        TextLabel.show(sizeText, null, ThemeColors.secondary(composer), sizeTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3072, 0, 131058);
                        // Closes the size row before the divider, so the divider spans the column
                        // between the two rows.
                        composer.endNode();
                        Dividers.draw(0, composer);
                        Modifier clearWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                        // The clear handler is remembered in its own replace group with selector
                        // 2. It is rebuilt only when the context changes or the slot is empty.
                        composer.startReplaceGroup(-1903154520);
                        boolean contextChanged = composer.changed(currentContext);
                        Object cached = composer.rememberedValue();
                        if (contextChanged || cached == Remember.empty) {
                            cached = new UiActions(currentContext, 2);
                            composer.updateRememberedValue(cached);
                        }
                        ClickAction onClear = (ClickAction) cached;
                        composer.endReplaceGroup();
                        // Clickable before padding again, so the whole full-width clear row,
                        // padding included, is the tap target.
                        Modifier clearModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.clickable(clearWidth,
                                false, null, onClear, 7), horizontalPadding, verticalPadding);
                        RowMeasurePolicy clearRowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int clearRowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap clearRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier clearRowModifier = ComposedModifierKt.materializeModifier(composer, clearModifier);
                        // Takes the same constructor factory as the column into a new local. The
                        // clear row's node is created the same way as the others.
                        Function0 clearRowFactory = ComposeNodeFactories.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(clearRowFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, clearRowPolicy);
                        ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, composer, clearRowLocals);
                        Function2 clearRowKeySetter = ComposeNodeFactories.SET_KEY_HASH;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), clearRowKeyHash)) {
                            CompositeKeyHelper.updateKey(clearRowKeyHash, composer, clearRowKeyHash, clearRowKeySetter);
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, composer, clearRowModifier);
                        long clearSize = TextUnitKt.getSp(14);
                        // The clear label uses a fixed colour built from a literal ARGB value, not
                        // a theme colour, so it does not follow theme changes.
                        TextLabel.show("\u6e05\u9664\u7f13\u5b58", null, ColorKt.Color(4294924890L), clearSize, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                        // Closes the clear row and then the column. Three nodes were opened in
                        // this case and three are closed.
                        composer.endNode();
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Privacy, terms, version and record-number rows
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = Modifier.Companion;
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0 nodeFactory = ComposeNodeFactories.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                        ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocals = ComposeNodeFactories.SET_LOCALS;
                        ComposeHelpers.set(setLocals, composer, columnLocals);
                        Function2 setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            CompositeKeyHelper.updateKey(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNodeFactories.SET_MODIFIER;
                        ComposeHelpers.set(setModifier, composer, columnModifier);
                        Modifier privacyWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                        composer.startReplaceGroup(-1903134354);
                        Context currentContext = context;
                        boolean privacyChanged = composer.changed(currentContext);
                        Object cachedPrivacy = composer.rememberedValue();
                        // Keeps the empty sentinel in a local, shared by the checks of all three
                        // remembered handlers in this section.
                        Object empty = Remember.empty;
                        if (privacyChanged || cachedPrivacy == empty) {
                            // Selector 3 for the privacy row. Terms uses 4 and the record row uses
                            // 5. Each handler has its own replace group with a distinct fixed key,
                            // so their slots never collide.
                            cachedPrivacy = new UiActions(currentContext, 3);
                            composer.updateRememberedValue(cachedPrivacy);
                        }
                        ClickAction onPrivacy = (ClickAction) cachedPrivacy;
                        composer.endReplaceGroup();
                        // The privacy row is clickable across its full width, with padding applied
                        // after the clickable.
                        Modifier privacyClickable = androidx.compose.foundation.BackgroundKtBridge.clickable(privacyWidth, false, null, onPrivacy, 7);
                        float horizontalPadding = 14;
                        float verticalPadding = 12;
                        Modifier privacyModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(privacyClickable, horizontalPadding, verticalPadding);
                        // One start arrangement and one top alignment are shared by all four rows
                        // of this section.
                        Arrangement.Horizontal start = Arrangements.start;
                        Alignment.Vertical top = Alignments.top;
                        RowMeasurePolicy privacyPolicy = RowLayout.measurePolicy(start, top, composer, 0);
                        int privacyKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap privacyLocals = composer.getCurrentCompositionLocalMap();
                        Modifier privacyRowModifier = ComposedModifierKt.materializeModifier(composer, privacyModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, privacyPolicy);
                        ComposeHelpers.set(setLocals, composer, privacyLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), privacyKeyHash)) {
                            CompositeKeyHelper.updateKey(privacyKeyHash, composer, privacyKeyHash, setKeyHash);
                        }
                        ComposeHelpers.set(setModifier, composer, privacyRowModifier);
                        long privacySize = TextUnitKt.getSp(14);
                        // Label with fill weight and a trailing chevron in the secondary colour.
                        // The weight pushes the chevron to the end of the row.
                        TextLabel.show("\u9690\u79c1\u653f\u7b56", RowWeight.fill(), 0L, privacySize, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131060);
                        TextLabel.show("\u203a", null, ThemeColors.secondary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131066);
                        composer.endNode();
                        // Dividers are drawn inside the column between rows: after privacy, after
                        // terms and after version.
                        Dividers.draw(0, composer);
                        Modifier termsWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                        composer.startReplaceGroup(-1903115444);
                        // The terms handler is keyed only on the context, like the privacy handler
                        // above it.
                        boolean termsChanged = composer.changed(currentContext);
                        Object cachedTerms = composer.rememberedValue();
                        if (termsChanged || cachedTerms == empty) {
                            cachedTerms = new UiActions(currentContext, 4);
                            composer.updateRememberedValue(cachedTerms);
                        }
                        ClickAction onTerms = (ClickAction) cachedTerms;
                        composer.endReplaceGroup();
                        // Same clickable-then-padding order as the privacy row, with the shared 14
                        // and 12 padding.
                        Modifier termsModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.clickable(termsWidth,
                                false, null, onTerms, 7), horizontalPadding, verticalPadding);
                        RowMeasurePolicy termsPolicy = RowLayout.measurePolicy(start, top, composer, 0);
                        int termsKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap termsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier termsRowModifier = ComposedModifierKt.materializeModifier(composer, termsModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, termsPolicy);
                        ComposeHelpers.set(setLocals, composer, termsLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), termsKeyHash)) {
                            CompositeKeyHelper.updateKey(termsKeyHash, composer, termsKeyHash, setKeyHash);
                        }
                        ComposeHelpers.set(setModifier, composer, termsRowModifier);
                        long termsSize = TextUnitKt.getSp(14);
                        // Mirrors the privacy row: a weighted label and a secondary-coloured
                        // chevron.
                        TextLabel.show("\u4f7f\u7528\u6761\u6b3e", RowWeight.fill(), 0L, termsSize, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131060);
                        TextLabel.show("\u203a", null, ThemeColors.secondary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131066);
                        composer.endNode();
                        Dividers.draw(0, composer);
                        // The version row gets padding only, with no clickable and no remembered
                        // handler, so tapping it does nothing.
                        Modifier versionModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(modifier, horizontalPadding, verticalPadding);
                        RowMeasurePolicy versionPolicy = RowLayout.measurePolicy(start, top, composer, 0);
                        int versionKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap versionLocals = composer.getCurrentCompositionLocalMap();
                        Modifier versionRowModifier = ComposedModifierKt.materializeModifier(composer, versionModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, versionPolicy);
                        ComposeHelpers.set(setLocals, composer, versionLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), versionKeyHash)) {
                            CompositeKeyHelper.updateKey(versionKeyHash, composer, versionKeyHash, setKeyHash);
                        }
                        ComposeHelpers.set(setModifier, composer, versionRowModifier);
                        long versionLabelSize = TextUnitKt.getSp(14);
                        TextLabel.show("\u7248\u672c", RowWeight.fill(), 0L, versionLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3078, 0, 131060);
                        long versionValueSize = TextUnitKt.getSp(13);
                        // The version shown is a string literal at 13 sp in the secondary colour.
                        // It changes only when this text is edited.
                        TextLabel.show("1.3.1", null, ThemeColors.secondary(composer), versionValueSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3078, 0, 131058);
                        composer.endNode();
                        Dividers.draw(0, composer);
                        Modifier recordWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                        // The record-number row is the last clickable row. Its handler uses
                        // selector 5 and is keyed on the context.
                        composer.startReplaceGroup(-1903083921);
                        boolean recordChanged = composer.changed(currentContext);
                        Object cachedRecord = composer.rememberedValue();
                        if (recordChanged || cachedRecord == empty) {
                            cachedRecord = new UiActions(currentContext, 5);
                            composer.updateRememberedValue(cachedRecord);
                        }
                        ClickAction onRecord = (ClickAction) cachedRecord;
                        composer.endReplaceGroup();
                        // The record-number row is clickable across its full width, with the
                        // shared padding applied inside the tap area.
                        Modifier recordModifier = androidx.compose.foundation.layout.PaddingKtBridge.padding(androidx.compose.foundation.BackgroundKtBridge.clickable(recordWidth,
                                false, null, onRecord, 7), horizontalPadding, verticalPadding);
                        RowMeasurePolicy recordPolicy = RowLayout.measurePolicy(start, top, composer, 0);
                        int recordKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap recordLocals = composer.getCurrentCompositionLocalMap();
                        Modifier recordRowModifier = ComposedModifierKt.materializeModifier(composer, recordModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setMeasurePolicy, composer, recordPolicy);
                        ComposeHelpers.set(setLocals, composer, recordLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), recordKeyHash)) {
                            CompositeKeyHelper.updateKey(recordKeyHash, composer, recordKeyHash, setKeyHash);
                        }
                        ComposeHelpers.set(setModifier, composer, recordRowModifier);
                        long recordLabelSize = TextUnitKt.getSp(14);
                        TextLabel.show("\u5907\u6848\u53f7", RowWeight.fill(), 0L, recordLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 3078, 0, 131060);
                        long recordValueSize = TextUnitKt.getSp(13);
                        // The value is a fixed literal in the secondary colour at 13 sp, placed
                        // after the weighted label.
                        TextLabel.show("\u8fbdICP\u59070000000000\u53f7-1A", null, ThemeColors.secondary(composer), recordValueSize, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        // Closes the record row and then the column. Five nodes were opened in
                        // this branch and five are closed, in reverse order.
                        composer.endNode();
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
