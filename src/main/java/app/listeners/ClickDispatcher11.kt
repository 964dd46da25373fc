/*
 * Routes clicks from many screens through one listener, with the integer kind fixed at
 * construction choosing which action runs. onClick casts target to the type that the chosen branch
 * expects. That branch then calls a method on it, toggles its views, or sends a request through
 * its request controller. Kinds 0 to 21 each expect one target type, and any other kind falls
 * through to the barcode scanner branch. The dispatcher keeps no state of its own between clicks;
 * all state lives in the target.
 */
package app.listeners

import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.constants.AppConstants
import app.dialogs.AttachmentDownloadHandler
import app.listeners2.StatementDialogFragment
import app.notifications.NotificationPermissionHelper
import app.sheets.RefundPaymentBottomSheet
import analytics.ModuleNavigator
import cart.moreAction.ActionLambda
import com.zoho.apptics.appupdates.AppticsAppUpdateAlertFragment
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.common.BarcodeScannerView
import com.zoho.invoice.handler.common.CommonWarningBottomSheet
import com.zoho.invoice.launcher.OtherAppOrganizationsActivity
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.DialogUtils
import customModule.OpenSettingsCallback
import customModule.RetailCMFragment
import dashboard.BusinessDashboardFragment
import expense.intent.ExpenseEvent
import location.list.LocationListBottomSheet
import org.json.JSONObject
import payments.ui.RetailCashAmountFragment
import ui.screen.OrgAddressFragment

/**
 * Click listener shared by several screens; [kind] selects which action runs on [target].
 */
