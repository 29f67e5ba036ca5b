/*
 * Draws the chat's visual pieces in theme colours: a right-aligned user bubble, an agent bubble,
 * and a suggestion chip. The agent bubble's action row depends on whether the reply is still
 * streaming and which callbacks the caller supplied. The renderers supply every callback. Copying
 * runs CopyOrThemeTask kind 0 with the bubble's text and the current context.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.CopyOrThemeTask

/**
 * The chat bubbles and chips the chat item renderers call: the user's bubble on the right, the
 * agent's bubble with copy, rewrite and regenerate under a finished reply, a suggestion chip.
 */
object ChatComponents {
    /**
     * The background is applied before the padding, so the coloured rounded box encloses the 12 dp
     * inner padding. The outer full-width Box pushes the bubble to the end edge.
     */
    @JvmStatic @Composable
    fun UserBubble(text: String) {
        Box(Modifier.fillMaxWidth().padding(vertical = 4.dp), contentAlignment = Alignment.CenterEnd) {
            Text(
                text, color = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier.background(MaterialTheme.colorScheme.primary, RoundedCornerShape(16.dp)).padding(12.dp),
            )
        }
    }

    /** An agent's message; [streaming] shows a cursor while the reply still arrives. */
    @JvmStatic @Composable
    fun MessageBubble(
        text: String, citations: List<*>? = null, streaming: Boolean = false,
        onRewrite: (() -> Any?)? = null, onRegenerate: (() -> Any?)? = null,
    ) {
        // Read here because the copy button's onClick is not composable and cannot read
        // LocalContext itself.
        val context = LocalContext.current
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(
                if (streaming) "$text▍" else text,
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp)).padding(12.dp),
            )
            // Actions appear only for a finished, non-blank reply that has a rewrite callback. For
            // example, a streaming reply, or the greeting drawn with no callbacks, shows no
            // buttons.
            if (!streaming && onRewrite != null && text.isNotBlank()) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    TextButton(onClick = { CopyOrThemeTask(context, text, 0).invoke() }) { Text("复制") }
                    TextButton(onClick = { onRewrite() }) { Text("润色") }
                    // Regenerate appears only when its own callback is given as well, so a bubble
                    // can offer copy and rewrite without it.
                    if (onRegenerate != null) TextButton(onClick = { onRegenerate() }) { Text("重新生成") }
                }
            }
        }
    }

    @JvmStatic @Composable
    fun SuggestionChip(text: String, onClick: () -> Any?) {
        // The wrapper adapts a () -> Any? to the chip's () -> Unit and discards the callback's
        // result.
        AssistChip(onClick = { onClick() }, label = { Text(text) })
    }
}
