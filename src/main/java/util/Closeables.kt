package util

import java.io.Closeable

/** Bridge for the decompiled `util.Closeables`: kotlin.io's closeFinally (the end of `use`). */
object Closeables {
    @JvmStatic fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
            }
        }
    }
}
