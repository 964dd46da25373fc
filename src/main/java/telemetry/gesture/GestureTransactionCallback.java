package telemetry.gesture;

import com.stripe.stripeterminal.io.sentry.IScope;
import com.stripe.stripeterminal.io.sentry.ITransaction;
import com.stripe.stripeterminal.io.sentry.Scope;
import com.stripe.stripeterminal.io.sentry.android.core.internal.gestures.SentryGestureListener;

/**
 * Adapts Scope.IWithTransaction to SentryGestureListener's static method a. On accept, it passes
 * the captured listener, scope and transaction, plus the transaction that the caller supplies.
 */
public final class GestureTransactionCallback implements Scope.IWithTransaction {
    public final SentryGestureListener gestureListener;
    public final IScope scope;
    public final ITransaction transaction;

    /**
     * The constructor takes scope, transaction and listener in that order, which differs from both
     * the field order and the order of the call to a.
     */
    public GestureTransactionCallback(final IScope scope, final ITransaction transaction, final SentryGestureListener gestureListener) {
        this.gestureListener = gestureListener;
        this.scope = scope;
        this.transaction = transaction;
    }

    @Override
    public void accept(final ITransaction t) {
        SentryGestureListener.a(this.gestureListener, this.scope, this.transaction, t);
    }
}
