/*
 * Composes a scrollable lazy list and supplies small scroll and size helpers. ScrollableList
 * records in packed 3-bit slots whether each argument changed, and skips its group when every slot
 * says unchanged. Otherwise it keeps an item source, a layout behavior, a coroutine scope, a
 * measure policy and a key provider in composer slots, which are read in a fixed order. It passes
 * these, with a modifier chain finished by scrollable, to LazyLayoutHost.show, then registers a
 * ScrollableListUpdate so the group can restart with the same arguments. scrollable adds clipping
 * and an overscroll effect; calculateScrollOffset, rememberFlag and shrinkSize stand alone.
 */
package app.ui;

import app.compose.ComposeHelpers;
import app.compose.DerivedValue;
import app.compose.LoadScopeHolder;
import app.compose.ReadValue;
import app.compose.Remember;
import app.compose.StateBox;
import app.compose.StatePolicy;
import app.compose.UiComposer;
import app.compose.UpdateScope;
import app.direction.Direction;
import app.fetch.FetchSource;
import app.fetch.InteractionWatcher;
import app.geometry.SizeMath;
import app.graphics.GraphicsSource;
import app.input.InputKey;
import app.layout.ArrangementHolder;
import app.layout.ContentPadding;
import app.layout.VerticalArrangement;
import app.lazy.LazyLayoutBehavior;
import app.lazylist.LazyFactory;
import app.lazylist.LazyKeyProvider;
import app.lazylist.LazyProvider;
import app.lazylist.LazyState;
import app.lazylist.ScrollableListUpdate;
import app.lazylist.ViewportLimits;
import app.load.LoadScope;
import app.locals.CompositionLocals;
import app.math.Packing;
import app.modifier.ComposeSource;
import app.modifier.HorizontalAlignment;
import app.modifier.VerticalAlignment;
import app.navigation.EffectBlock;
import app.navigation.NavActions;
import app.reflect.ItemSource;
import app.scroll.ScrollAxis;
import app.scroll.ScrollConfig;
import app.scroll.ScrollTarget;
import app.state.ScrollTargetProvider;
import app.state.StateReader;
import app.text.FunctionReference;
import app.units.UnitValue;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Foundation LazyList / scroll / focus internals that R8 merged into UiComponents. Nothing in the app
 * calls them; they stay out of the build (pom build.excludes).
 */
public abstract class UiScrollInternals {

