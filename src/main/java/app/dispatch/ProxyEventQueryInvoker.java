/*
 * Adapts a four-argument function to BatchDispatcherProxyEventPbQueries.c, casting its arguments
 * to String, byte[], Long and Long; other types throw ClassCastException.
 */
package app.dispatch;

import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries;

import lambdas.AnimatedContentLambda;

public final class ProxyEventQueryInvoker implements AnimatedContentLambda {
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        return BatchDispatcherProxyEventPbQueries.c((String) first, (byte[]) second, (Long) third, (Long) fourth);
    }
}
