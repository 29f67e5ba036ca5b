package core

/** kotlin.Unit under core.VoidResult. */
class VoidResult private constructor() {
    companion object {
        @JvmField val INSTANCE: kotlin.Unit = kotlin.Unit
    }
}
