/*
 * Coroutine body that adds the AIGC label to a file in place and returns the same File. A file
 * whose extension is exactly mp4 gets the uuid box appended by writeAigcMetadata. Every other file
 * is read whole, watermarked and written back, which makes its bytes PNG. Any exception during
 * labeling is swallowed.
 */
package app.jalvilin;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

public final class LabelFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;

    public LabelFileTask(File file, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelFileTask(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LabelFileTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = this.$file;
        boolean isVideo;
        try {
            // The comparison is case-sensitive, so clip.MP4 takes the image path. There,
            // undecodable bytes come back unchanged and are written back as they were.
            isVideo = FilesKt.getExtension(file).equals("mp4");
        } catch (Exception e) {
            return file;
        }
        AigcLabeler labeler = AigcLabeler.INSTANCE;
        try {
            if (isVideo) {
                AigcLabeler.writeAigcMetadata(file);
            } else {
                // The whole file is held in memory, both as read bytes and as the watermarked
                // result.
                FilesKt.writeBytes(file, labeler.addWatermark(FilesKt.readBytes(file)));
            }
        } catch (Exception e) {
            // 标识失败时仍返回原文件
        }
        return file;
    }
}