    /**
     * Argument i owns bits 3i+1 to 3i+3 of changed (arguments 0-9) or of changed1 (arguments
     * 10-12, from bit 1). A slot holds 2 for known unchanged, 4 for known changed, 6 for static
     * and 0 for not yet known. Bit 0 forces recomposition, and bit i of defaults (bits 8-11 are
     * read) marks argument i as left to its default.
     */
    public static final void ScrollableList(ComposeSource modifier, LazyState state, ContentPadding contentPadding,
            boolean reverseLayout, boolean isVertical, ScrollConfig flingBehavior, boolean userScrollEnabled,
            int beyondBoundsItemCount, HorizontalAlignment horizontalAlignment,
            VerticalArrangement verticalArrangement, VerticalAlignment verticalAlignment,
            ArrangementHolder horizontalArrangement, NavActions content, UiComposer composer, int changed,
            int changed1, int defaults) {
        // Paired with composer.endRestart at the end; every slot read in between belongs to this
        // group.
        composer.startGroup(620764179);
        int dirty;
        // Only a slot the caller left at 0 is checked with the composer. For example, with changed
        // = 0 a new modifier gives 4 and an equal one gives 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        // The content slot in changed1 takes this value when the reference is unchanged and 256
        // when it has changed.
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
        // Argument 7, beyondBoundsItemCount, gets 6 in its slot (0xc00000) with no composer check.
        int dirtyAll = dirty | 0xc00000;
        int horizontalAlignmentDefault = defaults & 0x100;
        // A defaulted argument is also set to 6, so it never blocks skipping; 0x6c00000 is
        // argument 7's 0xc00000 plus argument 8's 0x6000000.
        if (horizontalAlignmentDefault != 0) {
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
        // The last three arguments use dirty1's slots 0-2 (masks 6, 0x30 and 0x180), and a
        // defaulted one is set to 6 there in the same way.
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
        // The masks pick bit 0 and the low bit of each slot. The test passes only when no forced
        // recomposition is requested and every slot holds 2 or 6. For example, if contentPadding
        // is found changed, its slot gets 256 and 128 stays clear, so the group recomposes.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1All & 0x93) == 146 && composer.canSkip()) {
            composer.skipGroup();
            finalHorizontalAlignment = horizontalAlignment;
            finalVerticalArrangement = verticalArrangement;
            finalVerticalAlignment = verticalAlignment;
            finalHorizontalArrangement = horizontalArrangement;
        } else {
            // A defaulted layout argument resolves to null here, and that null is what the measure
            // policy and the restart scope receive.
            ArrangementHolder horizontalArrangementValue = null;
            HorizontalAlignment horizontalAlignmentValue;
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
            // Moves state's slot from bits 4-6 down to bits 1-3, so the remember checks below can
            // read it as their first key.
            int stateBits = dirtyAll >> 3 & 0xe;
            int providerFlags = stateBits | dirty1All >> 3 & 0x70;
            // Content reaches the item source only through latestContent. The provider slot is
            // therefore keyed on state alone, and a new content lambda does not rebuild it.
            StateBox latestContent = ComposeHelpers.rememberSource(content, composer);
            int zero = 0;
            // This test is used for every key below. A slot whose value XOR 6 exceeds 4 (that is,
            // 0, or any value with bit 3 set) asks the composer. A slot of 4 counts as changed
            // without asking, and 2 or 6 counts as unchanged.
            int providerInvalid = (providerFlags & 0xe ^ 6) > 4 && composer.changed(state)
                    || (providerFlags & 6) == 4 ? 1 : 0;
            // nextSlot returns what the previous pass stored, or Remember.Empty on the first pass,
            // and updateSlot stores a replacement; each pass must read the slots in the same
            // order.
            Object providerSlot = composer.nextSlot();
            StatePolicy empty = Remember.Empty;
            if (providerInvalid != 0 || providerSlot == empty) {
                // Both limits start at Integer.MAX_VALUE and are handed to ScrollTargetProvider
                // together with state.
                ViewportLimits limits = new ViewportLimits();
                limits.width = ComposeHelpers.mutableInt(Integer.MAX_VALUE);
                limits.height = ComposeHelpers.mutableInt(Integer.MAX_VALUE);
                Class<ReadValue> valueClass = ReadValue.class;
                StatePolicy derivedPolicy = StatePolicy.DERIVED_POLICY;
                // Two derived values are chained: contentValue reads latestContent, and itemsValue
                // is computed from contentValue, state and limits under DERIVED_POLICY.
                DerivedValue contentValue = ComposeHelpers.derivedState(new StateReader(latestContent, 3),
                        derivedPolicy);
                DerivedValue itemsValue = ComposeHelpers.derivedState(
                        new ScrollTargetProvider(contentValue, state, limits, 4), derivedPolicy);
                // The slot stores a reference to itemsValue's getValue rather than a computed
                // value, and that reference serves as the ItemSource.
                providerSlot = new FunctionReference(0, 2, valueClass, itemsValue, "value",
                        "getValue()Ljava/lang/Object;");
                composer.updateSlot(providerSlot);
            }
            ItemSource items = (ItemSource) providerSlot;
            // Adds isVertical's slot (bits 13-15, moved to bits 4-6) to state's, so the layout
            // behavior is rebuilt when either one changes.
            int semanticsFlags = stateBits | dirtyAll >> 9 & 0x70;
            int stateInvalid = (semanticsFlags & 0xe ^ 6) > 4 && composer.changed(state)
                    || (semanticsFlags & 6) == 4 ? 1 : 0;
            int semanticsInvalid = ((semanticsFlags & 0x70 ^ 0x30) > 32 && composer.changedBool(isVertical)
                    || (semanticsFlags & 0x30) == 32 ? 1 : 0) | stateInvalid;
            Object behaviorSlot = composer.nextSlot();
            if (semanticsInvalid != 0 || behaviorSlot == empty) {
                behaviorSlot = new LazyFactory(state, isVertical);
                composer.updateSlot(behaviorSlot);
            }
            LazyLayoutBehavior behavior = (LazyLayoutBehavior) behaviorSlot;
            // This slot is filled only when empty, so the list keeps the LoadScope that was
            // current when the group was first composed.
            Object scopeSlot = composer.nextSlot();
            if (scopeSlot == empty) {
                LoadScope current = ComposeHelpers.currentLoadScope(composer);
                LoadScopeHolder holder = new LoadScopeHolder(current);
                composer.updateSlot(holder);
                scopeSlot = holder;
            }
            LoadScope coroutineScope = ((LoadScopeHolder) scopeSlot).scope;
            // Both graphics and the negated scroll-suspended flag are keys of the measure policy,
            // and a change in either rebuilds it.
            GraphicsSource graphics = (GraphicsSource) composer.consume(CompositionLocals.GRAPHICS);
            boolean scrollAllowed = !(Boolean) composer.consume(CompositionLocals.SCROLL_SUSPENDED);
            // Repacks the flags so that each measure-policy key has its own slot. State,
            // contentPadding, reverseLayout and isVertical stay in slots 1-4, and
            // horizontalAlignment moves from slot 8 to 6. verticalAlignment and
            // horizontalArrangement come from dirty1 into slots 7 and 8, and verticalArrangement
            // stays in slot 9.
            int shifted = dirtyAll >> 6;
            int shifted1 = dirty1All << 21;
            int policyFlags = dirtyAll & 0xfff0 | shifted & 0x70000 | shifted & 0x380000 | shifted1 & 0x1c00000
                    | shifted1 & 0xe000000 | dirtyAll & 0x70000000;
            int reverseBits = dirtyAll & 0x1c00;
            // For example, when reverseLayout arrives with 2048 in its slot, the third term is
            // true without any changedBool call.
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
            if (((policyFlags & 0x70000000 ^ 0x30000000) <= 536870912
                    || !composer.changed(verticalArrangementValue))
                    && (policyFlags & 0x30000000) != 536870912) {
                arrangementInvalid = false;
            } else {
                arrangementInvalid = true;
            }
            // The non-short-circuit | evaluates each changed call on this line whatever the
            // earlier operands gave.
            boolean invalid = policyInvalid | arrangementInvalid | composer.changed(graphics)
                    | composer.changedBool(scrollAllowed);
            // The stored policy is reused unless a key changed. When it is rebuilt, the final
            // layout values are assigned inside the constructor call.
            Object policySlot = composer.nextSlot();
            if (!invalid && policySlot != empty) {
                finalHorizontalArrangement = horizontalArrangementValue;
                finalHorizontalAlignment = horizontalAlignmentValue;
                finalVerticalAlignment = verticalAlignmentValue;
                finalVerticalArrangement = verticalArrangementValue;
            } else {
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
            // Key slot: state's slot plus beyondBoundsItemCount's (bits 22-24, moved to bits 4-6).
            // The second test compares the constant 0, which is also the value LazyKeyProvider
            // receives.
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
            // The modifier chain is built from the inside out: lazyModifier, then boundsModifier,
            // then the item animator's modifier, then scrollable. The changed value given to
            // boundsModifier carries reverseLayout's and userScrollEnabled's slots at those
            // arguments' own positions (3 and 6).
            LazyLayoutHost.show(items,
                    scrollable(LazyLayoutHost.boundsModifier(lazyModifier, keyProvider, state.beyondBoundsInfo,
                            reverseLayout, direction, axis, userScrollEnabled, composer,
                            0x200 | reverseBits | dirtyAll & 0x380000).then(state.itemAnimator.modifier), state, axis,
                            userScrollEnabled, reverseLayout, flingBehavior, state.interactionSource, composer),
                    state.prefetchState, measure, composer, 0);
            beyondBoundsItemCount = 0;
        }
        // A scope comes back only when the group may restart. Its ScrollableListUpdate reruns this
        // method with the same changed and defaults and the resolved layout arguments.
        UpdateScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new ScrollableListUpdate(modifier, state, contentPadding, reverseLayout, isVertical,
                    flingBehavior, userScrollEnabled, beyondBoundsItemCount, finalHorizontalAlignment,
                    finalVerticalArrangement, finalVerticalAlignment, finalHorizontalArrangement, content, changed,
                    changed1, defaults);
        }
    }

