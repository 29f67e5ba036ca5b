package scopes

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope type the inspiration load and the save/share tasks name: a CoroutineScope. */
interface LoadScope : CoroutineScope
