/*
 * Adapts a four-argument function to BatchDispatcherLogEventQueries.a, casting its arguments to
 * String, byte[], Long and Long; any other type throws ClassCastException.
 */
package app.dispatch;

import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries;

import lambdas.AnimatedContentLambda;

public final class LogEventQueryInvoker implements AnimatedContentLambda {
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        return BatchDispatcherLogEventQueries.a((String) first, (byte[]) second, (Long) third, (Long) fourth);
    }
}
