/*
 * Supplies twelve content lambdas for the account screens in one class, where the integer kind
 * picks the branch of invoke. Each instance is built once as a static constant and shared through
 * the wrappers in AccountComposables. Invoke receives the composer and the changed flags, and
 * every branch first tests whether it may skip. Most branches call one ProfileScreenKt section or
 * show one fixed label. Kind 2 keeps its own remembered list state and starts a FriendEmailLoader
 * effect with that state. It then renders either an empty-list hint or one label per entry.
 */
package app.account2;

import layout.PaddingKt;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ProfileScreenKt;

import kotlin.Unit;

import functions.ComposableLambda;

import app.state.GroupSlots;

import app.util.CompositeKeyHelper;

import layout.Arrangement;
import layout.BoxLayout;
import androidx.compose.ui.layout.MeasurePolicy;

import lists.InitialState;

import material.IconKt;
import app.text.TextLabel;

import kotlin.jvm.functions.Function0;
import app.nodes.ComposeNodeFactories;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import runtime.EmptyKey;
import androidx.compose.runtime.MutableState;
import runtime.Remember;
import androidx.compose.runtime.CompositionLocalMap;

import font.FontWeights;

import theme.ThemeColors;

import ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.unit.TextUnitKt;
import design.AppIcons;

import java.util.List;

public final class AccountScreenLambda implements ComposableLambda {
    /**
     * Kind 0 and kind 5 both render OrderListContent and differ only in the trailing boolean:
     * false here and true for exitPlaceholder.
     */
    public static final AccountScreenLambda mainPlaceholder = new AccountScreenLambda(0);
    public static final AccountScreenLambda switchAccountText = new AccountScreenLambda(1);
    public static final AccountScreenLambda invitationEmptyList = new AccountScreenLambda(2);
    public static final AccountScreenLambda logoutText = new AccountScreenLambda(3);
    public static final AccountScreenLambda deleteAccountWarning = new AccountScreenLambda(4);
    public static final AccountScreenLambda exitPlaceholder = new AccountScreenLambda(5);
    public static final AccountScreenLambda logoutBackText = new AccountScreenLambda(6);
    public static final AccountScreenLambda deleteAccountTextAlt = new AccountScreenLambda(7);
    public static final AccountScreenLambda backPlaceholder = new AccountScreenLambda(8);
    public static final AccountScreenLambda backText = new AccountScreenLambda(9);
    public static final AccountScreenLambda logoutConfirmText = new AccountScreenLambda(10);
    public static final AccountScreenLambda deleteAccountConfirmText = new AccountScreenLambda(11);
    /**
     * Selects the branch in invoke. Values 0 to 10 have their own case; 11 and any other value
     * fall to the default branch.
     */
    public final int kind;

