/*
 * Keeps input, path, source and value for a suspended StorageAccess.write call. On resume it saves
 * the value, sets bit 31 of label (label 3 becomes -2147483645) and calls write with null and
 * itself.
 */
package app.storage;

import H2.c_2;

import y3.A_2;

public final class WriteContinuation extends c_2 {

    public final StorageAccess attachedGlobal;
    public Object input;
    public A_2 path;
    public StorageAccess source;
    public Object value;
    public Object result;
    public int label;

    public WriteContinuation(final StorageAccess storageAccess, final c_2 continuation) {
        super(continuation);
        this.attachedGlobal = storageAccess;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.attachedGlobal.write(null, this);
    }
}
