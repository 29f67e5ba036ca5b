package app.jalvilin;

import async.CoroutineScope;
import core.Unit;
import coroutines.Continuation;
import files.FileIo;
import functions.ComposableLambda;
import stdlib.StdHelpers;
import suspend.SuspendLambda;

import java.io.File;

/**
 * Adds the AIGC label in place: a metadata box for .mp4, a watermark and metadata for everything
 * else.
 */
public final class LabelFileTask extends SuspendLambda implements ComposableLambda {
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
        StdHelpers.throwOnFailure(obj);
        File file = this.$file;
        boolean isVideo;
        try {
            // Only the file name extension decides the branch, not the content.
            isVideo = FileIo.extension(file).equals("mp4");
        } catch (Exception e) {
            return file;
        }
        AigcLabeler labeler = AigcLabeler.INSTANCE;
        try {
            if (isVideo) {
                AigcLabeler.writeAigcMetadata(file);
            } else {
                // Non-video content is rewritten as PNG bytes while keeping its original name.
                FileIo.writeBytes(file, labeler.addWatermark(FileIo.readBytes(file)));
            }
        } catch (Exception e) {
            // 标识失败时仍返回原文件
        }
        return file;
    }
}
