/*
 * Composable content picked by variant. Variant 0 emits a button whose click action is built from
 * the view model and remembered, variant 1 shows ViewModelScreens.primaryScreen, and every other
 * value shows secondaryScreen. The composer arrives as the first argument and the changed flags as
 * the second, and each branch first checks whether it may skip.
 */
package app.main;

import B2.Unit;

import L.ButtonKt;

import N2.Function0;
import N2.Function2;

import O.ComposerImpl;
import O.Remember;

import app.ui.ViewModelScreens;

/**
 * 按 variant 选择渲染内容的可组合 Lambda。
 * <p>
 * 0：执行视图模型操作的按钮；1、其他：以视图模型渲染的两个页面内容。
 */
public final class MainActionLambda implements Function2 {
    /**
     * Fixed at construction; 0 and 1 have their own branches and any other value falls to the
     * default branch.
     */
    public final int variant;
    public final MainViewModel viewModel;

    public MainActionLambda(MainViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    // When the low two bits of the changed flags equal 2 and the composer allows
                    // skipping, the group is skipped and the earlier output stays.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1399634083);
                        MainViewModel viewModel = this.viewModel;
                        boolean changed = composer.changed(viewModel);
                        Object rememberedValue = composer.rememberedValue();
                        // The click action is rebuilt only when the view model instance changed or
                        // the slot is still empty, so recompositions with the same view model
                        // reuse one HomeActions.
                        if (changed || rememberedValue == Remember.empty) {
                            rememberedValue = new HomeActions(viewModel, 2);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        // Closes the replace group above, so the button is emitted outside it.
                        composer.end(false);
                        ButtonKt.button(onClick, null, false, null, null, null, null, null, null, MainComposableSingletons.actionButtonContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ViewModelScreens.primaryScreen(this.viewModel, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposerImpl composer = (ComposerImpl) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ViewModelScreens.secondaryScreen(this.viewModel, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
