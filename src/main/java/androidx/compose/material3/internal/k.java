package androidx.compose.material3.internal;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme4.CoreTheme;

import com.stripe.paymentcollection.DefaultPaymentCollectionHealthLogger;
import com.stripe.paymentcollection.metrics.DefaultDiscreteEventLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;
import com.zoho.erp.retail.R;
import com.zoho.finance.core.ui.components.CloseIconButton;
import com.zoho.promotions.PromotionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback that dispatches on kind. Kinds 3 and above take a composer and its changed
 * flags and emit UI.
 */
public final class k implements Function2 {
    public final int kind;

    public k(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).a((SaverScope) obj, (AnchoredDraggableState) obj2);
            case 1:
                ((BbposDomain.Builder) obj).payments = (PaymentsScope) obj2;
                return Unit.INSTANCE;
            case 2:
                return DefaultDiscreteEventLogger.d((DiscreteScope.Builder) obj, (Counter) obj2);
            case 3:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // allows skipping.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1484919839, intValue, -1, "com.zoho.promotions.ComposableSingletons$StripePromotionActivityKt.lambda$-1484919839.<anonymous> (StripePromotionActivity.kt:115)");
                    }
                    CoreTheme.CoreComposeTheme(false, PromotionComposables.bannerLambda, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped group still requires skipToGroupEnd so the composer's group
                    // structure stays consistent.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind from 4 up draws the percentage icon, sized from a dimension resource and
            // passed a localized string resource.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1144212873, intValue2, -1, "com.zoho.finance.core.custommodules.util.getFieldTypeTrailingIcon.<anonymous> (CustomFieldUtil.kt:113)");
                    }
                    CloseIconButton.Icon(R.drawable.ic_zf_percentage_icon, SizeKt.size_3ABfNKs(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_20dp, composer2, 0)), null, null, StringResources_androidKt.stringResource(R.string.zf_core_percent, composer2, 0), composer2, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Same skip rule as the kind 3 branch.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
