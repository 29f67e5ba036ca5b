/*
 * Click handler that either stops a generation view model and resets it to idle (variants 0 and 1,
 * which behave identically) or launches an activity-result launcher (any other variant). In each
 * case target is cast to the type the chosen branch needs.
 */
package app.creation;

import kotlin.Unit;

import app.functions.ClickAction;

import kotlinx.coroutines.Job;

import androidx.activity.result.ActivityResultLauncher;

public final class DismissAction implements ClickAction {
    public final Object target;
    public final int variant;

    public DismissAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                GenerationViewModel viewModel = (GenerationViewModel) target;

                // The job is null when no generation is running. Cancelling it before setting the
                // idle state means no earlier job is left running once the state is reset.
                Job job = viewModel.job;
                if (job != null) {
                    job.cancel(null);
                }
                viewModel.setState(IdleState.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                GenerationViewModel viewModel1 = (GenerationViewModel) target;

                Job job1 = viewModel1.job;
                if (job1 != null) {
                    job1.cancel(null);
                }
                viewModel1.setState(IdleState.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ActivityResultLauncher) target).launch("*/*");
                return Unit.INSTANCE;
        }
    }
}
