/*
 * Wraps one captured target in a no-argument callback, with kind choosing the action. Some kinds
 * act on a screen: finishing, showing a filter sheet, launching help, reloading details, or
 * sending a payment status check. Others return a value: the contact presenter's list, a binding's
 * included layout, a stored preference string, or a new spinner DAO. Kinds not listed, 12 among
 * them, fall into the last branch.
 */
package androidx.compose.foundation

import androidx.camera.video.internal.config.b_2
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.finance.module.custommodule.navigation.CustomModuleActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contact.ContactPresenter
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet
import customModule.RetailCMViewModel
import app.dao.CommonSpinnerValueDaoImpl
import modules.ModuleUtil
import payments.gateway.presentation.PaymentGatewayIntent
import payments.gateway.presentation.PaymentGatewayFragment

class k1_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            5 -> {
                val activity = target as CustomModuleActivity
                activity.finish()
                Unit
            }
            6 -> {
                val presenter: ContactPresenter = (target as ContactCreateFragment).mPresenter
                val items = presenter.list
                // A null presenter list becomes an empty list, so callers never get null here.
                items ?: emptyList<Any?>()
            }
            7 -> {
                val fragment = target as ExpenseFragment
                // Each call creates a new bottom sheet and shows it in the fragment's child
                // manager under the tag "common_spinner_bottomsheet".
                ListFilterBottomSheet().show(fragment.childFragmentManager, "common_spinner_bottomsheet")
                Unit
            }
            8 -> {
                val fragment = target as SettingsFragment
                // Launches the module named "helpFragment" from the settings activity; the first
                // argument is built from the key "isFromSettings" and true.
                ModuleUtil.launchModule(b_2.a("isFromSettings", true), "helpFragment", fragment.mActivity)
                Unit
            }
            // Returns null when the binding is null.
            9 -> (target as AddLineItemFragment).binding?.includedLayout
            10 -> {
                (target as DetailsFragment).reloadDetails()
                Unit
            }
            // Reads the value stored under "retail_preference_screen" through the view model's
            // repository helper.
            11 -> (target as RetailCMViewModel).repo.dataHelper.getString("retail_preference_screen")
            13 -> {
                (target as PaymentGatewayFragment).vm.handleIntent(PaymentGatewayIntent.CheckStatusIntent)
                Unit
            }
            else -> {
                val database = target as CommonRoomDatabase_Impl
                // Each call constructs a new DAO on the given database instead of reusing one.
                CommonSpinnerValueDaoImpl(database)
            }
        }
}
