/*
 * Composes UiComponents.TabItem again from a restart block, with its text, selection and click
 * action captured.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.creation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.functions.ClickAction
import app.functions.ComposableLambda
import app.ui.UiComponents

/** Restart block of UiComponents.TabItem: composes it again with the captured arguments. */
class TabItemUpdate(
    private val text: String, private val selected: Boolean, private val onClick: ClickAction,
    private val changed: Int, private val kind: Int,
) : ComposableLambda {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Setting bit 0 of the captured flags forces the call, and updateChangedFlags adjusts the
        // flags for it.
        UiComponents.TabItem(text, selected, onClick, composer as Composer, updateChangedFlags(changed or 1))
        // Unit is returned because the ComposableLambda invoke returns Any?.
        return Unit
    }
}
