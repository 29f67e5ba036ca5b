package app.account

import android.app.Activity
import android.view.View
import android.view.WindowManager
import app.functions.NavActions

/**
 * The login screen's effect on its host view: the window resizes for the soft keyboard, so the
 * form's ime padding keeps the fields in sight.
 */
class ViewEffect(private val kind: Int, private val view: View) : NavActions {
    /**
     * A context that is not an Activity leaves the soft input mode unchanged.
     */
    override fun invoke(scope: Any?): Any? {
        (view.context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return NoOpListener()
    }
}
