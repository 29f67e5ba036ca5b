/*
 * Keeps result and label for a suspended FlowDispatcher.dispatchPreConsume call. On resume it
 * saves the value, sets bit 31 of label and calls dispatchPreConsume again with 0L and itself.
 */
package app.flow;

import H2.c_2;

public final class PreDispatchContinuation extends c_2 {

    public final FlowDispatcher attachedGlobal;
    public Object result;
    public int label;

    public PreDispatchContinuation(final FlowDispatcher flowDispatcher, final c_2 continuation) {
        super(continuation);
        this.attachedGlobal = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.attachedGlobal.dispatchPreConsume(0L, this);
    }
}
