package core

/** kotlin.Unit under the name the workshop's button and label lambdas return: Unit.instance. */
object Unit {
    /**
     * This is the very kotlin.Unit object, so identity comparisons with Unit hold.
     */
    @JvmField val instance: kotlin.Unit = kotlin.Unit
}
