/*
 * Keeps the saved fields of a suspended FlowNode.postConsumeAsync call. invokeSuspend stores the
 * resumed value, sets bit 31 of label, then re-enters postConsumeAsync, passing zeros and itself.
 */
package app.flow;

import H2.c_2;

public final class PostConsumeContinuation extends c_2 {

    public final FlowNode attachedGlobal;
    public long length;
    public long offset;
    public FlowNode state;
    public Object result;
    public int label;

    public PostConsumeContinuation(final FlowNode flowNode, final c_2 continuation) {
        super(continuation);
        this.attachedGlobal = flowNode;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // For example, label 2 becomes -2147483646, and the low bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.attachedGlobal.postConsumeAsync(0L, 0L, this);
    }
}
