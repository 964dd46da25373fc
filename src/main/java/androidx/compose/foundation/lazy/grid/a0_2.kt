package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ImageComponents

import kotlin.jvm.functions.Function2

// Shared two-argument lambda; the value of a selects which body runs.
class a0_2(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Casts are unchecked against a. A caller must pass the argument types the chosen branch
     * expects, or the cast throws ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (a) {
            // Cases 0 to 3 forward both arguments unchanged and return the callee's result.
            0 -> return LazyGridState.a(obj as SaverScope?, obj2 as LazyGridState?)
            1 -> return SaversKt.p(obj as SaverScope?, obj2 as TextDecoration?)
            2 -> return Savers_androidKt.g(obj as SaverScope?, obj2 as LineBreak?)
            3 -> return BbposPaymentCollectionListener.h(obj as PaymentsScope.Builder?, obj2 as Counter?)
            4 -> {
                // Both arguments are cast and then ignored, so this branch has no effect and
                // always returns Unit.
                val str = obj as String?
                val unused = obj2 as String?
                return Unit
            }
            else -> {
                // Any a outside 0 to 4 lands here. A null composer or a non-Int second argument
                // fails the cast.
                val composer = obj as Composer
                val intValue = obj2 as Int
                // The body is skipped only when the low two bits of the changed flags equal 2,
                // meaning nothing changed. Bit 0 is passed on so a forced recomposition still
                // runs.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Start and end tracing each check the flag, so the two calls must stay paired
                    // around the body.
                    if (isTraceInProgress()) {
                        traceEventStart(2114194, intValue, -1,
                                "com.zoho.finance.module.custommodule.common.ui.ComposableSingletons\$CMDeleteConfirmationDialogKt.lambda\$2114194.<anonymous> (CMDeleteConfirmationDialog.kt:41)")
                    }
                    // In the colour copy, mask 14 supplies only alpha, giving the red at 10%
                    // opacity. Modifiers apply outermost first: 13dp top padding, a 48dp size, the
                    // circular background, then 7dp inner padding that keeps the icon inside the
                    // circle.
                    ImageComponents.image(R.drawable.ic_zf_core_warning_red,
                            PaddingKt.padding_3ABfNKs(BackgroundKt.background_bw27NRU(SizeKt.size_3ABfNKs(PaddingKt.`padding_VpY3zN4$default`(Modifier.Companion_2,
                            0.0f,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_13dp,
                            composer, 0), 1, null),
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.dp48,
                            composer, 0)),
                            Color.`copy_wmQWz5c$default`(ColorResources_androidKt.colorResource(R.color.zf_core_delete_red,
                            composer, 0), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), RoundedCornerShapeKt.getCircleShape()),
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_7dp,
                            composer, 0)), null, null,
                            StringResources_androidKt.stringResource(R.string.zf_core_warning,
                            composer, 0), composer, 0, 12)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping must still close the group so the slot table stays in step with the
                    // skipped body.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
