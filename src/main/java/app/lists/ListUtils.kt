package app.lists

/** kotlin.collections.firstOrNull under the name the profile actions call. */
object ListUtils {
    @JvmStatic fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
