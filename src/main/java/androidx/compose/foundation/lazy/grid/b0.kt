package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnitKt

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
                // Any a outside 0 to 6 composes the title below. A null composer fails the cast.
                val composer = obj as Composer
                val intValue = obj2 as Int
                // The body is skipped only when the low two bits of the changed flags equal 2. Bit
                // 0 forces execution.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1996498793, intValue, -1,
                                "register.selectRegister.screen.ComposableSingletons\$SelectRegisterScreenKt.lambda\$1996498793.<anonymous> (SelectRegisterScreen.kt:144)")
                    }
                    val title = StringResources_androidKt.stringResource(R.string.zb_select_register,
                            composer, 0)
                    // Every bit of the copy's default mask is set except the one for fontSize.
                    // Only the 18 sp size overrides titleMedium.
                    TextComponents.styledText(0, 0, 382, 0L, 0L, 0L, composer, null,
                            TextStyle.`copy_p1EtxEg$default`(MaterialTheme.INSTANCE.getTypography(composer,
                            MaterialTheme.`$stable`).getTitleMedium(), 0L, TextUnitKt.getSp(18), null, null, null,
                            null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0,
                            0, null, 16777213, null), null, null, title)
                    // This matches the trace start above. Both calls check the same flag.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Closing the group on skip keeps the slot table aligned.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
