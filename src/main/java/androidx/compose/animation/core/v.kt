/*
 * Runs one of several no-argument actions on the captured object b, chosen by the integer a. The
 * actions cover fragment and activity calls, toggling a Compose boolean state, reading
 * view-binding parts and building a TaxDaoImpl. The object in b must have the type the chosen
 * branch casts to, or invoke throws ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.DialogActionListener
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import com.zoho.modules.invoice.BulkUpdateErrorSummaryBottomSheet
import payments.ui.RetailCashDenominationFragment
import tax.database.TaxDaoImpl

/** Merged no-argument lambdas capturing [b]; [a] selects which one runs. */
class v(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (a) {
            // requireActivity throws if the fragment is not attached to an activity.
            6 -> (b as HomeFragment).requireActivity()
            7 -> {
                val activity = b as CreateEWayBillActivity
                activity.viewModel.performAction(1)
                Unit
            }
            8 -> {
                // The activity is held as a BaseActivity for the dialog call, and the same
                // activity is handed to the listener with 0.
                val activity: BaseActivity = b as CreateEWayBillActivity
                activity.showExitConfirmationDialog(DialogActionListener(activity, 0))
                Unit
            }
            // The safe-call chain returns null when either binding or formBinding is null.
            9 -> (b as BaseTransactionsFragment).binding?.formBinding?.details
            10 -> {
                val handler = b as DiscountAccountHandler
                // The query runs on each invocation against the handler's current entity.
                handler.databaseAccessor.getObjectArrayFromDB(handler.entity)
            }
            11 -> {
                (b as BulkUpdateErrorSummaryBottomSheet).dismiss()
                Unit
            }
            // Returns null when the fragment has no binding.
            13 -> (b as ItemCreateFragment).binding?.headerBinding
            15 -> {
                val arguments = (b as RetailCashDenominationFragment).arguments
                // Both missing arguments and a missing key give false.
                arguments?.getBoolean("return_denomination_details", false) ?: false
            }
            // Each invocation builds a new DAO over the given database.
            16 -> TaxDaoImpl(b as CommonRoomDatabase_Impl)
            else -> {
                // Codes not listed, such as 12 or 14, flip the boolean, so true becomes false and
                // false becomes true.
                val state = b as MutableState<Boolean>
                state.value = !state.value
                Unit
            }
        }
    }
}
