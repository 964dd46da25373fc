/*
 * Returns one of four values, chosen by a selector set when the instance is built. The value is
 * fetched again on each invoke call.
 */
package androidx.window.embedding;

import com.stripe.android.link.theme.ThemeKt;
import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.stripeterminal.external.models.InstallmentPlanType;

import kotlin.jvm.functions.Function0;

/** Shared supplier body; {@code selector} picks which value is returned. */
public final class FormHelperSupplier implements Function0 {
    public final int selector;

    public FormHelperSupplier(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.D();
            case 1:
                return ThemeKt.d();
            case 2:
                return DefaultFormHelper.Companion.b();
            // Selector 3, and every value outside 0 to 2 including negatives, ends here.
            default:
                return InstallmentPlanType.b();
        }
    }
}
