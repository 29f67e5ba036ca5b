package checks

/** kotlin.jvm.internal.Intrinsics under the workshop pieces' checks.Checks: areEqual, the null check in the decompiled (name, value) order. */
object Checks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic fun requireNonNullParameter(name: String, value: Any?) = app.collections.Intrinsics.checkNotNullParameter(name, value)
}
