/*
 * Turns an image, given as a url or base64 data, into a file, then either saves it with SaveImage
 * or offers it through the system share chooser. shareImage creates the file off the main thread
 * and labels it unless addLabel is false, then branches on kind: ImageKind saves the file and
 * shows a result toast on Main, while VideoKind starts a chooser intent. Any exception on the way,
 * including an unrecognised kind, ends in an error toast instead of reaching the caller.
 */
package app.jalvilin

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object ShareHelper {

    @JvmField
    val client = OkHttpClient()

    /** The handle and the name the poster loaders call: this object and [shareImage]. */
    val instance get() = this

    suspend fun shareInternal(context: Context, url: String, base64: String?, kind: FileAction, addLabel: Boolean) =
        shareImage(context, url, base64, kind, addLabel)

    suspend fun shareImage(
        context: Context,
        url: String,
        base64: String?,
        kind: FileAction,
        addLabel: Boolean = true
    ) {
        try {
            // Each step runs on Dispatchers.IO and its result is cast to File; a failed cast lands
            // in the catch below.
            var file = withContext(Dispatchers.IO) { CreateShareFile(base64, context, url, null).invoke(this, null) as File }
            if(addLabel){
                // Skipped when addLabel is false, so the created file is used as is.
                file= withContext(Dispatchers.IO) { LabelFileTask(file, null).invoke(this, null) as File }
            }
            if(kind== ImageKind){
                val ok = withContext(Dispatchers.IO) { SaveImage(context, file) }
                withContext(Dispatchers.Main)
                {
                    SaveResultToast(context, ok, null).invoke(this, null)
                }
                return
            }
            if(kind== VideoKind){
                startShareIntent(context, file)
                return
            }
            // Reached only for a kind other than ImageKind or VideoKind; the catch below turns it
            // into an error toast.
            throw NoWhenBranchMatchedException()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { ErrorToast(context, e, null).invoke(this, null) }
        }


    }

    private fun startShareIntent(context: Context, file: File) {
        val authority = context.packageName + ".fileprovider"
        val uri = FileProvider.getUriForFile(context, authority, file)
        val fileType=file.extension
        val mimeType = when (fileType) {
            "mp4" -> "video/mp4"
            "png", "jpg", "jpeg" -> "image/png"
            else -> "image/png"
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an Activity.
        context.startActivity(Intent.createChooser(intent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