    /** Offset that brings a span [start, end) into a viewport of the given size. */
    public static final int calculateScrollOffset(boolean textAlign, int scrollValue, int viewportSize,
            int textContent) {
        // When viewportSize < textContent, the tests below return scrollValue, scrollValue -
        // viewportSize, 0 or textContent - viewportSize. For example, textAlign false, scrollValue
        // 50, viewportSize 30 and textContent 100 return 20; textAlign true with scrollValue 80
        // and the same sizes returns 50.
        int result = 0;
        if (viewportSize < textContent) {
            if (!textAlign ? viewportSize <= scrollValue : textContent - viewportSize > scrollValue) {
                if (textAlign) {
                    return scrollValue;
                }
                scrollValue -= viewportSize;
                return scrollValue;
            }
            // With textAlign false this is reached only when scrollValue < viewportSize;
            // scrollValue 10, viewportSize 30 and textContent 100 return 10.
            if (textAlign ? viewportSize <= scrollValue : textContent - viewportSize > scrollValue) {
                if (!textAlign) {
                    return scrollValue;
                }
                scrollValue -= viewportSize;
                return scrollValue;
            }
            if (!textAlign) {
                return result;
            }
        } else if (textAlign) {
            return result;
        }
        // This is also reached when textAlign is false and viewportSize is at least textContent,
        // which gives zero or a negative value: viewportSize 100 and textContent 30 give -70.
        result = textContent - viewportSize;
        return result;
    }

