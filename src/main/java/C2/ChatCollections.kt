package C2

/* kotlin.collections under the obfuscated names of the chat handlers: v_2.a = emptyList(), m_2.k0 = firstOrNull, m_2.p0 = lastOrNull. */
object v_2 {
    @JvmField val a: List<Nothing> = emptyList()
}

object m_2 {
    @JvmStatic fun k0(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic fun p0(list: List<*>): Any? = list.lastOrNull()
}
