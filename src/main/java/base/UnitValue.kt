package base

/** kotlin.Unit under the name the account lambdas return. */
class UnitValue private constructor() {
    companion object {
        @JvmField val INSTANCE: kotlin.Unit = kotlin.Unit
        @JvmField val instance: kotlin.Unit = kotlin.Unit
    }
}
