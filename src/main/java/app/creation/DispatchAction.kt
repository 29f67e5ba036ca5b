/*
 * Implements a no-argument click callback whose behaviour is chosen by the integer kind. Each
 * branch casts first and second to the types it expects, then calls a function, updates Compose
 * state or calls a view model. Callers must pair each kind with matching values, or the cast
 * throws ClassCastException when the callback runs. Any kind outside 0 to 9 falls to the last
 * branch.
 */
package app.creation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.chat.AgentViewModel
import app.main.AccountViewModel
import com.garlerix.acc.data.AgentConfig
import com.garlerix.acc.data.InviteResponse
import com.garlerix.acc.data.POption
import com.garlerix.acc.data.PResult

/**
 * Click callbacks selected by [kind]; [first] and [second] hold the captured values.
 */
class DispatchAction(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Passes the captured string to the captured single-argument callback.
            0 -> (first as (String) -> Unit).invoke(second as String)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val input = second as MutableState<String>
                (first as AgentViewModel).submit(input.value)
                // Clears the input after submitting its current text, so the field empties once
                // the message is sent.
                input.value = ""
            }
            2 -> (first as AgentViewModel).spread.value = second as String
            3 -> (first as (AgentConfig) -> Unit).invoke(second as AgentConfig)
            // Same callback shape as kind 5, but with no extra prompt text.
            4 -> (first as (AgentConfig, String?) -> Unit).invoke(second as AgentConfig, null)
            5 -> {
                // Builds a fixed config on each click and sends it with a prompt that wraps the
                // captured sentence.
                val copy = AgentConfig("copy", "朋友圈文案", "✍️")
                (first as (AgentConfig, String?) -> Unit)
                    .invoke(copy, "围绕这句话「" + (second as String) + "」帮我扩写：一条朋友圈文案，再来一段 vlog 旁白。")
            }
            // 直接充值
            6 -> {
                (first as MutableState<String>).value = "recharge"
                (second as MutableIntState).intValue = 3
            }
            // 无总结时用默认提问
            7 -> {
                val option = second as PResult
                // For example, an empty summary with the name A gives "我是A，给我一些成长建议".
                val text = option.summary.ifEmpty { "我是" + option.name + "，给我一些成长建议" }
                (first as (String) -> Unit).invoke(text)
            }
            8 -> (first as (Int?) -> Unit).invoke((second as POption).value)
            9 -> {
                // Does nothing when there is no invite response or it has no url.
                val link = (first as MutableState<InviteResponse?>).value?.url ?: return
                val context = second as Context
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("invite", link))
                Toast.makeText(context, "邀请链接已复制", Toast.LENGTH_SHORT).show()
            }
            // 关闭开关并重置
            else -> {
                (second as MutableState<Boolean>).value = false
                (first as AccountViewModel).logout()
            }
        }
    }
}
