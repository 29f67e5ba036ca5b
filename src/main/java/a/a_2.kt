package a

import java.io.Closeable

/** kotlin.io.CloseableKt.closeFinally under the obfuscated a.a_2.m: closes, keeping [cause] as the primary exception. */
object a_2 {
    @JvmStatic fun m(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close()
        else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
    }
}
