package C2

/*
 * The kotlin.collections facade parts the home screen names (package-private in the stdlib, so Java
 * reaches them here): listOf, throwIndexOverflow, collectionSizeOrDefault, chunked, sortedWith, take, EmptyList.
 */
object CollectionsKt__CollectionsKt {
    @JvmStatic fun listOf(items: Array<*>): List<*> = items.asList()

    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object CollectionsKt__IterablesKt {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

object CollectionsKt___CollectionsKt {
    @JvmStatic fun chunked(size: Int, items: Iterable<*>): List<*> = items.chunked(size)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun sortedWith(items: Iterable<*>, comparator: Comparator<*>): List<*> = items.sortedWith(comparator as Comparator<Any?>)

    @JvmStatic fun take(items: Iterable<*>, n: Int): List<*> = items.take(n)
}

object EmptyList {
    @JvmField val INSTANCE: List<Nothing> = emptyList()
}
