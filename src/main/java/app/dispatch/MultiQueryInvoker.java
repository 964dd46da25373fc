/*
 * Routes a four-argument call by the kind fixed at construction: kind 0 goes to
 * BatchDispatcherProxySpanPbQueries.i with String, byte[], Long and Long, and every other value to
 * DefaultManageScreenInteractor.b with List, PaymentSelection, Boolean and Boolean. Arguments are
 * cast, so a mismatch with the kind's types throws ClassCastException.
 */
package app.dispatch;

import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor;
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries;

import java.util.List;

import lambdas.AnimatedContentLambda;

public final class MultiQueryInvoker implements AnimatedContentLambda {
    public final int kind;

    public MultiQueryInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0:
                return BatchDispatcherProxySpanPbQueries.i((String) first, (byte[]) second, (Long) third, (Long) fourth);
            default:
                return DefaultManageScreenInteractor.b((List) first, (PaymentSelection) second, (Boolean) third, (Boolean) fourth);
        }
    }
}
