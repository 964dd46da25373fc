/*
 * Two-argument callback whose meaning depends on kind. Kind 1 stores a payments scope into a BBPOS
 * domain builder. Kind 3 and the default are composable bodies that take a Composer and integer
 * change flags: kind 3 draws the promotion banner inside the core theme, and the default draws a
 * percentage icon sized from a dimension resource and labelled with a string resource. Both
 * composable bodies wrap their work in trace events that are emitted only while tracing runs, and
 * they skip their group when the composer declines to execute.
 */
package androidx.compose.material3.internal;

import androidx.compose.foundation.layout.JavaLayoutCallsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme4.CoreTheme;

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.BbposDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope;
import com.zoho.erp.retail.R;
import com.zoho.finance.core.ui.components.CloseIconButton;
import com.zoho.promotions.PromotionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class k implements Function2 {
    public final int kind;

    public k(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0, 2 (library internals under obfuscated names: Companion,
            // DefaultDiscreteEventLogger) only the libraries' own code could run; they were
            // dropped.
            case 1:
                ((BbposDomain.Builder) obj).payments = (PaymentsScope) obj2;
                // The builder field is assigned directly, and the call returns Unit rather than
                // the builder.
                return Unit.INSTANCE;
            case 3:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The expression (flags & 3) != 2 is false only when the low two bits equal 2, for
                // example with flags 2 or 6, and shouldExecute then lets the composer skip the
                // body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key and source label only identify this body in traces; they
                        // do not change what is drawn.
                        ComposerKt.traceEventStart(-1484919839, intValue, -1, "com.zoho.promotions.ComposableSingletons$StripePromotionActivityKt.lambda$-1484919839.<anonymous> (StripePromotionActivity.kt:115)");
                    }
                    CoreTheme.INSTANCE.CoreComposeTheme(false, (Function2) PromotionComposables.bannerLambda, composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when the composer does not execute the body, so the content emitted
                    // earlier for this group is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1144212873, intValue2, -1, "com.zoho.finance.core.custommodules.util.getFieldTypeTrailingIcon.<anonymous> (CustomFieldUtil.kt:113)");
                    }
                    // The colour filter keeps its default (mask 8).
                    CloseIconButton.INSTANCE.ResourceIcon(R.drawable.ic_zf_percentage_icon, JavaLayoutCallsKt.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_20dp, composer2, 0)), StringResources_androidKt.stringResource(R.string.zf_core_percent, composer2, 0), null, composer2, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
