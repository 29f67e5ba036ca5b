/*
 * Keeps result and label for a suspended emit on attachedGlobal. invokeSuspend stores the value,
 * sets bit 31 of label and calls emit with null and itself.
 */
package app.main;

import H2.c_2;

import L1.o_2;

public final class CollectContinuation extends c_2 {

    public final o_2 attachedGlobal;
    public Object result;
    public int label;

    public CollectContinuation(final o_2 flowCollector, final F2.d_2 continuation) {
        super(continuation);
        this.attachedGlobal = flowCollector;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.attachedGlobal.emit(null, this);
    }
}
