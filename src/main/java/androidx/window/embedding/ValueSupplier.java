/*
 * Returns a value chosen by a selector given at construction, with nine cases in all. Cases 5, 6
 * and 7 return Unit, so instances built with those selectors act as callbacks that produce no
 * useful value.
 */
package androidx.window.embedding;

import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.uicore.address.FieldType;
import com.stripe.stripeterminal.external.models.CardPresentRequestReauthorization;
import com.stripe.stripeterminal.external.models.SurchargeStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shared supplier body; {@code selector} picks which value is returned. */
public final class ValueSupplier implements Function0 {
    /**
     * This field is final and public. Once it is set, the instance always answers from the same
     * branch.
     */
    public final int selector;

    public ValueSupplier(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.R();
            case 1:
                return PrimaryButtonNewKt.f();
            case 2:
                return PaymentMethodVerticalLayoutUIKt.h();
            case 3:
                return CardPresentRequestReauthorization.b();
            case 4:
                return SurchargeStatus.b();
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            // Selector 8, and anything outside 0 to 7 including negatives, reaches this branch.
            default:
                return FieldType.b();
        }
    }
}
