package androidx.compose.foundation.lazy.grid

import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener
import com.stripe.core.readerupdate.dagger.ObservabilityModule
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.SingleUpdateScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.UpdatesDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import com.stripe.stripeterminal.internal.common.adapter.connection.UsbReaderReconnector
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.TextComponents

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap

// Shared two-argument lambda; the value of a selects which body runs.
class b0(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Casts are unchecked against a. Wrong argument types for the chosen branch throw
     * ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (a) {
            0 -> return LazyGridState.Companion.a(obj as SaverScope?, obj2 as LazyGridState?)
            1 -> return SaversKt.e(obj as SaverScope?, obj2 as TextIndent?)
            2 -> return Savers_androidKt.c(obj as SaverScope?, obj2 as TextMotion.Linearity?)
            3 -> return BbposPaymentCollectionListener.d(obj as PaymentsScope.Builder?, obj2 as Counter?)
            4 -> return UsbReaderReconnector.a(obj as UsbScope.Builder?, obj2 as Timer?)
            5 -> return ObservabilityModule.b(obj as UpdatesDomain.Builder?, obj2 as SingleUpdateScope?)
            // The arguments are passed through untyped, with no cast.
            6 -> return ConcurrentWeakMap.c(obj, obj2)
            else -> {
                // Any a outside 0 to 6 composes the title below; the composer and changed flags
                // passed in run it. A null composer fails the cast.
                val body: @Composable () -> Unit = {
                    val title = stringResource(R.string.zb_select_register)
                    // Only the 18 sp size overrides titleMedium.
                    TextComponents.styledText(0, 0, 382, 0L, 0L, 0L, currentComposer, null,
                            MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp), null, null, title)
                }
                (body as (Composer, Int) -> Unit)(obj as Composer, obj2 as Int)
                return Unit
            }
        }
    }
}
