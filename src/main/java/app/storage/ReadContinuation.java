/*
 * Keeps cursor, closed and source for a suspended StorageAccess.read call. invokeSuspend records
 * the resumed value, sets bit 31 of label and calls read again with null and itself.
 */
package app.storage;

import H2.c_2;

public final class ReadContinuation extends c_2 {

    public final StorageAccess attachedGlobal;
    public StorageOwner cursor;
    public boolean closed;
    public StorageAccess source;
    public Object result;
    public int label;

    public ReadContinuation(final StorageAccess storageAccess, final c_2 continuation) {
        super(continuation);
        this.attachedGlobal = storageAccess;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.attachedGlobal.read(null, this);
    }
}
