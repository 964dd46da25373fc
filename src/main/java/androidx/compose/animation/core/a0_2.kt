/*
 * Dispatches one of several parameterless actions chosen by the selector a and applied to the
 * receiver b, which each branch casts to the type it expects. Selectors 7 through 15 each have a
 * branch, and any other value runs the role-spinner branch. An unlisted selector therefore needs a
 * SelectRegisterFragment receiver, or the cast throws ClassCastException. Branches run for side
 * effects return Unit, while 10, 13, 14 and 15 hand a view, a number or a DAO back to the caller.
 */
package androidx.compose.animation.core

import androidx.core.os.bundleOf
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDaoImpl
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.ui.WebviewActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import modules.dashboard.presentation.HomeSpinnerFragment
import payments.gateway.presentation.PaymentGatewayFragment
import register.selectRegister.screen.SelectRegisterFragment

class a0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (a) {
        // Forces the detail state back to Idle by writing the state holder directly.
        7 -> {
            (b as CustomModuleDetailViewModel).detailState.value = CustomModuleDetailState.Idle
            Unit
        }
        8 -> {
            InvoiceUtil.updateActivityState(b as MainNavigationActivity, false)
            Unit
        }
        9 -> {
            val fragment = b as SettingsFragment
            InvoiceUtil.contactSupport(
                fragment.mActivity,
                fragment.getString(com.zoho.erp.retail.R.string.settings_screen)
            )
            // Tracking happens after the support call, so if that call throws, no event is
            // recorded.
            TrackingUtils.trackEvent("contact_support", "settings")
            Unit
        }
        // Null-aware calls make this null when the binding or its section binding is missing,
        // instead of throwing.
        10 -> (b as BaseTransactionsFragment).binding?.sectionBinding?.sectionView
        11 -> {
            val activity = b as WebviewActivity
            // A focused web view navigates back in its own history before the screen closes
            if (activity.wv.isFocused) {
                if (activity.wv.canGoBack()) {
                    activity.wv.goBack()
                } else {
                    activity.finish()
                }
            } else {
                activity.finish()
            }
            Unit
        }
        12 -> {
            (b as SenderEmailPreferenceViewModel).fetchSenderEmails()
            Unit
        }
        13 -> (b as DetailsFragment).binding?.contentView
        // Yields 0.0 when the fragment has no arguments and also when the amount key is absent.
        14 -> (b as PaymentGatewayFragment).arguments?.getDouble("amount", 0.0) ?: 0.0
        // Builds a fresh DAO over the given database on every call.
        15 -> ReportingTagDaoImpl(b as CommonRoomDatabase_Impl)
        else -> {
            val fragment = b as SelectRegisterFragment
            val spinnerFragment = HomeSpinnerFragment()
            // Stays null unless the current role has both an id and a name, so a role with a name
            // but no id leaves the spinner with no preselected entry.
            var entry: SpinnerListItem.Entry? = null
            val role = fragment.switchRoleViewModel.stateHolder.switchRoleUI.value
            if (role != null) {
                val roleId = role.roleId
                if (roleId != null) {
                    val roleName = role.roleName
                    if (roleName != null) {
                        entry = SpinnerListItem.Entry(roleId, roleName)
                    }
                }
            }
            spinnerFragment.arguments = bundleOf(
                "expenseSpinnerProps" to SpinnerProps("user_roles_spinner", entry)
            )
            // Uses the child fragment manager, so the spinner is attached under this fragment.
            spinnerFragment.show(fragment.childFragmentManager, "home_spinners")
            Unit
        }
    }
}
