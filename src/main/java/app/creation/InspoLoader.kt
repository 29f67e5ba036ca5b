package app.creation

import androidx.compose.runtime.MutableState
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.InspoItem
import com.garlerix.acc.data.runApi

/** 加载灵感库，打乱顺序后写入列表。 */
internal class InspoLoader(
    private val loading: MutableState<Boolean>,
    private val video: Boolean,
    private val items: MutableState<List<InspoItem>>,
) {
    /**
     * Loading is set false after both success and failure; an empty or failed response leaves the
     * current items untouched rather than clearing them.
     */
    suspend fun load() {
        loading.value = true
        val res = runApi { Api.service.inspo(if (video) "video" else "image", 12) }
        res.onSuccess { if (it.items.isNotEmpty()) items.value = it.items.shuffled() }
        loading.value = false
    }
}
