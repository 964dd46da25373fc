/*
 * Adapts a four-argument function to BatchDispatcherObservabilityDataQueries.h, casting its
 * arguments to String, byte[], Long and Long; other types throw ClassCastException.
 */
package app.dispatch;

import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries;

import lambdas.AnimatedContentLambda;

public final class ObservabilityQueryInvoker implements AnimatedContentLambda {
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        return BatchDispatcherObservabilityDataQueries.h((String) first, (byte[]) second, (Long) third, (Long) fourth);
    }
}
