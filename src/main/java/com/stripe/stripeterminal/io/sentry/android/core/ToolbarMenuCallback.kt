/*
 * Handles toolbar menu clicks for two screens, chosen by menuMode, and casts target to match. In
 * any mode other than 1, item id 1 saves credits. It sends a request only when at least one listed
 * invoice has a positive applied amount, and it picks the request id and entity names from the
 * presenter's type. Mode 1 serves an expense details screen. There, a cached demo-mode flag is
 * checked first and can block every item; otherwise the click edits, clones, deletes, converts or
 * shows tasks for the fragment's expense. Only the credits save path returns true.
 */
package com.stripe.stripeterminal.io.sentry.android.core

import android.content.Context
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.video.internal.config.b_2
import androidx.compose.foundation.contextmenu.t
import com.android.volley.Request
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.ui.CreateExpenseActivity
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.ui.retainersCredits.AssociateCreditsFragment
import com.zoho.invoice.ui.retainersCredits.AssociateCreditsPresenter
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil
import analytics.ModuleNavigator
import tasks.TaskIntegrationGateway
import demo.DemoSignupBottomSheet
import com.zoho.util.DemoModeState
import java.math.BigDecimal
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The type of target depends on the use: ExpenseDetailsFragment when menuMode is 1, and AssociateCreditsFragment for any other mode.
 */
