/*
 * Keeps owner and snapshot for a suspended StorageOwner.read call. On resume it stores the value,
 * ORs Integer.MIN_VALUE into label and calls the static StorageOwner.read with the attached owner
 * and itself.
 */
package app.storage;

import H2.c_2;

import y3.D_2;

public final class StorageContinuation extends c_2 {

    public final StorageOwner attachedGlobal;
    public StorageOwner owner;
    public D_2 snapshot;
    public Object result;
    public int label;

    public StorageContinuation(final StorageOwner storageOwner, final c_2 continuation) {
        super(continuation);
        this.attachedGlobal = storageOwner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return StorageOwner.read(this.attachedGlobal, this);
    }
}
