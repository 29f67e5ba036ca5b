@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package stdlib

import java.io.InputStream
import java.io.OutputStream

/** Bridge for the decompiled `stdlib.StdHelpers`: ResultKt.throwOnFailure and InputStream.copyTo. */
object StdHelpers {
    @JvmStatic fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @JvmStatic fun copyTo(input: InputStream, out: OutputStream, bufferSize: Int): Long = input.copyTo(out, bufferSize)
}
