package files

import java.io.File

/** `new FileWalk(dir)`: kotlin.io's dir.walk(), top-down over the directory and all below it. */
class FileWalk(dir: File) : Sequence<File> by dir.walk()
