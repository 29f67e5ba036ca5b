package app.lists

/** listOf under app.lists.Collections2 (the recharge card's gradient stops). */
object Collections2 {
    @JvmStatic fun listOf(items: Array<Any?>): List<Any?> = items.toList()
}
