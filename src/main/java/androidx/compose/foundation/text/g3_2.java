/*
 * Adapts six unrelated two-argument operations to Kotlin's Function2, choosing one by the integer
 * fixed at construction. invoke casts both arguments to the types the chosen branch expects, so
 * arguments of the wrong type raise ClassCastException. The selector is the only state.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.style.LineHeightStyle;

import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.android.uicore.elements.TextFieldState;
import com.stripe.paymentcollection.DefaultPaymentCollectionHealthLogger;
import com.stripe.paymentcollection.metrics.OnlineAuthLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.SingleUpdateScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer;
import com.stripe.stripeterminal.internal.common.adapter.BbposAdapter;

import kotlin.jvm.functions.Function2;

public final class g3_2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 4 map to their own cases, and every other
     * value, including 5 or a negative number, falls to the default update-scope branch.
     */
    public final int a;

    public g3_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            case 0:
                return TextFieldScrollerPosition.a((SaverScope) p1, (TextFieldScrollerPosition) p2);
            case 1:
                return SaversKt.R((SaverScope) p1, (LineHeightStyle.Trim) p2);
            case 2:
                return DefaultCardNumberController.l((Boolean) p1, (TextFieldState) p2);
            case 3:
                return DefaultPaymentCollectionHealthLogger.a((PaymentsScope.Builder) p1, (Counter) p2);
            // This is the only branch that acts inline. It stores the timer on the stage builder's
            // online_auth field and returns Unit instead of a helper's result.
            case 4:
                ((StageScope.Builder) p1).online_auth = (Timer) p2;
                return Unit.INSTANCE;
            // Catches every kind not matched above, so a mistyped kind silently runs this branch
            // instead of failing.
            default:
                return BbposAdapter.InstallUpdateOperation.d((SingleUpdateScope.Builder) p1, (Timer) p2);
        }
    }
}
