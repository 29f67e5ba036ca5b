package app.main

import kotlin.coroutines.Continuation

/**
 * Deleting the account in the form RefreshTrigger starts it, `new DeleteAccountCall(viewModel,
 * handler, null)` launched as a `suspend CoroutineScope.() -> Unit` block: runs the Kotlin body of
 * the same name, reporting to the handler.
 */
@Suppress("UNCHECKED_CAST")
class DeleteAccountCall(private val viewModel: AccountViewModel, private val callback: Function1<*, *>, c: Continuation<*>?) : LaunchBlock() {
    /**
     * Calls the suspend function of the same name, not this constructor, which needs a fourth
     * argument; the cast assumes the handler takes a String?.
     */
    override suspend fun run() = DeleteAccountCall(viewModel) { (callback as (String?) -> Any?)(it) }
}
