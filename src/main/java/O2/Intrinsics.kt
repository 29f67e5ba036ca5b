package O2

/*
 * kotlin.jvm.internal.Intrinsics under its obfuscated names (O2.Intrinsics, O2.k_2.e); the null checks
 * take the decompiled (name, value) order, see app.collections.Intrinsics.
 */
object Intrinsics {
    @JvmStatic fun checkNotNullParameter(name: String, value: Any?) = app.collections.Intrinsics.checkNotNullParameter(name, value)

    @JvmStatic fun checkNotNullExpressionValue(expression: String, value: Any?) =
        app.collections.Intrinsics.checkNotNullExpressionValue(expression, value)

    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

object k_2 {
    @JvmStatic fun e(name: String, value: Any?) = app.collections.Intrinsics.checkNotNullParameter(name, value)

    @JvmStatic fun a(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic fun b(value: Any?) = app.collections.Intrinsics.checkNotNull(value)

    @JvmStatic fun d(expression: String, value: Any?) = app.collections.Intrinsics.checkNotNullExpressionValue(expression, value)
}
