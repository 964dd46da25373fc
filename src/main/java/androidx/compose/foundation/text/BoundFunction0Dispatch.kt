/*
 * Runs one of several unrelated screen or data actions on a single captured value, picked by
 * symbolId each time invoke is called. Each branch casts value to the type it needs, so value and
 * symbolId must be paired correctly or the cast throws ClassCastException. Most branches run a
 * side effect and return Unit. Ids 12, 15 and 17 instead return a result: a binding field, a
 * Boolean, or a PaymentTender or null. Any id not listed builds a ChartOfAccountTypeDaoImpl.
 */
package androidx.compose.foundation.text

import app.account.db.ChartOfAccountTypeDaoImpl
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.view.WindowManager
import androidx.compose.runtime.State
import androidx.core.text.util.c_2
import androidx.navigation.NavHostController
import checkout.ui.CustomerAccountPaymentConfirmationBS
import com.zoho.core.database.CommonRoomDatabase_Impl
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.users.ui.MarkAsSuperAdminBottomSheet
import com.zoho.invoice.util.StringUtils
import common.data.model.paymentTender.PaymentTender
import app.emailpreference.ContactPreferenceState
import analytics.ModuleNavigator
import payments.gateway.presentation.PaymentGatewayFragment
import app.primaryemail.AlternateEmailFragment

/** A [Function0] whose action on [value] is selected by [symbolId]. */
class BoundFunction0Dispatch(val value: Any?, val symbolId: Int) : Function0<Any?> {
    /**
     * No state is kept between calls, so calling invoke again repeats the side effect.
     */
    override fun invoke(): Any? = when (symbolId) {
        5 -> {
            val customerAccountPaymentConfirmationBS = value as CustomerAccountPaymentConfirmationBS
            val activity = customerAccountPaymentConfirmationBS.mActivity
            // currentFocus is null when no view in the window has focus; the keyboard handling is
            // then skipped, but the sheet is still dismissed.
            val view = activity.currentFocus
            if (view != null) {
                // "input_method" is the platform's name for the input method service, so this cast
                // gets the InputMethodManager.
                val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                // SOFT_INPUT_STATE_HIDDEN asks the window to keep the keyboard hidden when it next
                // gains focus, on top of the hide call just made.
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
            // Dismissal runs on both paths, after any keyboard handling.
            customerAccountPaymentConfirmationBS.dismiss()
            Unit
        }
        9 -> {
            val customModuleDetailViewModel = value as CustomModuleDetailViewModel
            customModuleDetailViewModel.loadDetails()
            Unit
        }
        10 -> {
            val createEWayBillActivity = value as CreateEWayBillActivity
            createEWayBillActivity.validateFields()
            Unit
        }
        11 -> {
            val settingsFragment = value as SettingsFragment
            ModuleNavigator.launchModuleActivity(
                settingsFragment.mActivity,
                "online_payment_gateway_list",
                activityResultlauncher = settingsFragment.startActivityLauncher
            )
            // The tracking event is sent after the launch call returns.
            TrackingUtils.trackEvent("online_payment_gateways_list", "settings")
            Unit
        }
        12 -> {
            val baseTransactionsFragment = value as BaseTransactionsFragment
            val binding = baseTransactionsFragment.binding
            // This branch has no side effect. It returns transactionTcs, or null when binding or
            // lineItemBinding is null.
            binding?.lineItemBinding?.transactionTcs
        }
        13 -> {
            val markAsSuperAdminBottomSheet = value as MarkAsSuperAdminBottomSheet
            val onMorePlansClick = markAsSuperAdminBottomSheet.onMorePlansClick
            // The sheet's own callback runs before the sheet is dismissed.
            onMorePlansClick.invoke()
            markAsSuperAdminBottomSheet.dismiss()
            Unit
        }
        14 -> {
            val navHostController = value as NavHostController
            navHostController.navigate("in_app_subscribe_compare_plans_page")
            Unit
        }
        15 -> {
            val state = value as State<*>
            // Returns true only while the state holds ContactPreferenceState.Loading.
            state.value == ContactPreferenceState.Loading
        }
        16 -> {
            val alternateEmailFragment = value as AlternateEmailFragment
            alternateEmailFragment.performAction()
            Unit
        }
        17 -> {
            val paymentGatewayFragment = value as PaymentGatewayFragment
            val arguments = paymentGatewayFragment.arguments
            if (arguments != null) {
                val decimalFormat = StringUtils.decimalFormat
                // On API 33 and above the tender is read through c_2.c with a hard cast. Below
                // that, getSerializable with the "payment_tender" key and a safe cast gives null
                // when the entry is missing or has another type.
                if (Build.VERSION.SDK_INT >= 33) {
                    c_2.c(arguments) as PaymentTender?
                } else {
                    arguments.getSerializable("payment_tender") as? PaymentTender
                }
            } else {
                // A fragment with no arguments yields null.
                null
            }
        }
        else -> {
            val commonRoomDatabase_Impl = value as CommonRoomDatabase_Impl
            val schemaVersion = CommonRoomDatabase_Impl.schemaVersion
            // Each call builds a new DAO over the captured database; nothing is cached.
            ChartOfAccountTypeDaoImpl(commonRoomDatabase_Impl)
        }
    }
}
