package functions

/* Composable-lambda types only app classes implement: Action2 = (composer, changed), Action3 = (scope, composer, changed). */
interface Action2 : Function2<Any?, Any?, Any?>

/**
 * These are marker types: they add no members, only distinct names for these function shapes.
 */
interface Action3 : Function3<Any?, Any?, Any?, Any?>

/**
 * BinaryAction has the same shape as Action2 but is a distinct type.
 */
interface BinaryAction : Function2<Any?, Any?, Any?>