class ToolbarMenuCallback(
    val target: Any,
    val menuMode: Int,
) : Toolbar.OnMenuItemClickListener {

    /**
     * The result follows the listener contract of reporting whether the click was consumed. Here
     * it is true only for the credits save item, and false for every expense item and any
     * unmatched id.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Any menuMode other than 1 treats target as AssociateCreditsFragment, so passing any
        // other type throws ClassCastException at this cast.
        if (menuMode != 1) {
            val fragment = target as AssociateCreditsFragment
            when (menuItem.itemId) {
                1 -> {
                    // The keyboard is hidden before the applied amounts are read and saved.
                    fragment.hideKeyboardIfShown()
                    val p: AssociateCreditsPresenter = fragment.mPresenter
                    var isEligible = false
                    val allAssociated = p.retainers?.currentBranchesInvoices
                    // A save needs at least one invoice whose amountApplied is non-empty and above
                    // zero. For amounts "", "0" and "12.50", the 12.50 makes it eligible; all "0"
                    // does not. A null retainers or list makes any() yield null, which == true
                    // treats as not eligible. Non-numeric text makes BigDecimal throw
                    // NumberFormatException.
                    if (allAssociated?.any {
                            !TextUtils.isEmpty(it.amountApplied) && BigDecimal(it.amountApplied).compareTo(
                                BigDecimal.ZERO,
                            ) > 0
                        } == true
                    ) {
                        // isEligible is set before the JSON check, so an empty JSON shows the
                        // empty view but skips the error report below.
                        isEligible = true
                        val json =
                            p.retainers?.constructJsonString(p.type).toString()
                        if (!TextUtils.isEmpty(json)) {
                            val jsonObjectHashMap = androidx.constraintlayout.core.state.b_2.c("json", json)
                            // request id, entity and related entity for the save call
                            val relatedModule = when (p.type) {
                                "is_apply_credits_for_bills" -> Triple(473, "bills", "credits")
                                "isFromVendorAdvance" -> Triple(473, "vendorpayments", "")
                                "isFromRetainers" -> Triple(367, "", "invoices")
                                "isFromCustomerAdvance" -> Triple(298, "customerpayments", "")
                                "isFromCN" -> Triple(298, "creditnotes", "invoices")
                                "is_from_vendor_credits" -> Triple(473, "vendorcredits", "bills")
                                "isFromInvoice", "isUseCredits" -> Triple(533, "", "credits")
                                else -> Triple(0, "", "")
                            }
                            // The Triple is read in a different order from the call: third goes
                            // before the map and second after it. For example, "isFromCN" sends
                            // 298, "invoices", the map, then "creditnotes". Types not listed fall
                            // back to 0 and empty strings.
                            if (p.type != "isFromVendorAdvance" && p.type != "isFromCustomerAdvance") {
                                ApiRequestHelper.sendRequest(
                                    p.mAPIRequestController,
                                    relatedModule.first,
                                    p.entityId.toString(),
                                    null,
                                    null,
                                    Request.Priority.HIGH,
                                    relatedModule.third, jsonObjectHashMap, relatedModule.second, 12,
                                )
                            } else {
                                ApiRequestHelper.sendRequest(
                                    p.mAPIRequestController,
                                    relatedModule.first,
                                    p.entityId.toString(),
                                    null,
                                    null,
                                    Request.Priority.HIGH,
                                    relatedModule.third, jsonObjectHashMap, relatedModule.second, 12,
                                )
                            }
                            // The progress bar is shown while the request runs, and the
                            // swipe-refresh indicator is cleared.
                            p.mView?.showProgressBar(true)
                            p.mView?.setRefreshing(false)
                        } else {
                            // This is reached when the built JSON text is empty, so nothing is
                            // sent.
                            p.mView?.showEmpty()
                        }
                    }
                    // With no positive amount, the view shows empty and sendError receives a map
                    // with a fixed message under "error_message_on_save_click".
                    if (!isEligible) {
                        p.mView?.showEmpty()
                        val jsonObjectHashMap: HashMap<String, String> = HashMap()
                        jsonObjectHashMap["error_message_on_save_click"] =
                            "save button clicked without entering value"
                        p.sendError(jsonObjectHashMap)
                    }
                    // True is returned for item 1 whether or not anything was sent.
                    return true
                }
            }
        } else {
            // menuMode 1 treats target as ExpenseDetailsFragment and uses its mActivity as the
            // Context.
            val fragment = target as ExpenseDetailsFragment
            val context: Context = fragment.mActivity
            // The demo flag is read from the "DemoPrefs" preferences only while
            // DemoModeState.isDemoMode is null. Once it is set, later clicks reuse the cached
            // value without reading the preference again.
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode =
                    context.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
            }
            // In demo mode every menu item is blocked. The sign-up sheet is shown with
            // isFromUserAction false, and the method returns before any item is dispatched.
            if (DemoModeState.isDemoMode!!) {
                val arguments = b_2.a("isFromUserAction", false)
                val demoBottomSheet = DemoSignupBottomSheet()
                demoBottomSheet.arguments = arguments
                demoBottomSheet.show(
                    fragment.childFragmentManager,
                    "DemoSignupBottomSheet",
                )
                return false
            }

            when (menuItem.itemId) {
                R.id.edit -> {
                    // The new expense screen is used only when the new flow is enabled, the
                    // expense is not mileage and there is no clientExpense. Any other case falls
                    // to CreateExpenseActivity. expense!! throws if expense is null.
                    if (InvoiceUtil.isNewExpenseFlowEnabled(fragment.mActivity) && !fragment.isMileage() && fragment.clientExpense == null) {
                        val intent = android.content.Intent(
                            fragment.mActivity,
                            ExpenseActivity::class.java,
                        )
                        intent.putExtra(
                            "expenseAction",
                            ExpenseAction.EDIT.value,
                        )
                        intent.putExtra("expenseId", fragment.expense!!.expense_id)
                        // Request code 1 lets the fragment's onActivityResult receive the edit
                        // outcome.
                        fragment.startActivityForResult(intent, 1)
                    } else {
                        val intent = android.content.Intent(
                            fragment.mActivity,
                            CreateExpenseActivity::class.java,
                        )
                        // When clientExpense exists, only it is passed. Otherwise the full expense
                        // details and its mileage type are sent.
                        if (fragment.clientExpense == null) {
                            intent.putExtra("expenseDetails", fragment.expense!!)
                            intent.putExtra(
                                "mileageType",
                                InvoiceUtil.getMileageType(fragment.expense!!.mileage_type),
                            )
                        } else {
                            intent.putExtra("expense", fragment.clientExpense)
                        }
                        // source and customer are forwarded together, and only when source is
                        // non-empty and customer is non-null.
                        if (!TextUtils.isEmpty(fragment.source) && fragment.customer != null) {
                            intent.putExtra("source", fragment.source)
                            intent.putExtra("customer", fragment.customer)
                        }
                        intent.putExtra("isSearch", fragment.isSearch)
                        fragment.startActivityForResult(intent, 1)
                    }
                    return false
                }
                R.id.clone -> {
                    // Unlike edit, the clone check does not look at clientExpense. A non-mileage
                    // expense with the new flow enabled always clones through ExpenseActivity.
                    if (InvoiceUtil.isNewExpenseFlowEnabled(fragment.mActivity) && !fragment.isMileage()) {
                        val i = android.content.Intent(
                            fragment.mActivity,
                            ExpenseActivity::class.java,
                        )
                        i.putExtra(
                            "expenseAction",
                            ExpenseAction.CLONE.value,
                        )
                        i.putExtra("expenseId", fragment.expense!!.expense_id)
                        fragment.startActivityForResult(i, 1)
                    } else {
                        // The older clone path launches with startActivity, so no result comes
                        // back to the fragment, unlike the edit paths that use request code 1.
                        val intent = android.content.Intent(
                            fragment.getActivity(),
                            CreateExpenseActivity::class.java,
                        )
                        intent.putExtra("entity", "expense")
                        intent.putExtra("expense", fragment.clientExpense)
                        if (!TextUtils.isEmpty(fragment.source) && fragment.customer != null) {
                            intent.putExtra("source", fragment.source)
                            intent.putExtra("customer", fragment.customer)
                        }
                        // mileageType is added only for mileage expenses. The id, account and
                        // distance below are always copied from expense.
                        if (fragment.isMileage()) {
                            intent.putExtra(
                                "mileageType",
                                InvoiceUtil.getMileageType(fragment.expense!!.mileage_type),
                            )
                        }
                        intent.putExtra("expenseID", fragment.expense!!.expense_id)
                        intent.putExtra("account_id", fragment.expense!!.account_id)
                        intent.putExtra("distance", fragment.expense!!.distance)
                        // The isClone flag marks this launch as a clone for CreateExpenseActivity.
                        intent.putExtra("isClone", true)
                        intent.putExtra("isSearch", fragment.isSearch)
                        fragment.startActivity(intent)
                    }
                    return false
                }
                R.id.delete -> {
                    // Deleting happens only after confirmation: the dialog's choice is handled by
                    // fragment.actionListener.
                    val dialog = DialogHelper.createDeleteDialog(
                        fragment.mActivity,
                        R.string.zohoinvoice_android_expense_delete_title,
                        fragment.actionListener,
                    )
                    dialog.show()
                    return false
                }
                R.id.convert_to_bos,
                R.id.convert_to_inv, -> {
                    // Both convert items share this path and open the invoices module with the
                    // expense as parent transaction. Bill of supply adds a sub_module entry.
                    val dataMap = t.a("parent_module", "expenses")
                    dataMap.putString("parent_transaction_id", fragment.expense!!.expense_id)
                    if (menuItem.itemId == R.id.convert_to_bos) {
                        dataMap.putString("sub_module", "bill_of_supply")
                    }
                    ModuleNavigator.launchModuleActivity(
                        fragment,
                        "invoices",
                        dataMap,
                        null,
                        null,
                    )
                    return false
                }
                R.id.view_tasks -> {
                    // View tasks exits with false when either the expense or its expense_id is
                    // null.
                    val detail = fragment.expense ?: return false
                    detail.expense_id ?: return false

                    fragment.expense!!.expense_id
                    fragment.expense!!.account_name
                    // taskGateway is optional; when it is empty, the click does nothing beyond
                    // returning false.
                    val gateway: TaskIntegrationGateway? = fragment.taskGateway.orElse(null)
                    if (gateway != null) {
                        fragment.childFragmentManager
                        gateway.showTasks()
                    }
                    return false
                }
            }
        }
        // This is reached for any item id not matched in either mode.
        return false
    }
}
