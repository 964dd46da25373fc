package androidx.compose.foundation.gestures

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.transaction.coordinator.TransactionCoordinator
import com.zoho.finance.imageLoader.ImageLoadState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import vellaTor.viewmodel.BaseApiState

/**
 * One-argument lambda whose body is chosen by [a].
 */
class j_2(val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (a) {
            0 -> { val c=null as AnchoredDraggableState.Companion; c.f(p0) }
            1 -> LazyGridState.d(p0 as List<Any?>)
            2 -> SaversKt.G(p0)
            3 -> Savers_androidKt.j(p0)
            // Unwraps the payload held by the API state.
            4 -> (p0 as BaseApiState<*>).data
            5 -> USBankAccountFormViewModel.l(p0 as List<Any?>)
            6 -> DeviceListenerRegistryImpl.C(p0 as DeviceListenerWrapper)
            7 -> TransactionCoordinator.y(p0 as Disposition)
            // The cast alone checks the argument. Anything other than ImageLoadState throws, and
            // the result is always Unit.
            8 -> { p0 as ImageLoadState; Unit }
            9 -> (p0 as ExpenseUIState).expenseData.paidThroughAccountName
            // The same pattern applies here: only the type is checked and nothing is drawn.
            10 -> { val x=p0 as DrawScope; Unit }
            else -> { val b=p0 as NavArgumentBuilder; b.type=NavType.StringType; Unit }
        }
    }
}