    public AccountScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override // functions.ComposableLambda
    public final Object invoke(Object composerValue, Object changedValue) {
        // Every branch casts composerValue and changedValue itself, so a non-Composer or
        // non-Number argument fails with ClassCastException. Every branch returns Unit.INSTANCE
        // whether it skipped or rendered.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                // Skip test used by all branches. Low two changed bits equal to 2 means the force
                // bit is clear, and with composer.getSkipping() true the previous output is kept.
                // For example, changed 2 may skip, while changed 3 always renders.
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ProfileScreenKt.OrderListContent(6, composer, false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Shows the switch-account label in semi-bold, leaving size and color at the
                    // label's defaults.
                    TextLabel.show("切换账号", null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                Unit unit = Unit.INSTANCE;
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Both remembered lookups run inside this one replace group. Their slots are
                    // therefore read in the same order on every composition, which keeps the state
                    // and the loader paired with the right slots.
                    composer.startReplaceGroup(1040123617);
                    Object remembered = composer.rememberedValue();
                    Object emptyKey = Remember.empty;
                    // On first composition the slot holds Remember.empty. A new MutableState
                    // seeded with InitialState.INSTANCE and EmptyKey.structuralPolicy is then
                    // created and stored. Later compositions get the same state object back.
                    if (remembered == emptyKey) {
                        remembered = SnapshotStateKt.mutableStateOf(InitialState.INSTANCE, EmptyKey.structuralPolicy);
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState mutableState = (MutableState) remembered;
                    // The loader is remembered the same way, so one FriendEmailLoader is built for
                    // the life of this content and holds the same MutableState that is read below.
                    Object loader = GroupSlots.cached(1040126505, composer, false);
                    if (loader == emptyKey) {
                        loader = new FriendEmailLoader(mutableState, null);
                        composer.updateRememberedValue(loader);
                    }
                    ComposableLambda effect = (ComposableLambda) loader;
                    composer.endReplaceGroup();
                    // The effect key is Unit.INSTANCE, which is identical on every composition, so
                    // recomposing this content supplies no new key to the effect.
                    ComposeHelpers.launchedEffect(effect, composer, unit);
                    // Reading the state here ties this content to the list value, and a replaced
                    // list triggers recomposition. The value is cast to List, so the initial value
                    // and every later value must be a List.
                    boolean isEmpty = ((List) mutableState.getValue()).isEmpty();
                    Modifier modifier = Modifier.Companion;
                    // The empty and non-empty branches use different replace-group keys. When the
                    // list changes between empty and filled, the old subtree is replaced rather
                    // than matched against the other branch's slots.
                    if (isEmpty) {
                        composer.startReplaceGroup(-2115652690);
                        long textSize = TextUnitKt.getSp(12);
                        long textColor = ThemeColors.secondaryText(composer);
                        Modifier padded = PaddingKt.padding(modifier, 20);
                        // With an empty list, only a hint to share the invite link is shown,
                        // padded by 20 at 12 sp in the theme's secondary text color.
                        TextLabel.show("还没有邀请记录，把链接分享给朋友吧", padded, textColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-2115414300);
                        Modifier padded = PaddingKt.paddingSymmetricDefault(modifier, 0.0f, 4, 1);
                        MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 factory = ComposeNodeFactories.CONSTRUCTOR;
                        // Same node protocol as the account card: reuse on recomposition, create
                        // on insertion, then set the measure policy, the locals, the key hash if
                        // changed and the modifier.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, measurePolicy);
                        ComposeHelpers.set(ComposeNodeFactories.SET_LOCALS, composer, localMap);
                        Function2 setCompositeKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            CompositeKeyHelper.updateKey(keyHash, composer, keyHash, setCompositeKeyHash);
                        }
                        ComposeHelpers.set(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
                        // Rows are emitted inside their own replace group. Each entry becomes one
                        // 13 sp label with symmetric padding 14 and 10, so a three-entry list
                        // gives three labels in list order.
                        composer.startReplaceGroup(-520423133);
                        for (String entry : (List<String>) mutableState.getValue()) {
                            long textSize = TextUnitKt.getSp(13);
                            TextLabel.show(entry, PaddingKt.paddingSymmetric(modifier, 14, 10), 0L, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
                        }
                        // Closing order mirrors the openings: the row group, then the node, then
                        // the branch group. Changing this order would leave the composer's groups
                        // unbalanced.
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kinds 3 and 10 render the identical semi-bold label, and kind 4 and the
                    // default branch render the identical warning paragraph.
                    TextLabel.show("注销账号", null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextLabel.show("将永久删除账号及全部数据（积分、会员、作品、对话记录），且无法恢复。确定继续吗？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ProfileScreenKt.OrderListContent(6, composer, true);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The second argument, 1, fills the same position that FlagComposable fills
                    // from its defaults field when it restarts workListContent.
                    ProfileScreenKt.workListContent(0, 1, composer, false);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 7 shows the invite section and kind 8 the FAQ section, each called with
                    // changed flags 0.
                    ProfileScreenKt.showInvite(0, composer);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ProfileScreenKt.faqContent(0, composer);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Back icon tinted with the theme icon tint; the string argument serves as its
                    // content description.
                    IconKt.icon(AppIcons.back(), "返回", null, ThemeColors.iconTint(composer), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextLabel.show("注销账号", null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reached by kind 11 and by any kind outside 0 to 11.
                    TextLabel.show("将永久删除账号及全部数据（积分、会员、作品、对话记录），且无法恢复。确定继续吗？", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
