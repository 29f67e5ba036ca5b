/*
 * Composition local for a store provider, plus a lookup that returns the provided value. When none
 * is provided, it returns one derived from the View read from another composition local.
 */
package app.state;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.J;
import androidx.lifecycle.T_2;

import app.runtime.Composer;
import app.runtime.EmptyKey;
import app.runtime.ProvidableLocal;

public abstract class LocalViewModelStores {
    public static final ProvidableLocal LocalStoreProvider;

    static {
        // EmptyAction.EMPTY is the default value when nothing is provided.
        EmptyAction defaultValue = EmptyAction.EMPTY;
        EmptyKey areaOfInterest = EmptyKey.INSTANCE;
        LocalStoreProvider = new ProvidableLocal(defaultValue, areaOfInterest);
    }

    public static T_2 rememberViewModelStore(Composer composer) {
        composer.startReplaceableGroup(-584162872);
        T_2 consume = (T_2) composer.consume(LocalStoreProvider);
        // The inner group opens only on this fallback path and closes right away, which keeps
        // start and end calls balanced on both paths.
        if (consume == null) {
            // no provided store: fall back to the one attached to the current view
            composer.startReplaceableGroup(1382572291);
            consume = J.g((View) composer.consume(AndroidCompositionLocals_androidKt.f));
            composer.endGroup(false);
        }
        // Closes the outer group opened at entry.
        composer.endGroup(false);
        return consume;
    }
}
