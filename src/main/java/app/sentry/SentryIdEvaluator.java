/*
 * Supplies a new Sentry ID from SentryUUID.generateSentryId whenever its LazyEvaluator asks for a
 * value.
 */
package app.sentry;

import com.stripe.stripeterminal.io.sentry.SentryUUID;
import com.stripe.stripeterminal.io.sentry.util.LazyEvaluator;

public final class SentryIdEvaluator implements LazyEvaluator.Evaluator {
    @Override
    public final Object evaluate() {
        return SentryUUID.generateSentryId();
    }
}
