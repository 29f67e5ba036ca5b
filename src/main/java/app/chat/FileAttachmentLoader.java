/*
 * Coroutine body that reads a picked content Uri into memory and looks up its display name. It
 * then hands the name and a Base64 copy of the bytes to AgentViewModel.send. Files over 8 MiB get
 * a size toast instead. An exception while opening, reading or querying shows a read-failure
 * toast. In neither of these cases is send called.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class FileAttachmentLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final AgentViewModel viewModel;
    public FileAttachmentLoader(Context context, Uri uri, AgentViewModel viewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.context = context;
        this.uri = uri;
        this.viewModel = viewModel;
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FileAttachmentLoader(this.context, this.uri, this.viewModel, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileAttachmentLoader)create(obj, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        try (InputStream source = context.getContentResolver().openInputStream(uri)) {
            // A null stream from the resolver throws here and ends in the read-failure toast.
            Intrinsics.checkNotNull(source);
            // available() is only a sizing hint, with a floor of 8192 bytes. Copying stops once
            // more than the limit has been read.
            ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, source.available()));
            byte[] buffer = new byte[8192];
            int n;
            // The size check runs before each read, so reading goes at most one buffer past the
            // limit. A file of exactly 8388608 bytes ends on the -1 read and is accepted. A 9 MiB
            // file read in full buffers stops at 8396800 bytes and is rejected below.
            while (output.size() <= 8388608 && (n = source.read(buffer)) >= 0) {
                output.write(buffer, 0, n);
            }
            byte[] bytes = output.toByteArray();
            Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");

            // The limit is 8 MiB (8 × 1024 × 1024). Larger files are rejected with a toast once
            // the limit is passed.
            if (bytes.length <= 8388608) {
                // The name stays file when the cursor is null, the column is missing, or there is
                // no first row.
                String name = "file";
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        int col = cursor.getColumnIndex("_display_name");
                        if (col >= 0 && cursor.moveToFirst()) name = cursor.getString(col);
                    } catch (Throwable primaryEx) {
                        // The cursor is closed on both the failing path and the normal path before
                        // the code goes on.
                        CloseableKt.closeFinally(cursor, primaryEx);
                        throw primaryEx;
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
                // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks.
                String dataB64 = Base64.encodeToString(bytes, 2);
                AgentViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNull(dataB64);
                viewModel.send(name, dataB64);
            } else {
                Toast.makeText(context, "文件超过 8MB", 0).show();
            }
        } catch (Exception ignored) {
            Toast.makeText(context, "读取文件失败", 0).show();
        }
        return unit;
    }
}
