package functions

/* Callback types only app classes implement: ClickAction = () -> Any?, NavActions = (Any?) -> Any?. */
interface ClickAction : Function0<Any?>

interface NavActions : Function1<Any?, Any?>
