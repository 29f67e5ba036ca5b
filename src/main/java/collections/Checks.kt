package collections

/** kotlin.jvm.internal.Intrinsics under collections.Checks: areEqual, and the null check in the decompiled (name, value) order. */
object Checks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic fun requireParameter(name: String, value: Any?) = app.collections.Intrinsics.checkNotNullParameter(name, value)
}
