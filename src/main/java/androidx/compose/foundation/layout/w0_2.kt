/*
 * Implements a one-argument function whose behaviour is fixed by the integer code given at
 * construction. invoke casts the stored object and the argument to the types that case expects,
 * then acts on them. Codes 5, 10, 11, 12 and the default branch cause side effects and return
 * Unit, while code 13 returns a Boolean, so callers must know which code they built. A code paired
 * with the wrong object fails with ClassCastException at the cast.
 */
package androidx.compose.foundation.layout

import android.content.Context
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.navigation.NavHostController
import barcodeScan.NativeScanItemSelFragment
import com.zoho.finance.util.ZoomableImageState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.taxes.model.Tax
import item.data.model.ItemListDetails
import kotlinx.coroutines.flow.update
import app.payment.RecordPaymentFragment
import taxregistration.navigation.NavigateToIdRoute
import transaction.event.TransactionEvent
import util.ToastUtil

// Shared lambda class: [a] selects the behaviour, [b] is the captured value.
class w0_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (a) {
            5 -> {
                val nativeScanItemSelFragment = b as NativeScanItemSelFragment
                val item = o as ItemListDetails
                // The selection is stored in the UI state before the two refresh calls run, so
                // both of them run after it is set.
                nativeScanItemSelFragment.itemViewModel.mutableUiState.update { it.copy(selectItem = item) }
                nativeScanItemSelFragment.updateItemDetails()
                nativeScanItemSelFragment.updateCartBar()
                Unit
            }
            10 -> {
                val context = b as Context
                val str = o as String?
                if (str != null) {
                    ToastUtil.showToast(context, str)
                }
                Unit
            }
            11 -> {
                (b as ZoomableImageState).viewportSize = (o as LayoutCoordinates).size
                Unit
            }
            12 -> {
                (b as EWayBillViewModel).onEvent(TransactionEvent.Description(o as String), false)
                Unit
            }
            13 -> {
                val recordPaymentFragment = b as RecordPaymentFragment
                val tax = o as Tax
                // Returns true only when the tax's id equals the presenter's taxId. Otherwise it
                // returns false.
                tax.tax_id == recordPaymentFragment.mPresenter.taxId
            }
            else -> {
                (b as NavHostController).navigate(NavigateToIdRoute(o as String))
                Unit
            }
        }
    }
}
