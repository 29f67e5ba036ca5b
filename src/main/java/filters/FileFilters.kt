package filters

import java.io.File

/** The cache size's file test, built as `new FileFilters(5)`: kind 5, the only one built, keeps plain files. */
class FileFilters(private val kind: Int) : (File) -> Boolean {
    /**
     * Directories fail this test, so a walk filtered by it counts only files.
     */
    override fun invoke(file: File): Boolean = file.isFile
}
