/*
 * Routes one click to one of many screens: the integer actionType, fixed at construction, picks a
 * branch, and that branch casts target to the screen class it expects, so a mismatched pair fails
 * with a ClassCastException only when the view is clicked. Some branches only delegate, such as
 * popping the back stack, clearing a search box or switching a printer connection type. Others
 * read a form, check it field by field and then write a config object or send a request. The
 * listener keeps no state of its own between clicks beyond its two constructor values. Any
 * actionType outside 0 to 11 goes to the QR code dialog branch.
 */
package com.zoho.invoice.modules.common.details.email

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import app.documents.AttachmentsFragment
import autocomplete2.AutocompleteFragment
import com.zoho.erp.retail.R
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.DialogUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.transaction.QRCodeDetails
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.SalesOrderPreferencesActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.util.DemoModeState
import dashboard.BusinessDashboardFragment
import location.model.PaymentMethods2
import app.authorize.setup.PaymentGatewaySetupFragment
import qrcode.QRCodeDialog
import ui.progress.RevenueRecognitionFragment
import ui.bottomsheet.PrinterConfigurationBottomSheetFragment

// Shared click listener; actionType selects which screen's handler runs on target.
class ActionClickListener(val target: Any, val actionType: Int) : View.OnClickListener{

    /**
     * Every branch reads its own screen's fields at click time, so it sees the form as it is now,
     * not as it was when the listener was built.
     */
    override fun onClick(v: View) {
        when (actionType){
            0 -> EmailTransactionActivity.handleViewClick(target as EmailTransactionActivity, v)
            1 -> (target as ListFragment).openNotificationSettings()
            2 -> {
                val f = target as ItemDetailsFragment
                // The application id is fixed at build time, so these comparisons are constant.
                if ("com.examplecorp.erp.retail" == "com.examplecorp.zsm")
                    InvoiceUtil.openHelpPage(f.mActivity, "products/items/#import-items")
                else InvoiceUtil.openHelpPage(f.mActivity, "items/items-overview.html#import-items")
                // The tracking event is sent whichever help page was opened.
                TrackingUtils.trackEvent("item_import_help_doc", "user_onboarding")
            }
            3 -> (target as SettingsFragment).parentFragmentManager.popBackStack()
            4 -> {
                val activity = target as PrivacySettingsActivity
                // The screen's own handler runs before the browser is opened.
                activity.onTermsLinkClick()
                val privacyPath: String
                // The literal strings differ, so privacyPath always ends up as "terms.html".
                if ("com.examplecorp.erp.retail" == "com.examplecorp.vikra.seller")
                    privacyPath = "policy/terms"
                else
                    privacyPath = "terms.html"
                        // Of the literal comparisons, only the third compares equal strings, so
                        // the erp path joined with privacyPath is opened, and the domain lookups
                        // in the last two branches are never reached.
                        DensityUtils.openUrl(activity, if ("com.examplecorp.erp.retail" == "com.examplecorp.commerce")
                                "https://www.examplecorp.example/commerce/$privacyPath"
                        else if ("com.examplecorp.erp.retail" == "com.examplecorp.procurement")
                                "https://www.examplecorp.example/procurement/$privacyPath"
                        else if ("com.examplecorp.erp.retail" == "com.examplecorp.erp.retail")
                                "https://www.examplecorp.example/erp/$privacyPath"
                        else if (TextUtils.isEmpty(DensityUtils.getDomain()))
                                "https://www.examplecorp.example/$privacyPath"
                        else "https://www.${DensityUtils.getDomain()}/$privacyPath")
            }
            5 -> {
                val activity: GeneralPreferenceActivity = target as GeneralPreferenceActivity
                // Demo mode flag is read from preferences once and cached.
                if (DemoModeState.isDemoMode == null) {
                    DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", 0)
                        .getBoolean("is_demo_mode", false)
                }
                // On this path the value is not null, because the block above fills it whenever it
                // was null.
                if (DemoModeState.isDemoMode!!) {
                    activity.showDemoSignupSheet()
                } else {
                    activity.startActivity(Intent(activity, SalesOrderPreferencesActivity::class.java))
                }
            }
            6 -> {
                val fragment = target as RevenueRecognitionFragment
                val rulesList = fragment.mPresenter.getRevenueRecognitionRules()
                
                val nameList = ArrayList<String>()
                // A null rules list gives an empty list, and a rule with a null name becomes "",
                // so each position in nameList still matches the same position in rulesList.
                rulesList?.forEach { nameList.add(it.name ?: "") }
                
                // The current rule name is passed as the selected value, and the sheet is tagged
                // with the "revenue_recognition_rules" key.
                fragment.showSelectionSheet(
                    fragment.getString(R.string.zb_recognition_rules),
                    "revenue_recognition_rules", fragment.mPresenter.recognitionRuleName, nameList
                )
            }
            7 -> {
                val fragment = target as AutocompleteFragment
                fragment.binding.apply {
                    // The field is cleared only when it holds text; an empty field is left
                    // untouched.
                    if(!TextUtils.isEmpty(searchText.text.toString())){
                        searchText.setText("")
                    }
                }
            }
            8 ->  {
                val f = target as BusinessDashboardFragment
                FabAnimationUtil.hideFabMenu(f.mActivity,f.binding?.fabMenu,true)
            }
            9 -> {
                val f = target as PaymentGatewaySetupFragment
                val holder = f.presenter
                val binding = f.binding
                
                // Each check below focuses the first failing field, shows an error on it and
                // returns, so nothing is written to the config until every check passes. Any
                // gateway name other than "payflow_pro" is checked against the API user name, API
                // password and signature fields.
                if(holder?.gatewayName == "payflow_pro") {
                    val currSpinner = binding?.currencySpinner?.selectedItemPosition
                    // Spinner position 0 counts as no currency chosen, and later code reads
                    // currencies[position - 1] from the spinner position.
                    if(currSpinner == 0){
                        binding?.currencySpinner?.requestFocus()
                        val mActivity = f.mActivity
                        val warningDialog = p2_2.d(mActivity, f.getString(R.string.zb_choose_currency) ?: "")
                        a_2.f(warningDialog, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                        // If the window is already gone, the BadTokenException is swallowed, and
                        // the return below still stops the save.
                        try { warningDialog.show() } catch (e: WindowManager.BadTokenException) {}
                        return
                    }

                    // If binding is null, the safe-call chain gives null, the comparison is false
                    // and the check is skipped; when it is true, Kotlin smart-casts binding so the
                    // plain calls inside are allowed.
                    if(binding?.partnerName?.text?.length == 0){
                        binding.partnerName.requestFocus()
                        binding.partnerName.error = f.getString(R.string.zb_enter_partner_name)
                        return
                    }

                    if(binding?.vendorName?.text?.length == 0){
                        binding.vendorName.requestFocus()
                        binding.vendorName.error = f.getString(R.string.zb_enter_vendor_name)
                        return
                    }

                    if(binding?.userName?.text?.length == 0){
                        binding.userName.requestFocus()
                        binding.userName.error = f.getString(R.string.zb_enter_user_name)
                        return
                    }

                    if(binding?.password?.text?.length == 0){
                        binding.password.requestFocus()
                        binding.password.error = f.getString(R.string.zb_enter_password)
                        return
                    }
                } else {
                    if(binding?.apiUserName?.text?.length == 0){
                        binding.apiUserName.requestFocus()
                        binding.apiUserName.error = f.getString(R.string.zb_enter_api_user_name)
                        return
                    }

                    if(binding?.apiPassword?.text?.length == 0){
                        binding.apiPassword.requestFocus()
                        binding.apiPassword.error = f.getString(R.string.zb_enter_api_password)
                        return
                    }

                    if(binding?.signature?.text?.length == 0){
                        binding.signature.requestFocus()
                        binding.signature.error = f.getString(R.string.zb_enter_signature)
                        return
                    }
                }

                // At least one of card, express checkout or bank has to be checked; with all three
                // off, a dialog is shown and nothing is saved.
                if((binding?.cardCheckbox?.isChecked == false) && (binding.expressCheckoutCheckbox.isChecked == false)
                    && (binding.bankCheckbox.isChecked == false)){
                    val mActivity = f.mActivity
                    val warningDialog = p2_2.d(mActivity, f.getString(R.string.zb_choose_any_payment_option) ?: "")
                    a_2.f(warningDialog, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
                    try { warningDialog.show() } catch (e: WindowManager.BadTokenException) {}
                    return
                }

                // Choosing bank adds three more required fields: API key, org unit id and API
                // identifier, checked in that order.
                if (binding?.bankCheckbox?.isChecked == true) {
                    if (binding.apiKey.text?.length == 0) {
                        binding.apiKey.requestFocus()
                        binding.apiKey.error = f.getString(R.string.zb_enter_api_key)
                        return
                    }
                    if (binding.orgUnitId.text?.length == 0) {
                        binding.orgUnitId.requestFocus()
                        binding.orgUnitId.error = f.getString(R.string.zb_enter_org_unit_id)
                        return
                    }
                    if (binding.apiIdentifier.text?.length == 0) {
                        binding.apiIdentifier.requestFocus()
                        binding.apiIdentifier.error = f.getString(R.string.zb_enter_api_identifier)
                        return
                    }
                }
                
                if(holder?.gatewayName == "payflow_pro") {
                    // If the presenter or its config is null, the click ends silently after all
                    // checks have passed.
                    val config = holder?.config ?: return
                    config.identifier = binding?.userName?.text.toString()
                    config.additionalField1 = binding?.vendorName?.text.toString()
                    config.additionalField2 = binding?.partnerName?.text.toString()
                    val spinner = binding?.currencySpinner
                    // With no spinner, the position defaults to 1, which reads currencies[0];
                    // position 3 reads currencies[2].
                    val spinnerPos = spinner?.selectedItemPosition ?: 1
                    val selectedCurrency = holder?.settings?.currencies?.get(spinnerPos - 1)?.currency_id
                    config.currencyId = selectedCurrency
                    config.gatewayName = "payflow_pro"
                    
                    val paymentMethods = PaymentMethods2()
                    paymentMethods.card = binding?.cardCheckbox?.isChecked == true
                    paymentMethods.isBank = binding?.bankCheckbox?.isChecked == true
                    paymentMethods.expressCheckout = binding?.expressCheckoutCheckbox?.isChecked == true
                    config.paymentMethods = paymentMethods
                    
                    // Bank details go in additionalField3 and additionalField4 here, because
                    // fields 1 and 2 already hold the vendor and partner names.
                    if(paymentMethods.isBank) {
                        config.additionalField3 = binding?.orgUnitId?.text.toString()
                        config.additionalField4 = binding?.apiIdentifier?.text.toString()
                    }
                    
                } else {
                    val config = holder?.config ?: return
                    config.identifier = binding?.apiUserName?.text.toString()
                    config.additionalField1 = binding?.signature?.text.toString()
                    // Any gateway other than "payflow_pro" is saved under the name "payments_pro".
                    config.gatewayName = "payments_pro"
                    
                    val paymentMethods = PaymentMethods2()
                    paymentMethods.card = binding?.cardCheckbox?.isChecked == true
                    paymentMethods.isBank = binding?.bankCheckbox?.isChecked == true
                    paymentMethods.expressCheckout = binding?.expressCheckoutCheckbox?.isChecked == true
                    config.paymentMethods = paymentMethods
                    
                    // For this gateway, bank details use additionalField2 and additionalField3,
                    // because field 1 already holds the signature.
                    if(paymentMethods.isBank) {
                        config.additionalField2 = binding?.orgUnitId?.text.toString()
                        config.additionalField3 = binding?.apiIdentifier?.text.toString()
                    }
                }
                
                // The secret is read from a different field for each gateway and goes through
                // setPasswordField instead of the config; "password_field1" holds this password.
                val password = if(holder?.gatewayName == "payflow_pro") binding?.password?.text.toString() else binding?.apiPassword?.text.toString()
                f.setPasswordField(password, "password_field1")
                
                if(binding?.bankCheckbox?.isChecked == true) {
                    // The API key is stored as "password_field2" only when bank is checked.
                    f.setPasswordField(binding.apiKey.text.toString(), "password_field2")
                }
            }
            10 -> {
                val f = target as PrinterConfigurationBottomSheetFragment
                // The new connection type is set first, and the two refresh calls run after it.
                f.connectionType = "bluetooth"
                f.updateConnectionTypeViews()
                f.updateFetchDevicesVisibility()
            }
            11 -> {
                val f = target as AttachmentsFragment
                // Null attachments count as zero. The limit is reached when the count is equal to
                // or greater than attachmentLimit: a limit of 5 with 5 attachments shows the
                // dialog.
                if ((f.attachments?.size ?: 0) >= f.attachmentLimit) {
                    DialogUtils.createDialogWithListener(
                        f.activity,
                        f.getString(R.string.zf_attach_maximum, f.attachmentLimit),
                        R.string.zohoinvoice_android_common_ok,
                        null
                    ).show()
                } else {
                    // The clicked view is saved as the anchor so that the context menu opens
                    // against it. A device with a camera gets that menu; a device without one goes
                    // straight to the file picker.
                    f.anchorView = v
                    if (f.getHostActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        f.getHostActivity().openContextMenu(f.anchorView)
                    } else f.openFilePicker()
                }
            }
            else -> {
                val dlg = target as QRCodeDialog
                val binding = dlg.binding
                val upiSetupForm = binding

                // Spinner position 2 is the UPI id source; only that position makes the two UPI
                // fields below required.
                val spinnerPos = upiSetupForm?.qrSourceSpinner?.selectedItemPosition

                if (spinnerPos == 2) {
                    val upiId = upiSetupForm?.upiId?.text?.toString().orEmpty()
                    val confirmUpiId = upiSetupForm?.confirmUpiId?.text?.toString().orEmpty()

                    // isBlank treats a value made only of whitespace the same as an empty one.
                    if(upiId.isBlank()){
                        upiSetupForm?.upiId?.error = dlg.getString(R.string.zohoinvoice_android_enter_valid_upi_id)
                        upiSetupForm?.upiId?.requestFocus()
                        return
                    }

                    // The comparison is exact and case-sensitive, with no trimming, so "abc@x" and
                    // "abc@x " do not match.
                    if(upiId != confirmUpiId){
                        upiSetupForm?.confirmUpiId?.error = dlg.getString(R.string.zohoinvoice_android_upi_id_mismatch)
                        upiSetupForm?.confirmUpiId?.requestFocus()
                        return
                    }
                }

                // A null binding leaves the QR toggle off.
                val toBeUPIQREnabled = binding?.qrEnabledToggle?.isChecked ?: false
                val qrCodeDetails = QRCodeDetails()
                qrCodeDetails.isQREnabled = toBeUPIQREnabled
                qrCodeDetails.qrDescription = binding?.qrDescription?.text?.toString()

                // With the toggle off, the source is always "invoice_url". With it on, spinner
                // position 2 gives "upi_id" with the entered id as qrValue, and any other
                // position, including null, gives "invoice_url".
                if(!toBeUPIQREnabled) {
                    qrCodeDetails.qrSource = "invoice_url"
                } else {
                    when {
                        spinnerPos == null -> qrCodeDetails.qrSource = "invoice_url"
                        spinnerPos == 2 -> {
                            qrCodeDetails.qrSource = "upi_id"
                            qrCodeDetails.qrValue = binding?.upiId?.text?.toString()
                        }
                        else -> qrCodeDetails.qrSource = "invoice_url"
                    }
                }
                
                // If there is no presenter, no progress is shown and no request is sent.
                dlg.presenter?.let { presenter ->
                    presenter.mView?.showProgress(true)
                    val requestParams = HashMap<String, Any>()
                    requestParams["json"] = qrCodeDetails.constructUPIQRSetupJson()
                    // The JSON built from qrCodeDetails is the only entry in the POST parameters,
                    // under the "json" key.
                    presenter.mAPIRequestController.sendPOSTRequest(157, dataHash = requestParams)
                }
            }
        }
    }
}
