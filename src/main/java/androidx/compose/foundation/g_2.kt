package androidx.compose.foundation

import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropValue
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import com.stripe.android.paymentsheet.DefaultFormHelper
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.AddressController
import com.stripe.android.uicore.elements.AutocompleteAddressController
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.monitorlogsystem.data.MonitorProxySpanPbQueries
import com.stripe.transaction.coordinator.TransactionCoordinator
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.APIUtil
import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState
import item.ui.viewmodel.RetailItemUiState

/**
 * Dispatches on kind alone and captures nothing. Each branch casts the argument to its own type.
 * Any kind outside 0 to 14 reads errorState.
 */
class g_2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> AndroidExternalSurface_androidKt.c(value as Context)
            1 -> AnchoredDraggableKt.b(value as PointerType)
            2 -> CoreTextFieldKt.r(value as TextLayoutResult)
            3 -> BackdropScaffoldKt.d(value as BackdropValue)
            4 -> OutlinedTextFieldKt.d(value as SemanticsPropertyReceiver)
            5 -> (value as CashTransactionDetailsUiState).details
            6 -> DefaultFormHelper.Companion.a(value as PaymentSelection)
            7 -> BaseSheetViewModel.b(value as PaymentSheetScreen)
            8 -> AutocompleteAddressController.h(value as AddressController)
            9 -> TransactionCoordinator.b(value as Disposition)
            // Apart from the cast, the argument is ignored. Every Int gives 40, and a non-Int
            // throws.
            10 -> {
                value as Int
                40
            }
            11 -> {
                val list = value as List<*>
                // Returns true only for an empty list. A null or non-List argument throws.
                list.isEmpty()
            }
            12 -> (value as ExpenseUIState).expenseData.dateFormatted
            13 -> {
                // The request is changed in place and the branch returns Unit, not the request.
                val request = value as ImageLoadRequest
                request.isCircular = true
                // Headers are fetched anew on every call, not cached here.
                request.headers = APIUtil.getHeaders()
                request.placeholder = R.drawable.ic_empty_person
                // 45 dp is converted on every call, so the pixel size depends on the device's
                // density.
                request.size = DensityUtils.dpToPx(45.0f)
                Unit
            }
            // A Function1 of any type is accepted, because the type arguments are not checked at
            // runtime.
            14 -> MonitorProxySpanPbQueries.e(value as Function1<*, *>)
            else -> (value as RetailItemUiState).status.errorState
        }
}
