package C2

/** listOf under the workshop's obfuscated n_2.Y. */
object n_2 {
    @JvmStatic fun <T> Y(items: Array<T>): List<T> = items.toList()
}
