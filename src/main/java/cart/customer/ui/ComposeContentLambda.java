/*
 * A Compose restart lambda: invoke recalls a composable with the stored target and flags, passing
 * flags | 1 through updateChangedFlags. Kind 0 recomposes
 * CustomerCreationBS.CustomerCreationContent, and any other kind PoweredByStripeFooter in the
 * BoxScope target.
 */
package cart.customer.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.promotions.StripePromotionActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    public final int kind;
    public final Object target;
    public final int flags;

    public ComposeContentLambda(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value0, Object value1) {
        switch (kind) {
            case 0 -> {
                final CustomerCreationBS cs = ((CustomerCreationBS) target);
                final Composer composer = (Composer) value0;
                // value1 is ignored, so the changed flags come only from the flags given at
                // construction, with the lowest bit set by | 1.
                cs.CustomerCreationContent(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                // Any kind other than 0 needs a BoxScope target, or the cast throws
                // ClassCastException.
                final BoxScope boxScope = (BoxScope) target;
                final Composer composer2 = (Composer) value0;
                StripePromotionActivityKt.PoweredByStripeFooter(boxScope, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