class ClickDispatcher11(val target: Any, val kind: Int) : android.view.View.OnClickListener {
    /**
     * Each branch casts target with a plain cast, so a target of the wrong type for its kind
     * throws ClassCastException before the safe call is reached.
     */
    override fun onClick(view: android.view.View?) {
        when (kind) {
            // Opens a month/year picker seeded with the current start-month text, limited to years
            // 2017 through 2100, and passes ActionFunction2(f, 0) as the selection callback.
            0 -> { 
            (target as TaxSettingsFragment)?.let { f ->
        DialogUtils.showMonthYearPicker(f.mActivity, f.binding?.taxReturnLayout?.taxReturnStartMonth?.text.toString(), 2017, 2100, false, ActionFunction2(f, 0) as (String, String) -> Unit)
    } 
            }
            1 -> { (target as ActionLambda)() }
            2 -> { 
            (target as StatementDialogFragment)?.let { f ->

        f.mPresenter.reportType = "download"
        // The handler is created on the first click only and reused afterwards, with the fragment
        // as its listener; reportType is set first so the download uses that mode.
        if(f.attachmentDownloadHandler == null){
            f.attachmentDownloadHandler = AttachmentDownloadHandler(f).apply {
                listener = f
            }
        }
        f.attachmentDownloadHandler?.startDownload()
    } 
            }
            3 -> { 
            (target as AppticsAppUpdateAlertFragment)?.let { f ->

        f.dismiss()
        // Removes the back-stack entry named "appUpdateAlert" and everything above it, then
        // schedules a later reminder and reports the remind-later click for this update id.
        f.requireActivity().supportFragmentManager.popBackStack("appUpdateAlert", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        AppticsInAppUpdates.remindLater()
        AppticsInAppUpdates.sendStats(f.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED)
    } 
            }
            4 -> { (target as CommonWarningBottomSheet).dismiss() }
            5 -> { 
            (target as OtherAppOrganizationsActivity)?.let { f ->

        f.showProgressBar(true)
        // The clicked row's tag must hold its position as an Int, which indexes orgList; if the
        // entry or list is missing, the request goes out with an empty id string.
        val i = view?.getTag() as Int
        val orgId = f.orgList?.get(i)?.companyID
        val params = HashMap<String, String?>()
        params.put(AppConstants.organizationIdKey, orgId)
        f.mAPIRequestController.sendPOSTRequest(404, orgId ?: "", dataHash = params)
    } 
            }
            6 -> {
            // The page number is decremented before fetchPage runs, so the fetch loads the
            // previous page; swapping these two steps would reload the current page.
            val presenter = (target as DetailsSubModuleFragment).mDetailsSubModulePresenter
            presenter.pageNumber--
            presenter.fetchPage()
            }
            7 -> { (target as ListFragment).showEWayBillFilterSheet() }
            8 -> { (target as ListMoreActionsFragment).selectClassicView() }
            // handleClick takes a non-null view, so this kind is only valid for clicks that pass
            // one.
            9 -> { (target as ContactCreateFragment).handleClick(view!!) }
            10 -> { 
         (target as ContactOtherDetailsFragment).viewModel.value.sendEvent("push_to_irp", "") 
            }
            11 -> { 
            (target as ExpenseFragment)?.let { f ->

        val standardValues = f.customFieldsHelper?.collectFieldValues() ?: ArrayList()
        val hasAllStandardValues = f.customFieldsHelper?.validateMandatoryFields() ?: true
        val attachments = f.itemizedHelper?.attachmentData?.attachments ?: ArrayList()

        f.viewModel.onAction(
            ExpenseEvent.OnSaveClick(
                attachments,
                standardValues,
                hasAllStandardValues
            )
        )
    } 
            }
            12 -> { 
            (target as SettingsFragment)?.let { f ->

        f.runOrShowDemoSignup { f.runOnSignUpSuccess(R.string.partial_paid_demo_success) }
    } 
            }
            13 -> {
            val presenter = (target as OtherDetailsFragment).presenter
            // An absent details object gives an empty sales order id; the refresh spinner is
            // turned on right after the delete request is sent.
            val salesOrderId = presenter.details?.salesorder_id ?: ""
            presenter.mAPIRequestController.sendDELETERequest(446, salesOrderId, module = "salesorders")
            presenter.mView?.setRefreshing(true)
            }
            14 -> { 
            (target as InviteUserFragment)?.let { f ->

        var isVisible = false
        val summary = f.binding?.summaryLayout
        if (summary != null) {
            val summaryText = summary.detailsView
            if (summaryText != null) {
                isVisible = summaryText.getVisibility() == View.VISIBLE
            }
        }
        // Hidden details are shown with the down-arrow icon; visible ones are hidden again with
        // the drop-down icon.
        if (!isVisible) {
            f.binding?.summaryLayout?.detailsView?.let {
            it.setVisibility(View.VISIBLE)
        }
            f.binding?.summaryLayout?.expandIcon?.let {
            it.setImageDrawable(ContextCompat.getDrawable(f.mActivity, R.drawable.rotate_down_arrow_single_line))
        }
        } else {
            f.binding?.summaryLayout?.detailsView?.let {
            it.setVisibility(View.GONE)
        }
            f.binding?.summaryLayout?.expandIcon?.let {
            it.setImageDrawable(ContextCompat.getDrawable(f.mActivity, R.drawable.ic_arrow_drop_down_single_line))
        }
        }
    } 
            }
            15 -> { 
            (target as RetailCMFragment)?.let { f ->

        com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(f.mActivity)
        // Reauthentication runs only when a current user exists, with OpenSettingsCallback(f)
        // receiving the result; with no user the click does nothing further.
        com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl.currentUser?.let { userData ->
            com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(f.mActivity).reauthenticateUser(userData, OpenSettingsCallback(f))
        }
    } 
            }
            16 -> { 
            (target as OrgAddressFragment)?.let { f ->

        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", f.mActivity.packageName, null)
        )
        try {
            // Opens this app's system details page with request code 15, and shows a message
            // instead if no activity handles the intent.
            f.startActivityForResult(intent, 15)
        } catch (e: ActivityNotFoundException) {
            f.showMessage(f.getString(R.string.unable_to_open_settings))
        }
    } 
            }
            17 -> { 
        (target as RefundPaymentBottomSheet)?.let { f ->
                if (TextUtils.isEmpty(f.binding?.firstField?.getText()?.toString())) {
                    f.binding?.firstField?.requestFocus()
                    f.binding?.firstField?.setError(f.getString(R.string.amount_description))
                    return
                }
                f.mActivity.hideKeyboard()
                f.setLoading(true)
                val presenter = f.presenter
                if (presenter != null) {
                    // Amount and description go into one JSON object, sent as a string under the
                    // "json" key; a null description becomes an empty string.
                    val amount = f.binding?.firstField?.getText()?.toString().orEmpty()
                    val description = f.binding?.secondField?.getText()?.toString()
                    val amountJSON = JSONObject()
                    try {
                        amountJSON.put("amount", amount)
                        amountJSON.put("description", description.orEmpty())
                    } catch (e: Exception) {
                        BaseAppDelegate.getInstance()
                    }
                    val body = HashMap<String, String>()
                    body.put("json", amountJSON.toString())
                    presenter.mAPIRequestController.sendPOSTRequest(
                        297,
                        presenter.entityId,
                        dataHash = body
                    )
                }
            }
            }
            18 -> { 
            (target as NotificationPermissionHelper)?.let { f ->

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            f.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    } 
            }
            19 -> { 
            (target as RetailCashAmountFragment)?.let { f ->

        val activity = f.mActivity
        val editText = f.binding?.amount
        // Without the amount field, the keyboard is shown for whichever view already has focus.
        // Otherwise the field is focused, and the keyboard is shown only if it accepts focus.
        if (editText == null) {
            val currentFocus = activity.getCurrentFocus()
            if (currentFocus != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT)
            }
        } else if (editText.requestFocus()) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    } 
            }
            20 -> { 
            (target as BusinessDashboardFragment)?.let { f ->

        val bundle = Bundle()
        // Opens the invoices module filtered to overdue items.
        bundle.putString(AppConstants.filterByKey, "Status.OverDue")
        ModuleNavigator.navigateToModule(bundle, "invoices", f)
    } 
            }
            21 -> { (target as LocationListBottomSheet).dismiss() }
            else -> { 
            (target as BarcodeScannerView)?.let { f ->

        if(f.scanMode == "external_barcode_scan"){
            TrackingUtils.trackEvent("external_scan_icon_click", "barcode_scan")
        }else{
            TrackingUtils.trackEvent("barcode_scan_icon_click", "barcode_scan")
        }
        if(f.scanMode == "external_barcode_scan"){
            f.searchView?.requestFocus()
        }else{
            f.clickListener?.onClick(f)
        }
    } 
            }
        }
    }
}
