package app.jalvilin

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import java.io.File

/**
 * Copies [file] into the gallery (MediaStore): an .mp4 as a video under Movies, anything else as a
 * PNG under Pictures. False when the gallery takes the entry but not the bytes.
 */
fun SaveImage(context: Context, file: File): Boolean {
    // A case-sensitive match: "clip.MP4" is stored as an image.
    val video = file.extension == "mp4"
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/png")
        // RELATIVE_PATH and IS_PENDING exist only from API 29; older versions keep the
        // collection's default folder.
        if (Build.VERSION.SDK_INT >= 29) {
            put(MediaStore.MediaColumns.RELATIVE_PATH, if (video) "Movies/GarleRix" else "Pictures/GarleRix")
            // Pending keeps other apps from seeing the entry until the copy is done.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
    }
    val resolver = context.contentResolver
    val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    // Null means no entry was made, so there is nothing to delete.
    val uri = resolver.insert(collection, values) ?: return false
    return try {
        resolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        if (Build.VERSION.SDK_INT >= 29) {
            // Cleared only after every byte is written.
            resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        }
        true
    } catch (e: Exception) {
        // Removes the partly written entry so no empty item is left in the gallery.
        resolver.delete(uri, null, null)
        false
    }
}
