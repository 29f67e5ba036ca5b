/*
 * Composable lambda that renders one of three string-driven screens by variant: 0 the video
 * player, 1 the video preview, and any other value the agent screen. Each receives the stored text
 * and flags rebuilt from the stored value.
 */
package app.creation;

import app.core.Unit;

import app.ui.AgentScreens;

import app.functions.ComposableLambda;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

public final class SectionContent implements ComposableLambda {
    public final int flags;
    public final String text;
    public final int variant;

    /**
     * The parameters are text, flags, then variant, and the variant selects the branch in invoke.
     */
    public SectionContent(String str, int flags, int i) {
        this.variant = i;
        this.text = str;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (variant) {
            case 0: {
                String str = text;
                int flags1 = flags;
                // The call's own changed argument is ignored; the stored flags are passed on with
                // bit 0 set, so 4 becomes 5.
                int changedFlags = ComposeHelpers.updateChangedFlags(flags1 | 1);
                WorkshopComposables.VideoPlayer(str, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                String str = text;
                int flags1 = flags;
                int changedFlags = ComposeHelpers.updateChangedFlags(flags1 | 1);
                WorkshopComposables.VideoPreview(str, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                String str = text;
                int flags1 = flags;
                int changedFlags = ComposeHelpers.updateChangedFlags(flags1 | 1);
                AgentScreens.screen(str, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
