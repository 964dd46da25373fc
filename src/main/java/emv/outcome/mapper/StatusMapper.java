/*
 * Converts a boxed Integer code to a TransactionOutcome.Status value via fromCode; non-Integer
 * input throws ClassCastException.
 */
package emv.outcome.mapper;

import common.emv.kernel.TransactionOutcome;

import java.util.function.Function;

public final class StatusMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        return TransactionOutcome.Status.fromCode((Integer) obj);
    }
}
