package app.navigation

import kotlin.coroutines.Continuation

/**
 * A suspend block as the JVM sees it: a LaunchedEffect's (suspend CoroutineScope.() -> Unit) or a
 * pointerInput's (suspend PointerInputScope.() -> Unit), the receiver first.
 */
interface EffectBlock : Function2<Any?, Continuation<Unit>, Any?>
