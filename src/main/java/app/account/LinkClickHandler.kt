package app.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import app.functions.NavActions

/** A tap on an agreement text: the URL annotated at the tapped offset opens in the browser. */
class LinkClickHandler(private val text: AnnotatedString, private val kind: Int, private val context: Context) : NavActions {
    override fun invoke(offset: Any?): Any? {
        open(text, offset as Int, context)
        // The Boolean result of open is dropped, because a tap outside a link does nothing here.
        return Unit
    }

    companion object {
        /** Opens the URL at [offset] of [text]; false when no link is there. */
        fun open(text: AnnotatedString, offset: Int, context: Context): Boolean {
            // Only a "URL" annotation covering the offset counts. When several overlap, the first
            // one returned wins.
            val url = text.getStringAnnotations("URL", offset, offset).firstOrNull()?.item ?: return false
            // NEW_TASK lets a context that is not an Activity start the viewer.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }
    }
}

/** The login form's agreement line: a link opens its page, a tap elsewhere ticks or unticks the box. */
class LinkClickAction(
    private val text: AnnotatedString, private val context: Context, private val agreed: MutableState<Any?>,
    private val kind: Int,
) : NavActions {
    override fun invoke(offset: Any?): Any? {
        // A tap on a link never changes the box. A tap elsewhere flips the stored Boolean.
        if (!LinkClickHandler.open(text, offset as Int, context)) agreed.value = !(agreed.value as Boolean)
        return Unit
    }
}
