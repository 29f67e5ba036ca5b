/*
 * Click handlers that drive a generation view model from a text prompt held in Compose state, plus
 * a counting wrapper around another action. Variant 0 starts generation with the trimmed prompt.
 * Variant 1 first cancels any running job and resets to idle, then starts the same way. Any other
 * variant optionally bumps an int counter and then runs the wrapped action. In the generation
 * variants flag becomes the second argument to start; in the wrapper it suppresses the counter.
 */
package app.creation;

import kotlin.Unit;

import app.functions.ClickAction;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

public final class PromptAction implements ClickAction {
    public final MutableState state;
    public final Object target;
    public final boolean flag;
    public final int variant;

    /**
     * Convenience form fixed to variant 1, the cancel-then-restart handler.
     */
    public PromptAction(GenerationViewModel viewModel, boolean flag, MutableState state) {
        this.variant = 1;
        this.target = viewModel;
        this.flag = flag;
        this.state = state;
    }

    public PromptAction(boolean flag, Object target, MutableState state, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                GenerationViewModel viewModel = (GenerationViewModel) target;
                State holder = state;
                boolean isVideo = flag;
                // The two branches differ only in the boolean passed to start. Surrounding
                // whitespace is dropped, so "  a cat " is sent as "a cat" and an all-space prompt
                // is sent as an empty string.
                if (isVideo) {
                    String prompt = StringsKt.trim((String) holder.getValue()).toString();
                    Intrinsics.checkNotNullParameter(prompt, "prompt");
                    viewModel.start(prompt, true);
                } else {
                    String prompt = StringsKt.trim((String) holder.getValue()).toString();
                    Intrinsics.checkNotNullParameter(prompt, "prompt");
                    viewModel.start(prompt, false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                GenerationViewModel viewModel1 = (GenerationViewModel) target;

                // Cancelling and resetting first means the restart begins from the idle state,
                // with no earlier job left running.
                Job job = viewModel1.job;
                if (job != null) {
                    job.cancel(null);
                }
                viewModel1.setState(IdleState.INSTANCE);

                State holder1 = state;
                boolean isVideo = flag;
                if (isVideo) {
                    String prompt1 = StringsKt.trim((String) holder1.getValue()).toString();
                    Intrinsics.checkNotNullParameter(prompt1, "prompt");
                    viewModel1.start(prompt1, true);
                } else {
                    String prompt1 = StringsKt.trim((String) holder1.getValue()).toString();
                    Intrinsics.checkNotNullParameter(prompt1, "prompt");
                    viewModel1.start(prompt1, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (!flag) {
                    // In this branch state must really be a MutableIntState. Each click without
                    // the flag adds one (2 becomes 3) before the wrapped action runs.
                    MutableIntState holder = (MutableIntState) state;
                    holder.setIntValue(holder.getIntValue() + 1);
                }
                ((ClickAction) target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
