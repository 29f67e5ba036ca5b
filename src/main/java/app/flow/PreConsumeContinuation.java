/*
 * Keeps offset, state, result and label for a suspended FlowNode.preConsumeAsync call.
 * invokeSuspend records the value, ORs Integer.MIN_VALUE into label and re-enters preConsumeAsync
 * with 0L and itself.
 */
package app.flow;

import H2.c_2;

public final class PreConsumeContinuation extends c_2 {

    public final FlowNode attachedGlobal;
    public long offset;
    public FlowNode state;
    public Object result;
    public int label;

    public PreConsumeContinuation(final FlowNode flowNode, final c_2 continuation) {
        super(continuation);
        this.attachedGlobal = flowNode;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.attachedGlobal.preConsumeAsync(0L, this);
    }
}
