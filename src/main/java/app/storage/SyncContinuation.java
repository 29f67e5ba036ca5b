/*
 * Keeps first, second and snapshot for a suspended SyncAccess.sync call. invokeSuspend records the
 * value, sets bit 31 of label and re-enters sync with null and itself.
 */
package app.storage;

import H2.c_2;

import y3.C_2;
import y3.v_2;

public final class SyncContinuation extends c_2 {

    public final SyncAccess attachedGlobal;
    public v_2 first;
    public v_2 second;
    public C_2 snapshot;
    public Object result;
    public int label;

    public SyncContinuation(final SyncAccess syncAccess, final c_2 continuation) {
        super(continuation);
        this.attachedGlobal = syncAccess;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.attachedGlobal.sync(null, this);
    }
}
