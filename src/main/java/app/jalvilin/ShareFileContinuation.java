/*
 * Holds the saved locals, result and progress label for a suspended ShareHelper.shareInternal
 * call.
 */
package app.jalvilin;

import suspend.BaseContinuation;

import android.content.Context;

public final class ShareFileContinuation extends BaseContinuation {
    public Object L$0;
    public Context L$1;
    public ShareAction L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ShareHelper this$0;

    public ShareFileContinuation(ShareHelper shareHelper, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = shareHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters shareInternal with this continuation and null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.shareInternal(null, null, null, null, false, this);
    }
}
