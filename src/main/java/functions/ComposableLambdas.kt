package functions

/* Composable-lambda types only app classes implement: ComposableLambda = (composer, changed), ComposableLambda3 = (scope, composer, changed). */
interface ComposableLambda : Function2<Any?, Any?, Any?>

/**
 * These have the same shapes as Action2 and Action3, but they are separate types, so an instance
 * of one is not the other.
 */
interface ComposableLambda3 : Function3<Any?, Any?, Any?, Any?>

/* The settings panel's (composer, changed) body: TwoArgFunction = Function2. */
interface TwoArgFunction : Function2<Any?, Any?, Any?>
