/*
 * Maps a boxed Integer to a StandardMessage identifier via messageIdentifierOf; non-Integer input
 * throws ClassCastException.
 */
package emv.outcome.mapper;

import common.emv.kernel.TransactionOutcome;

import java.util.function.Function;

public final class StandardMessageMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        return TransactionOutcome.StandardMessage.messageIdentifierOf((Integer) obj);
    }
}
