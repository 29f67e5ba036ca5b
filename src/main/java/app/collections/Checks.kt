package app.collections

/*
 * kotlin.jvm.internal.Intrinsics under another name (see Intrinsics.kt): areEqual, and the null
 * check with the decompiled (name, value) order.
 */
object Checks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic fun checkParameter(name: String, value: Any?) = Intrinsics.checkNotNullParameter(name, value)
}
