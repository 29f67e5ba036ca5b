@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Q2

import java.io.InputStream
import java.io.OutputStream

/** Obfuscated stdlib helpers of the chat coroutines: a_2.O = ResultKt.throwOnFailure, a_2.o = InputStream.copyTo. */
object a_2 {
    @JvmStatic fun O(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @JvmStatic fun o(input: InputStream, out: OutputStream, bufferSize: Int): Long = input.copyTo(out, bufferSize)
}
