/*
 * Supplies an empty list of health metric listeners, so code that asks this provider for listeners
 * gets none.
 */
package health.metrics;

import kotlin.collections.CollectionsKt;

import com.stripe.jvmcore.logging.HealthMetricListenersProvider;
import com.stripe.jvmcore.logging.dagger.EmptyHealthMetricsListenerModule;

import java.util.List;

public final class EmptyHealthMetricsProvider implements HealthMetricListenersProvider {

    @Override
    public List getHealthMetricListeners() {
        return CollectionsKt.emptyList();
    }
}
