package callbacks

/** A click callback only app classes implement: () -> Any?. */
interface ClickAction : Function0<Any?>
