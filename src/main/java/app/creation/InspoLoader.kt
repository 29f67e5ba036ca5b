/*
 * Coroutine block that requests 12 inspiration items of the image or video kind and stores them in
 * shuffled order. It sets the loading flag while the request is in flight.
 */
package app.creation

import androidx.compose.runtime.MutableState
import com.garlerix.acc.data.Api
import com.garlerix.acc.data.InspoItem
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** 加载灵感库，打乱顺序后写入列表。 */
internal class InspoLoader(
    private val loading: MutableState<Boolean>,
    private val video: Boolean,
    private val items: MutableState<List<InspoItem>>,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form InspoLoadEffect launches, `new InspoLoader(loading, video, items, null)` as a coroutine block. */
    constructor(loading: MutableState<Boolean>, video: Boolean, items: MutableState<List<InspoItem>>, c: Continuation<*>?) : this(loading, video, items)

    /**
     * Runs load in the caller's continuation. It returns COROUTINE_SUSPENDED while load is
     * suspended, so the instance can be launched as a suspend block.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = ::load.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun load() {
        loading.value = true
        val res = runApi { Api.service.inspo(if (video) "video" else "image", 12) }
        // An empty list or a failed result leaves the previous items unchanged.
        res.onSuccess { if (it.items.isNotEmpty()) items.value = it.items.shuffled() }
        // Cleared after both successful and failed results.
        loading.value = false
    }
}
