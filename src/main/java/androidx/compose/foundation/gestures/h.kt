package androidx.compose.foundation.gestures

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.invoice.compose.components.IconComponents

/**
 * Two-argument lambda whose body is chosen by [a].
 */
class h(val a: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (a) {
            0 -> { val comp=null as AnchoredDraggableState.Companion; comp.a(p0 as SaverScope, p1 as AnchoredDraggableState) }
            1 -> { val v=p0 as PaymentsScope.Builder; val c=p1 as Counter; BbposPaymentCollectionListener.j(v, c) }
            2 -> {
                val c=p0 as Composer; val changed=p1 as Int
                // Masking with 3 keeps bit 0 and bit 1. changed=2 lets the composer skip, while 0,
                // 1 or 3 run the body. The low bit is also passed on its own.
                if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) { traceEventStart(-1932400732, changed, -1, "com.zoho.invoice.modules.currency.kotlin.ui.ComposableSingletons\$CurrencyListScreenKt.lambda\$-1932400732.<anonymous> (CurrencyListScreen.kt:1220)") }
                    // Modifier order sets the look. The outer vertical padding spaces the badge,
                    // and size fixes its square. The background fills that square as a circle
                    // tinted at 10% alpha, and the inner padding insets the icon inside the
                    // circle.
                    IconComponents.DrawableIcon(R.drawable.ic_round_warning_text_field, Modifier.padding(vertical = PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_13dp, c, 0)).size(PrimitiveResources_androidKt.dimensionResource(R.dimen.dp48, c, 0)).background(ColorResources_androidKt.colorResource(R.color.delete_red, c, 0).copy(alpha = 0.1f), CircleShape).padding(PrimitiveResources_androidKt.dimensionResource(R.dimen.dimens_7dp, c, 0)), null, null, c, 0, 12)
                    // End is traced only in the branch that started it, keeping trace events
                    // paired.
                    if (isTraceInProgress()) { traceEventEnd() }
                } else { c.skipToGroupEnd() }
                Unit
            }
            else -> {
                val c=p0 as Composer; val changed=p1 as Int
                // This uses the same skip test as above: only changed=2 allows skipping.
                if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) { traceEventStart(1310137623, changed, -1, "com.zoho.finance.module.custommodule.common.ui.ComposableSingletons\$CMConfirmationDialogKt.lambda\$1310137623.<anonymous> (CMConfirmationDialog.kt:33)") }
                    CloseIconButton.IconWithDescription(R.drawable.ic_zb_cm_warning, null, null, null, StringResources_androidKt.stringResource(R.string.zf_core_warning, c, 0), c, 0, 14)
                    if (isTraceInProgress()) { traceEventEnd() }
                } else { c.skipToGroupEnd() }
                Unit
            }
        }
    }
}
