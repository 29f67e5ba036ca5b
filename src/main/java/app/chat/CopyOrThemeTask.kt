/*
 * A no-argument callable. For kind 0 it copies the text to the clipboard with an AI-generated
 * notice and AIGC extras on the clip description, then shows a toast. Any other kind stores the
 * text as the theme mode.
 */
package app.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import android.widget.Toast
import app.jalvilin.AigcLabeler
import com.garlerix.acc.data.ThemeModeStore

class CopyOrThemeTask(
	private val context: Context,
	private val text: String,
	private val kind: Int
) : () -> Unit {
	override fun invoke() {
		if (kind == 0) {
			val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
			// The notice is added to the copied text itself as well as the label.
			val clip = ClipData.newPlainText("内容由AI生成", text + "\n（内容由AI生成）")
			// 给剪贴板写入 AI 生成标识：clip.description.extras
			val extras = clip.description
			extras.extras = PersistableBundle().apply {
				putString("AIGC", AigcLabeler.buildAigcJson(AigcLabeler.INSTANCE))
				putString("AIGC_Label", "1")
			}
			clipboard.setPrimaryClip(clip)
			Toast.makeText(context, "已复制（含AI生成标识）", Toast.LENGTH_SHORT).show()
		} else {
			ThemeModeStore.set(context, text)
		}
	}
}
