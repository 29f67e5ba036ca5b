/*
 * Coroutine body that places shareable media in a share folder under the app cache and returns
 * that file. Inline base64 data wins: it is decoded and written as a .png. Otherwise the remote
 * URL, passed through authedFileUrl, is fetched synchronously with ShareHelper.client and streamed
 * to disk. The download gets .mp4 or .png based on the URL and Content-Type, and a .png whose
 * header shows an ftyp box is renamed to .mp4. Each file gets a fresh random UUID name, and
 * failures leave as exceptions.
 */
package app.jalvilin;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import functions.ComposableLambda;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Base64;

import com.garlerix.acc.data.ApiKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public final class CreateShareFile extends SuspendLambda implements ComposableLambda {
    public final String $base64Data;
    public final Context $context;
    public final String $remoteUrl;

    /**
     * Either base64Data or remoteUrl must be non-null; remoteUrl is asserted only when base64Data
     * is null.
     */
    public CreateShareFile(String base64Data, Context context, String remoteUrl, Continuation continuation) {
        super(2, continuation);
        this.$base64Data = base64Data;
        this.$context = context;
        this.$remoteUrl = remoteUrl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.$context;
        return new CreateShareFile(this.$base64Data, context, this.$remoteUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateShareFile) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResponseBody body;
            ResultKt.throwOnFailure(obj);
            Context context = this.$context;
            String str = this.$base64Data;
            File resultFile = null;
            if (str != null) {
                // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException out of
                // this method.
                byte[] decodedBytes = Base64.decode(str, 0);
                File cacheDir = context.getCacheDir();
                String relativePath = "share/" + UUID.randomUUID() + ".png";
                resultFile = new File(cacheDir, relativePath);
                File parentFile = resultFile.getParentFile();
                // The mkdirs result is ignored; if the folder is still missing, the write that
                // follows throws.
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                Intrinsics.checkNotNull(decodedBytes);
                FilesKt.writeBytes(resultFile, decodedBytes);
            } else {
                Intrinsics.checkNotNull(this.$remoteUrl);
                String authedUrl = ApiKt.authedFileUrl(this.$remoteUrl);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(authedUrl);
                Request request = requestBuilder.build();
                // execute blocks the calling thread until the response arrives.
                Response response = ShareHelper.client.newCall(request).execute();
                // A non-success status or a missing body closes the response and fails with the
                // status code in the message.
                if (!response.isSuccessful() || (body = response.body()) == null) {
                    response.close();
                    throw new IOException("下载失败（" + response.code() + "）");
                }
                String contentType = response.header("Content-Type");
                if (contentType == null) {
                    contentType = "";
                }
                // Both checks are case-sensitive: mp4 when the URL ends in .mp4 or the type starts
                // with video/, otherwise png. For example, video/quicktime gives mp4 and
                // image/webp gives png.
                String extension = (authedUrl.endsWith(".mp4") || StringsKt.startsWith(contentType, "video/", false)) ? "mp4" : "png";
                File cacheDir2 = context.getCacheDir();
                String relativePath = "share/" + UUID.randomUUID() + "." + extension;
                File file = new File(cacheDir2, relativePath);
                File parentFile2 = file.getParentFile();
                if (parentFile2 != null) {
                    parentFile2.mkdirs();
                }
                // Streams the body to disk in 8192-byte blocks. The nested blocks close the output
                // first and then the input, attaching any close failure to the original error.
                InputStream inputStream = body.source().inputStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                    } catch (Throwable copyError) {
                        try {
                            throw copyError;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream, copyError);
                        }
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Throwable writeError) {
                    try {
                        throw writeError;
                    } finally {
                        CloseableKt.closeFinally(inputStream, writeError);
                    }
                }
                CloseableKt.closeFinally(inputStream, null);
                resultFile = file;
                // 按文件头识别实际是 MP4 的内容，并改成 .mp4 扩展名
                if (!extension.equals("mp4")) {
                    // Reads the first 8 bytes; in an MP4 the ftyp box type sits at offsets 4–7,
                    // after the 4-byte size.
                    byte[] header = new byte[8];
                    FileInputStream fileInputStream = new FileInputStream(file);
                    int read;
                    try {
                        read = fileInputStream.read(header);
                    } catch (Throwable readError) {
                        try {
                            throw readError;
                        } finally {
                            CloseableKt.closeFinally(fileInputStream, readError);
                        }
                    }
                    CloseableKt.closeFinally(fileInputStream, null);
                    // Example: share/1a2b.png whose bytes 4–7 read ftyp becomes share/1a2b.mp4. If
                    // renameTo fails, the .png file is returned as it is.
                    if (read == 8 && new String(header, 4, 4, Charsets.US_ASCII).equals("ftyp")) {
                        File parent = file.getParentFile();
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        int dotIndex = name.lastIndexOf(".");
                        if (dotIndex != -1) {
                            name = name.substring(0, dotIndex);
                            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                        }
                        File renamedFile = new File(parent, name.concat(".mp4"));
                        if (file.renameTo(renamedFile)) {
                            resultFile = renamedFile;
                        }
                    }
                }
            }
            return resultFile;
        } catch (Throwable thrown) {
            // Rethrows any exception, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常地原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
