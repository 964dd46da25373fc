package ui.listeners

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import app.gallelia.GalleLiaFragment
import app.constants.AppConstants
import com.zoho.erp.retail.R
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.ui.CreateTaskActivity
import com.zoho.invoice.ui.TaskListActivity
import com.zoho.invoice.util.KeyboardUtils
import analytics.ModuleNavigator

/**
 * The same dispatch rule applies here: actionId selects the branch, target must match that
 * branch's cast, and ids above 12 fall to the last branch.
 */
class ActionClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
    when (actionId) {
        0 -> (target as SearchFragment).collapseAdvanceSearch()
        1 -> (target as ListFragment).openEntity("cash_in")
        2 -> (target as com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.LocationBottomSheet).dismiss()
        3 -> (target as com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment).viewModel.onAction(
            expense.intent.ExpenseEvent.BooleanValueEvent("itemizedExpenseSelection", false)
        )
        4 -> {
            val fragment = target as com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
            val viewModel = fragment.viewModelDelegate.value as ui.menu.ContactDetailsViewModel
            viewModel.sendEvent("view_approval_history", "");
        }
        5 -> {
            val fragment = target as OrganizationProfileFragment
            // Pick the help message for the tapped info icon
            val messageRes = when (v) {
                fragment.binding?.portalHelpIcon -> R.string.portal_help_message
                fragment.binding?.baseCurrencyHelpIcon -> R.string.base_currency_help_message
                fragment.binding?.inventoryDateHelpIcon -> R.string.inventory_date_help_message
                fragment.binding?.paymentAddressInfoIcon -> R.string.payment_address_info
                fragment.binding?.industryHelpIcon -> R.string.industry_help_message
                fragment.binding?.orgAddressHelpIcon -> R.string.org_address_help_message
                fragment.binding?.sunNumberHelpIcon -> R.string.zb_sun_number_help_message
                else -> R.string.portal_help_message
            }
            val activity = fragment.mActivity
            val alertDialog = p2_2.d(activity, activity.getString(messageRes))

            a_2.f(
                alertDialog,
                DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok)
            )

            // show() throws BadTokenException when the activity's window is no longer valid. The
            // dialog is then dropped without notice.
            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // Ignored
            }
        }
        6 -> {
            val viewModel = (target as com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment)
            // The keyboard is hidden and focus cleared before the text is emptied and the search
            // reset.
            KeyboardUtils.hideKeyboardAndClearFocus(viewModel.mActivity, viewModel.binding?.searchLayout?.searchText)
            viewModel.binding?.searchLayout?.searchText?.setText("")
            viewModel.filterUnitConversions()
        }
        7 -> (target as com.zoho.invoice.modules.transactions.common.details.DetailsFragment).setLoadingVisible(false)
        8 -> {
            val otherDetailsFragment = target as com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
            val transaction = otherDetailsFragment.mPresenter.details
            val lateFeeReferenceInvoice = androidx.compose.foundation.contextmenu.t.a("entity", "invoices")
            lateFeeReferenceInvoice.putString(
                "entity_id",
                transaction?.getLate_fee_reference_invoice()?.let { it.getReferenceInvoiceId() })
            ModuleNavigator.openDetailsActivity(
                otherDetailsFragment,
                "invoices",
                lateFeeReferenceInvoice,
                49
            )
        }
        9 -> {
            val taskListActivity =
                target as TaskListActivity
            val intent = Intent(taskListActivity, CreateTaskActivity::class.java)
            intent.putExtra("project_id", taskListActivity.project.project_id)
            intent.putExtra("projectName", taskListActivity.project.project_name)
            intent.putExtra("currencyCode", taskListActivity.project.currencyCode)
            intent.putExtra(
                AppConstants.billingMethodKey,
                taskListActivity.project.billing_type
            )
            intent.putExtra(
                "budgetType",
                taskListActivity.project.budgetType_value
            )
            intent.putExtra("fromTimesheetEntries", true)
            intent.putExtra("isFromProjectCreation", false)
            // The result comes back to the activity with request code 2.
            taskListActivity.startActivityForResult(intent, 2)
        }
        10 -> {
            analytics.ModuleNavigator.navigateToModule(null, "sales", target as common.ui.RetailHomeFragment)
        }
        11 -> {
            val galleLiaFragment = target as GalleLiaFragment
            val message = galleLiaFragment.getString(R.string.zb_barcode_scan_in_progress)
            Toast.makeText(galleLiaFragment.mActivity, message, Toast.LENGTH_SHORT).show()
        }
        12 -> {
            val tooltipManager = target as tooltip.TooltipBalloon
            // Track tooltip dismissal
            tooltipManager.tooltip.label?.let {
                if (!TextUtils.isEmpty(it)) {
                    com.zoho.finance.util.TrackingUtils.trackEvent(
                        it,
                        "tooltips"
                    )
                }
            }
            tooltipManager.balloon.dismiss()
            // Track that this specific tooltip has been shown to prevent showing again
            if (!TextUtils.isEmpty(tooltipManager.tooltip.tag)) {
                if (!TextUtils.equals(
                        tooltipManager.tooltip.label,
                        "estimate_whatsapp_tooltip_shown"
                    ) &&
                    !TextUtils.equals(
                        tooltipManager.tooltip.label,
                        "invoice_whatsapp_tooltip_shown"
                    ) && !TextUtils.equals(
                        tooltipManager.tooltip.label,
                        "whatsapp_business_tooltip_shown"
                    )
                ) {
                    // For general tooltips use the user preferences
                    tooltipManager.context?.let { context ->
                        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                            .putPreferenceValue(tooltipManager.tooltip.tag, true)
                    }
                } else {
                    // For WhatsApp tooltips use ServicePrefs
                    tooltipManager.context?.let { context ->
                        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                            .putPreferenceValue(tooltipManager.tooltip.tag, true)
                    }
                }
            }
            // Move to next tooltip in the list
            tooltipManager.currentIndex++
            tooltipManager.showCurrentTooltip()
        }
        else -> {
            // The compound tax info dialog uses the same show-and-ignore rule as the help dialog
            // above.
            val activity = (target as app.tax3.ReturnDialogListener).mActivity
            val alertDialog = p2_2.d(activity, activity.getString(R.string.zb_compound_tax_info))

            a_2.f(
                alertDialog,
                DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok)
            )

            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // Ignored
            }
        }
    }
    }
}
