/*
 * Acts as a Function0 whose return value depends on an int given at construction, with eleven
 * branches in one class. Several branches return Unit, so the same class can serve both as a value
 * supplier and as a callback whose result is ignored.
 */
package androidx.window.embedding;

import androidx.window.layout.WindowInfoTracker;

import com.stripe.core.bbpos.hardware.CardRemovalChecker;
import com.stripe.core.device.DefaultBuildValuesFactory;
import com.stripe.proto.model.rest.PaymentIntentWithExpandedPaymentRecord$Companion$ADAPTER$1;
import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.SetupAttemptStatus;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shared supplier body; {@code selector} picks which value is returned. */
public final class EmbeddingInitSupplier implements Function0 {
    /**
     * Only invoke reads this field. The explicit cases run from 0 to 9.
     */
    public final int selector;

    public EmbeddingInitSupplier(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.h();
            case 1:
                return WindowInfoTracker.Companion.a();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return SetupAttemptStatus.b();
            case 4:
                return Unit.INSTANCE;
            // Returns the shared boxed Boolean.FALSE, so callers can cast the result to Boolean.
            case 5:
                return Boolean.FALSE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return OfflineConfigPb$Companion$ADAPTER$1.b();
            case 8:
                return DefaultBuildValuesFactory.f();
            case 9:
                int stability = ExpenseActivity.$stable;
                return Unit.INSTANCE;
            // Selectors of 10 and above, and negative selectors, all reach this branch.
            default:
                return PaymentIntentWithExpandedPaymentRecord$Companion$ADAPTER$1.a();
        }
    }
}
