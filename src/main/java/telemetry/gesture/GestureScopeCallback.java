package telemetry.gesture;

import com.stripe.stripeterminal.io.sentry.IScope;
import com.stripe.stripeterminal.io.sentry.ITransaction;
import com.stripe.stripeterminal.io.sentry.ScopeCallback;
import com.stripe.stripeterminal.io.sentry.android.core.internal.gestures.SentryGestureListener;

/**
 * Adapts a Sentry scope callback to SentryGestureListener's static method c. When run with a
 * scope, it forwards that scope together with the transaction and listener captured at
 * construction.
 */
public final class GestureScopeCallback implements ScopeCallback {
    public final SentryGestureListener gestureListener;
    public final ITransaction transaction;

    public GestureScopeCallback(final SentryGestureListener gestureListener, final ITransaction transaction) {
        this.gestureListener = gestureListener;
        this.transaction = transaction;
    }

    @Override
    public void run(final IScope iScope) {
        SentryGestureListener.c(iScope, this.transaction, this.gestureListener);
    }
}
