package callbacks

/** A two-argument callback only app classes implement. */
interface ComposableLambda : Function2<Any?, Any?, Any?>
