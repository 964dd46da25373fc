package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.state.CustomerState
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.offlinemode.storage.DefaultOfflineRepository
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.invoice.compose.components.IconButton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt

/**
 * As top-level vals, these lambdas are created once and reused on every call.
 */
private val calendarIcon: @Composable () -> Unit = {
    IconButton.DrawableIcon(
        R.drawable.zb_calendar_icon,
        Modifier.size(dimensionResource(R.dimen.zf_size_24dp)),
    )
}

private val voiceCloseWarningIcon: @Composable () -> Unit = {
    CloseIconButton.DrawableIcon(
        R.drawable.ic_warning_with_circle_bg,
        Modifier
            .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
            .size(dimensionResource(R.dimen.zf_size_40dp)),
        contentDescription = stringResource(R.string.zf_voice_close_warning_title),
    )
}

/**
 * This is a two-argument dispatcher with nothing captured, so only a picks the branch.
 */
class m(
    @JvmField val a: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        0 -> LazyGridIntervalContent.j(p1 as LazyGridItemSpanScope, p2 as Int)
        1 -> CustomerStateHolder.a(p1 as CustomerState, p2 as CustomerMetadata.Permissions)
        2 -> {
            val isFromClick = p1 as Boolean
            val text = p2 as String
            // The callee takes the text first, so the arguments are passed in the reverse of their
            // p1, p2 order.
            DefaultCardNumberController.o(text, isFromClick)
        }
        3 -> DefaultOfflineRepository.e(p1 as DiscreteScope.Builder, p2 as Counter)
        4 -> {
            // A composable lambda runs as a (Composer, Int) function with the caller's composer
            @Suppress("UNCHECKED_CAST")
            val content = calendarIcon as Any as (Composer, Int) -> Unit
            // p2 is the caller's int argument and is passed through unchanged.
            content(p1 as Composer, p2 as Int)
            Unit
        }
        5 -> {
            // A composable lambda runs as a (Composer, Int) function with the caller's composer
            @Suppress("UNCHECKED_CAST")
            val content = voiceCloseWarningIcon as Any as (Composer, Int) -> Unit
            content(p1 as Composer, p2 as Int)
            Unit
        }
        else -> CoroutineContextKt.c(p1 as Boolean, p2 as CoroutineContext.Element)
    }
}
