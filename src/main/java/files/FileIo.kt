package files

import java.io.File

/** Bridge for the decompiled `files.FileIo`: kotlin.io's File.writeBytes. */
object FileIo {
    @JvmStatic fun writeBytes(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}

/** `new FileWalk(dir)`: kotlin.io's dir.walk(), top-down over the directory and all below it. */
class FileWalk(dir: File) : Sequence<File> by dir.walk()
