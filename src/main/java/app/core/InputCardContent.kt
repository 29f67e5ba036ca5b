/*
 * Draws the home input card as a plain (composer, changed) function: the field reports each edit
 * through onChange, and the button calls onShare.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import O.runIn

/** The home input card (kind 2): the text to write about, and the button that asks whom to send it to. */
class InputCardContent(val text: String, val onChange: Function1<Any?, *>, val onShare: Function0<*>, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runIn {
        Column(Modifier.padding(14.dp)) {
            // The field shows only the text passed in. An edit appears once the caller writes
            // onChange's value back and builds this content again.
            TextField(text, { onChange(it) }, Modifier.fillMaxWidth(), placeholder = { Text("想写点什么？说给 AI 听") })
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.End) {
                // Blank or whitespace-only text disables the button, so onShare cannot be tapped
                // with nothing to send.
                Button(onClick = { onShare() }, enabled = text.isNotBlank()) { Text("发给 AI") }
            }
        }
    }
}
