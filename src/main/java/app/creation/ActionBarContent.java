/*
 * Adapts five different screen calls to one two-argument composable lambda. A variant code picks
 * which screen invoke renders, and four untyped fields carry that screen's arguments. Two
 * constructors fix the variant (1 for the agent screen, 4 for the agent grid) and map their typed
 * arguments into the fields. The general constructor takes the variant and the fields directly, so
 * variants 0, 2 and 3 exist only through it. invoke casts each field back to the type its branch
 * expects, then forwards the composer with flags rebuilt from the stored changed value.
 */
package app.creation;

import com.garlerix.acc.data.AgentConfig;

import kotlin.Unit;

import app.home.HomeScreenKt;
import app.main.AccountViewModel;
import app.ui.AgentScreenKt;
import app.ui.UiComponents;

import app.functions.ClickAction;
import app.functions.ComposableLambda;
import app.functions.NavActions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ActionBarContent implements ComposableLambda {
    public final Object config;
    public final Object owner;
    public final Object onClick;
    public final Object title;
    public final int variant;
    public final int changed;

    /**
     * Variant 1 arrangement: config holds the agent config, owner the view model, title the prompt
     * and onClick the back action, which is exactly how case 1 reads them back.
     */
    public ActionBarContent(AgentConfig agentConfig, AccountViewModel accountViewModel, String prompt, ClickAction onBack, int changed) {
        this.variant = 1;
        this.config = agentConfig;
        this.owner = accountViewModel;
        this.title = prompt;
        this.onClick = onBack;
        this.changed = changed;
    }

    /**
     * The caller must order owner, config, title and onClick to match the chosen variant's casts
     * in invoke. A mismatch only shows up at render time as a ClassCastException.
     */
    public ActionBarContent(Object owner, Object config, Object title, Object onClick, int changed, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.config = config;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Variant 4 falls through to invoke's default branch, and here title holds the NavActions
     * while onClick holds the ClickAction.
     */
    public ActionBarContent(AccountViewModel accountViewModel, ComposableLambda composableLambda, ClickAction clickAction, NavActions navActions, int changed) {
        this.variant = 4;
        this.owner = accountViewModel;
        this.config = composableLambda;
        this.onClick = clickAction;
        this.title = navActions;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AccountViewModel accountViewModel = (AccountViewModel) owner;
                GenerationViewModel imageViewModel = (GenerationViewModel) config;
                GenerationViewModel videoViewModel = (GenerationViewModel) title;

                ClickAction onRecharge = (ClickAction) onClick;

                // The call's own changed argument is only cast and then ignored. The flags passed
                // on are the stored changed value with its lowest bit set, which Compose restart
                // code uses to force the call instead of skipping it; a stored 6 becomes 7 before
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WorkshopComposablesKt.WorkshopScreen(accountViewModel, imageViewModel, videoViewModel, onRecharge, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AgentConfig agentConfig = (AgentConfig) config;
                AccountViewModel viewModel = (AccountViewModel) owner;
                String prompt = (String) title;

                ClickAction onBack = (ClickAction) onClick;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // onBack is typed ClickAction but is handed over as a Kotlin Function0, so this
                // cast succeeds only when the stored object implements both.
                AgentScreenKt.AgentScreen(agentConfig, viewModel, prompt, (kotlin.jvm.functions.Function0) onBack, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                String fileId = (String) owner;
                String imageData = (String) config;
                String description = (String) title;

                // Unlike variant 3, the fourth field in this branch is a Modifier rather than a
                // click action.
                Modifier modifier = (Modifier) onClick;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UiComponents.ImagePanel(fileId, imageData, description, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Variant 3 expects the file id, image data and description as strings.
                String fileId = (String) owner;
                String imageData = (String) config;
                String description = (String) title;

                ClickAction onClose = (ClickAction) onClick;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UiComponents.ResultDialog(fileId, imageData, description, onClose, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AccountViewModel viewModel1 = (AccountViewModel) owner;
                ComposableLambda lambda = (ComposableLambda) config;
                ClickAction clickAction = (ClickAction) onClick;
                NavActions title = (NavActions) this.title;

                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // AgentGrid takes a ComposerImpl, so this branch requires the runtime composer to
                // be that concrete class.
                HomeScreenKt.AgentGrid(viewModel1, lambda, clickAction, title, (androidx.compose.runtime.ComposerImpl) composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
