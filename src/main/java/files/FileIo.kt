package files

import java.io.File

/** Bridge for the decompiled `files.FileIo`: kotlin.io's File.writeBytes. */
object FileIo {
    @JvmStatic fun writeBytes(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}
