package app.navigation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A LaunchedEffect block: suspend CoroutineScope.() -> Unit as the JVM sees it. */
interface EffectBlock : Function2<CoroutineScope, Continuation<Unit>, Any?>
