/*
 * Lets an implementer override only the hooks it needs: two synchronous hooks return a long, while
 * the two async ones take a continuation and return a fresh o_2 built from 0L.
 */
package app.flow;

import T0.o_2;

public interface FlowHandler {

    // Every default consumes nothing and reports a zero result.
    default Object preConsumeAsync(final long available, final F2.d_2 continuation) {
        return new o_2(0L);
    }

    default long postConsume(final long consumed, final long available, final int source) {
        return 0;
    }

    default Object postConsumeAsync(final long consumed, final long available, final F2.d_2 continuation) {
        return new o_2(0L);
    }

    default long preConsume(final int source, final long available) {
        return 0;
    }
}
