package androidx.compose.ui.text

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.stripe.android.uicore.elements.AddressTextFieldController
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.offlinemode.storage.BaseDatabaseMigration
import com.stripe.paymentcollection.DefaultPaymentCollectionHealthLogger
import com.zoho.erp.retail.R
import state.TransientState

/**
 * Selects one two-argument function by kind. Every branch casts its arguments, so a wrong type
 * throws ClassCastException rather than being ignored.
 */
class m(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> O(
            p1 as androidx.compose.runtime.saveable.SaverScope,
            p2 as androidx.compose.ui.text.style.LineHeightStyle.Alignment,
        )
        // Arguments are passed in reverse order here: the String comes from p2 and the Boolean
        // from p1.
        1 -> AddressTextFieldController.b(
            p2 as kotlin.String,
            p1 as kotlin.Boolean,
        )
        2 -> PhoneNumberController.e(
            p1 as kotlin.String,
            p2 as kotlin.Boolean,
        )
        3 -> BaseDatabaseMigration.a(
            p1 as com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope.Builder,
            p2 as com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter,
        )
        4 -> DefaultPaymentCollectionHealthLogger.l(
            p1 as com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope.Builder,
            p2 as com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter,
        )
        // Composable kinds expect p1 to be the Composer and p2 the Int change flags.
        5 -> invokeComposable(p1, p2) {
            androidx.compose.material3.Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                tint = colorResource(R.color.Black),
            )
        }
        else -> run {
            // These casts still check both argument types, even though the result is always an
            // empty string.
            p1 as SaverScope
            p2 as TransientState
            ""
        }
    }
}

// Runs a composable body with the composer and change flags handed in by the caller.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
