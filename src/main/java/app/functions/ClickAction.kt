package app.functions

/*
 * Callback types only app classes implement, as the Kotlin function types they stand for:
 * ClickAction = () -> Any?, NavActions = (Any?) -> Any?, ComposableLambda = (Any?, Any?) -> Any?,
 * ComposableLambda3 = (Any?, Any?, Any?) -> Any?.
 */
interface ClickAction : Function0<Any?>

/**
 * Extends the function type, so an implementation can be passed and called as an ordinary (Any?)
 * -> Any?.
 */
interface NavActions : Function1<Any?, Any?>

/**
 * Two arguments, matching the (composer, changed) pair the restart blocks take.
 */
interface ComposableLambda : Function2<Any?, Any?, Any?>

interface ComposableLambda3 : Function3<Any?, Any?, Any?, Any?>
