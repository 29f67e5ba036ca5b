/*
 * Switch element that reports its on/off state to accessibility semantics and, through the base
 * class, handles clicks with a ToggleAction of kind 0.
 */
package app.shell;

import app.fetch.SwitchStyle;
import app.ui.SwitchBase;

import app.semantics.DelegateRegistry;
import app.semantics.InteractionSource;
import app.semantics.SemanticsBuilder;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsProperties;

import app.toggle.ToggleValue;

import app.functions.NavActions;

import app.reflect.PropertyRef;

public final class ToggleRow extends SwitchBase {
    public final ToggleStateCallback toggleState;
    public boolean enabled;
    public NavActions onToggle;

    public ToggleRow(boolean enabled, SwitchStyle switchStyle, boolean enabled2, InteractionSource interactionSource, NavActions onToggle) {
        // The click action captures enabled and onToggle as they are passed here. A click calls
        // onToggle with the inverted value, and later writes to the fields do not change that
        // action.
        super(switchStyle, null, enabled2, null, interactionSource, new ToggleAction(0, onToggle, enabled));
        this.enabled = enabled;
        this.onToggle = onToggle;
        toggleState = new ToggleStateCallback(0, this);
    }

    @Override
    public final void applySemantics(SemanticsBuilder semanticsBuilder) {
        // Semantics read the current enabled field, mapping true to On and false to Off.
        ToggleValue toggleValue = this.enabled ? ToggleValue.On : ToggleValue.Off;
        SemanticsKey key = SemanticsProperties.ToggleableState;
        PropertyRef property = DelegateRegistry.delegates[22];
        semanticsBuilder.set(key, toggleValue);
    }
}