    /**
     * Remembers a Boolean state that starts false, plus one InteractionWatcher bound to host and
     * that state. It runs the watcher through ComposeHelpers.runEffect with host and returns the
     * state. The watcher is built only on the first pass, and later passes reuse it whatever host
     * is given.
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

    public static StateBox createDefaultState() {
        return ComposeHelpers.rememberState(UnitValue.INSTANCE, StatePolicy.EVENT_POLICY);
    }

    /**
     * Adds the axis's clip modifier and the overscroll effect's modifier to modifier, then hands
     * the result on with the remaining arguments and the effect.
     */
    public static final ComposeSource scrollable(ComposeSource modifier, ScrollTarget state, ScrollAxis orientation,
            boolean enabled, boolean reverseScrolling, ScrollConfig flingBehavior, FetchSource interactionSource,
            UiComposer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        OverscrollSettings settings = (OverscrollSettings) composer.consume(OverscrollLocals.SETTINGS);
        OverscrollHandler overscrollEffect;
        // Each branch opens its own keyed group, so a SETTINGS value that switches between present
        // and absent keeps the handler's slot apart from the empty branch. The handler is rebuilt
        // when context or settings change.
        if (settings != null) {
            composer.startKeyed(1586021609);
            boolean invalid = composer.changed(context) | composer.changed(settings);
            Object slot = composer.nextSlot();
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
        // The flag handed on is reverseScrolling itself only for a horizontal axis under Rtl, and
        // its negation otherwise; for example, a vertical list with reverseScrolling false passes
        // true.
        ScrollAxis vertical = ScrollAxis.Vertical;
        return androidx.compose.foundation.gestures.a_2.b(
                modifier.then(orientation == vertical ? ClipModifiers.VERTICAL : ClipModifiers.HORIZONTAL)
                        .then(overscrollEffect.modifier()),
                state, orientation, overscrollEffect, enabled,
                (Direction) composer.consume(CompositionLocals.LAYOUT_DIRECTION) == Direction.Rtl
                        && orientation != vertical ? reverseScrolling : !reverseScrolling,
                flingBehavior, interactionSource, null);
    }

    /**
     * Unpacks width and height from size, subtracts amount from each and clamps at zero before
     * repacking: width 10, height 4 and amount 6 give 4 and 0.
     */
    public static final long shrinkSize(float amount, long size) {
        return Packing.pack(Math.max(0.0F, SizeMath.width(size) - amount),
                Math.max(0.0F, SizeMath.height(size) - amount));
    }

    /**
     * Subclasses supply these three, and none of the static members of this class calls them.
     */
    public abstract boolean onKeyEvent(InputKey event);

    public abstract Object onEvent(InputKey event);

    public abstract void reset();
}
