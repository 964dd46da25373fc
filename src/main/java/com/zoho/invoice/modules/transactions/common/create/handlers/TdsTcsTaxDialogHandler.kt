/*
 * Builds and runs a bottom-sheet form for a TDS or TCS tax, choosing its labels and visible
 * account rows from isTds, the app version and contactType. showTaxDialog inflates and binds the
 * layout, shows the sheet, then sends one or two requests through ZIApiController with this
 * handler as listener. Replies come back in notifySuccessResponse, which fills the spinners by
 * response code and ends in fillTaxFields and selectTaxRate. The fields tax, taxRateDetailsList,
 * tdsTcsAccountList and the Mx lists are written by these replies and read by the fill methods.
 * isTds, contactType and listener must be set before showTaxDialog reads them.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import app.di2.ThemedSpinnerAdapter
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.settings.tax.TDSTCSAccountList
import com.zoho.invoice.model.settings.tax.TaxRateDetails
import com.zoho.invoice.model.settings.tax.TaxRateObj
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.StringUtils
import app.databinding.DialogHeaderBinding
import app.databinding.LoadingBinding
import app.databinding.ProgressBarBinding
import databinding.TdsTcsTaxLayoutBinding
import responses.TaxListResponse
import responses.TaxResponse

/**
 * activity supplies the context for shared preferences, string lookups, inflation, the dialog
 * theme and the API controller.
 */
class TdsTcsTaxDialogHandler(val activity: BaseActivity) : ApiResponseListener {

    /**
     * Replaced with a new dialog on each showTaxDialog call; it is dismissed by the close button
     * or after a response with code 23.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    var apiController: ZIApiController? = null
    /**
     * Null until showTaxDialog binds the layout; every later view access goes through a null check
     * or a safe call on it.
     */
    var bindingHolder: TdsTcsTaxLayoutBinding? = null
    /**
     * Filled by the 504 response; entry i of this list sits at spinner position i + 1, because
     * position 0 holds the prompt text.
     */
    var taxRateDetailsList: ArrayList<TaxRateDetails>? = null
    /**
     * Set from the 201 response, taking either the TDS or the TCS account lists depending on
     * isTds.
     */
    var tdsTcsAccountList: TDSTCSAccountList? = null
    /**
     * Overwritten by the 201 response; fillTaxFields substitutes an empty Tax when it is still
     * null.
     */
    var tax: Tax? = null
    /**
     * Chooses TDS or TCS labels, request parameters, account lists and which saved account ids are
     * matched.
     */
    @JvmField var isTds: Boolean = false
    /**
     * Read from AppUtils in showTaxDialog; Version.mx switches labels, row visibility and which
     * requests are sent.
     */
    var version: Version? = null

    // Used for Mx
    @JvmField var contactType: String? = null
    /**
     * Set from the 201 response only when version is Version.mx; each entry becomes one tax type
     * spinner row.
     */
    var taxSpecificValues: ArrayList<TaxSpecificValues>? = null
    /**
     * Set from the 201 response only when version is Version.mx; each entry becomes one tax factor
     * spinner row.
     */
    var taxRegimeTaxFactors: ArrayList<TaxRegimeTaxFactor>? = null

    /**
     * Callbacks to the host: onTaxCreated receives the id from a 23 response, which may be null,
     * and handleNetworkError receives the error code and message of a failed request.
     */
    interface TaxDialogListener {
        fun onTaxCreated(taxId: String?)
        fun handleNetworkError(errorCode: Int, message: String?)
    }

    /**
     * When null, created-tax and error results are dropped without notice.
     */
    @JvmField var listener: TaxDialogListener? = null

    /**
     * taxId is empty for a new tax; when it is set, the 201 request also asks for that tax so its
     * name, rate and accounts can be prefilled.
     */
    fun showTaxDialog(taxId: String?) {
        val sharedPreferences = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        var style = 0
        // Only "bankbiz_theme" gets its own style; any other stored value, or none (read as
        // "grey_theme"), gets the grey transparent style.
        when (sharedPreferences.getString("app_theme", "grey_theme")){
            "bankbiz_theme" -> {
                style = R.style.Bankbiz_Theme_For_Bottom_Sheet
            }
            else -> {
                style = R.style.Grey_Theme_For_Bottom_Sheet_Transparent
            }
        }
        bottomSheetDialog = BottomSheetDialog(
            activity, style
        )
        val bs = bottomSheetDialog as BottomSheetDialog
        bs.setOnShowListener(
            BottomSheetShowListener(bs, activity)
        )
        // Inflated without a parent, so the layout root is returned unattached and is later given
        // to the dialog as its content.
        val view = LayoutInflater.from(activity).inflate(R.layout.create_tds_tcs_tax_layout, null, false)

        // Looks up a child view of the layout, failing with the view's resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views whose results are discarded are still looked up, so a layout missing any of them
        // fails here with the resource name.
        requireChild<InsetAwareNestedScrollView>(R.id.body_layout)
        val createTaxLayout = requireChild<LinearLayout>(R.id.create_tax_layout)
        val payableAccountInfo = requireChild<ImageView>(R.id.payable_account_info)
        val payableAccountLayout = requireChild<LinearLayout>(R.id.payable_account_layout)
        val payableAccountLoadingLayout = LoadingBinding.bind(requireChild<View>(R.id.payable_account_loading_layout))
        val payableAccountSpinner = requireChild<Spinner>(R.id.payable_account_spinner)
        val payableAccountText = requireChild<RobotoRegularTextView>(R.id.payable_account_text)
        val progressbar = ProgressBarBinding.bind(requireChild<View>(R.id.progressbar))
        val receivableAccountInfo = requireChild<ImageView>(R.id.receivable_account_info)
        val receivableAccountLayout = requireChild<LinearLayout>(R.id.receivable_account_layout)
        val receivableAccountLoadingLayout = LoadingBinding.bind(requireChild<View>(R.id.receivable_account_loading_layout))
        val receivableAccountSpinner = requireChild<Spinner>(R.id.receivable_account_spinner)
        val receivableAccountText = requireChild<RobotoRegularTextView>(R.id.receivable_account_text)
        val taxFactor = requireChild<Spinner>(R.id.tax_factor)
        val taxFactorLayout = requireChild<LinearLayout>(R.id.tax_factor_layout)
        requireChild<MandatoryRegularTextView>(R.id.tax_factor_text)
        val taxName = requireChild<RobotoRegularEditText>(R.id.tax_name)
        requireChild<LinearLayout>(R.id.tax_name_layout)
        requireChild<MandatoryRegularTextView>(R.id.tax_name_text)
        val taxRate = requireChild<RobotoRegularEditText>(R.id.tax_rate)
        requireChild<LinearLayout>(R.id.tax_rate_layout)
        requireChild<MandatoryRegularTextView>(R.id.tax_rate_text)
        requireChild<LinearLayout>(R.id.tax_rate_value_layout)
        val taxType = requireChild<Spinner>(R.id.tax_type)
        requireChild<LinearLayout>(R.id.tax_type_layout)
        val taxTypeLoadingLayout = LoadingBinding.bind(requireChild<View>(R.id.tax_type_loading_layout))
        val taxTypeText = requireChild<MandatoryRegularTextView>(R.id.tax_type_text)
        val titleLayout = DialogHeaderBinding.bind(requireChild<View>(R.id.title_layout))
        // The constructor arguments follow the binding's parameter order; the cast requires the
        // layout root to be a LinearLayout.
        val binding = TdsTcsTaxLayoutBinding(
            view as LinearLayout, createTaxLayout, payableAccountInfo, payableAccountLayout,
            payableAccountLoadingLayout, payableAccountSpinner, payableAccountText, progressbar,
            receivableAccountInfo, receivableAccountLayout, receivableAccountLoadingLayout,
            receivableAccountSpinner, receivableAccountText, taxFactor, taxFactorLayout, taxName,
            taxRate, taxType, taxTypeLoadingLayout, taxTypeText, titleLayout
        )
        bindingHolder = binding
        version = AppUtils.getVersion(activity)
        val titleTv = binding.titleLayout.titleText
        // TDS on Version.mx labels the type field as a tax type, other versions as a section; TCS
        // keeps the layout's label.
        if (isTds) {
            binding.taxTypeText.setText(
                if (version == Version.mx
                ) activity.getString(R.string.zohoinvoice_android_settings_tax_type) else activity.getString(
                    R.string.zb_section_text
                )
            )
            titleTv.setText(activity.getString(R.string.zb_manage_tds))
        } else {
            titleTv.setText(activity.getString(R.string.zb_manage_tcs))
        }
        if (FeatureGates.isAccountsEnabled()) {
            // Example: on Version.mx with contactType "customer" the pair is (true, false), so
            // only the receivable row shows; "both" shows both rows, and null or any other value
            // hides both. Other versions always show both.
            val (showTaxFactor, showSection) = if (version == Version.mx) {
                Pair(
                    contactType == "customer" || contactType == "both",
                    contactType == "vendor" || contactType == "both"
                )
            } else {
                Pair(true, true)
            }

            // The payable row follows the second flag and the receivable row the first.
            bindingHolder?.payableAccountLayout?.setVisibility(
                if (showSection
                ) View.VISIBLE else View.GONE
            )

            bindingHolder?.receivableAccountLayout?.setVisibility(
                if (showTaxFactor
                ) View.VISIBLE else View.GONE
            )

            // Only TDS relabels both rows and hides their info icons; TCS keeps the layout's texts
            // and icons.
            if (isTds) {
                bindingHolder?.payableAccountText?.setText(
                    activity.getString(
                        if (version == Version.mx
                        ) R.string.zb_track_tds_in_purchase else R.string.zb_tds_payable_account
                    )
                )
                bindingHolder?.receivableAccountText?.setText(
                    activity.getString(
                        if (version == Version.mx
                        ) R.string.zb_track_tds_in_sales else R.string.zb_tds_receivable_account
                    )
                )
                bindingHolder?.payableAccountInfo?.setVisibility(View.GONE)
                bindingHolder?.receivableAccountInfo?.setVisibility(View.GONE)
            }
        } else {
            bindingHolder?.payableAccountLayout?.setVisibility(View.GONE)
            bindingHolder?.receivableAccountLayout?.setVisibility(View.GONE)
        }
        // Handlers are attached even when the rows are hidden, so they cost nothing when the icons
        // cannot be tapped.
        bindingHolder?.payableAccountInfo?.setOnClickListener { v: View -> showHelpDialog(v) }
        bindingHolder?.receivableAccountInfo?.setOnClickListener { v: View -> showHelpDialog(v) }
        bindingHolder?.titleLayout?.closeButton?.setOnClickListener { bottomSheetDialog?.dismiss() }
        // Content is set before show so the sheet opens with the bound layout.
        bindingHolder?.let { bottomSheetDialog?.setContentView(it.root) }
        bottomSheetDialog?.show()

        // Created after the sheet is bound and shown, so the reply callbacks find bindingHolder
        // already set when they update views.
        apiController = ZIApiController(activity.applicationContext, this)
        // Request 201 goes out when accounts are enabled or an existing tax is edited. The whole
        // form is hidden behind the progress bar only when editing or on Version.mx; for a new tax
        // elsewhere, the form stays visible while each account spinner shows its own loading view.
        if (FeatureGates.isAccountsEnabled() || StringUtils.isNotEmpty(taxId)) {
            if (StringUtils.isNotEmpty(taxId)) {
                setLoadingVisible(true)
            } else if (version == Version.mx) {
                setLoadingVisible(true)
            }
            apiController?.sendRequest(
                201,
                additionalParams = if (StringUtils.isNotEmpty(taxId)) "&tax_id=" + taxId.toString() + "&formatneeded=true" else ""
            )
        } else {
            // With no request to wait for, an empty Tax is created right away for the new entry.
            fillTaxFields()
        }
        // Outside Version.mx the tax type spinner is filled from this rate list; on Version.mx it
        // comes from the 201 response instead, so only one source writes it.
        if (version != Version.mx) {
            val taxesType = if (isTds) "tdstaxes" else "tcstaxes"
            val incomeTaxParam = if (isTds) "&is_income_tax=true" else ""
            // Example: for TDS the module is "tdstaxes" and the parameters are
            // "&is_income_tax=true&formatneeded=true"; for TCS they are "tcstaxes" and
            // "&formatneeded=true".
            apiController?.sendRequest(
                504,
                additionalParams = incomeTaxParam + "&formatneeded=true",
                module = taxesType
            )
        }
    }

    /**
     * The payable info icon gets the payable help text; any other view, in practice the receivable
     * icon, gets the receivable help text.
     */
    fun showHelpDialog(view: View) {
        val message =
            if (view == bindingHolder?.payableAccountInfo) activity.getString(R.string.zb_tcs_payable_help) else activity.getString(
                R.string.zb_tcs_receivable_help
            )
        val dialog = p2_2.d(activity, message)
        a_2.f(
            dialog,
            DialogInterface.BUTTON_POSITIVE,
            activity.getString(R.string.zohoinvoice_android_common_ok)
        )
        // A BadTokenException from showing is swallowed, so the help dialog just does not appear
        // if the activity window can no longer host it.
        try {
            dialog.show()
        } catch (ignored: WindowManager.BadTokenException) {
        }
    }

    /**
     * Exactly one of the progress view and the form is visible after each call.
     */
    fun setLoadingVisible(enabled: Boolean) {
        if (enabled) {
            bindingHolder?.progressbar?.progressView?.setVisibility(View.VISIBLE)
            bindingHolder?.createTaxLayout?.setVisibility(View.GONE)
        } else {
            bindingHolder?.progressbar?.progressView?.setVisibility(View.GONE)
            bindingHolder?.createTaxLayout?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * When tax is null, only an empty Tax is created and the fields keep their contents; otherwise
     * name and rate are copied into the fields and the type spinner is reselected.
     */
    fun fillTaxFields() {
        if (tax == null) {
            tax = Tax()
        } else {
            if (bindingHolder != null) {
                bindingHolder!!.taxName.setText(tax?.tax_name)
            }
            if (bindingHolder != null) {
                bindingHolder!!.taxRate.setText(tax?.tax_percentage?.toString())
            }
            selectTaxRate()
        }
    }

    /**
     * Both a reply with the rate list and a reply with the tax call this, so whichever arrives
     * last makes the match. Names are compared for equality; if nothing matches, the spinner keeps
     * its current position.
     */
    fun selectTaxRate() {
        if (taxRateDetailsList != null && tax != null) {
            val match = StringUtils.findIndex(
                taxRateDetailsList!!
            ) { details: TaxRateDetails ->
                details.name == tax?.tax_name
            }
            if (match != null) {
                // Example: a match at list index 2 selects spinner position 3, skipping the prompt
                // row at 0.
                bindingHolder?.taxType?.setSelection(match.toInt() + 1)
            }
        }
    }

    /**
     * The response must be a ResponseHolder or the cast throws. The error goes to the listener,
     * then the form is shown again in place of the progress bar.
     */
    override fun notifyErrorResponse(responseCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        listener?.handleNetworkError(
            response.errorCode,
            response.message
        )
        setLoadingVisible(false)
    }

    /**
     * Dispatches on responseCode; codes other than 23, 201 and 504 are ignored.
     */
    override fun notifySuccessResponse(responseCode: Int?, response: Any?) {
        response as ResponseHolder
        when (responseCode) {
            // Parses the saved tax and hands its tax_id to the listener (null when the body has no
            // tax), then closes the sheet.
            23 -> {
                val jsonString = response.jsonString
                val jsonObj = jsonString
                val taxResponse =
                    BaseAppDelegate.gson.fromJson(jsonObj, TaxResponse::class.java)
                        .tax
                var taxId: String? = null
                if (taxResponse != null) {
                    taxId = taxResponse.tax_id
                }
                listener?.onTaxCreated(taxId)
                if (bottomSheetDialog != null) {
                    bottomSheetDialog!!.dismiss()
                }
            }
            // Parses the tax list reply, stores accounts and tax, fills the Version.mx spinners
            // and the account spinners, then fills the form and removes the loading state.
            201 -> {
                val jsonString = response.jsonString
                val jsonObj = jsonString
                val taxListResponse = BaseAppDelegate.gson.fromJson(
                    jsonObj,
                    TaxListResponse::class.java
                )
                tdsTcsAccountList =
                    if (isTds) taxListResponse.tdsAccountList else taxListResponse.tcsAccountList
                // Replaced even when the reply has no tax; fillTaxFields then creates an empty
                // one.
                tax = taxListResponse.tax
                if (version == Version.mx) {
                    taxSpecificValues = taxListResponse.taxSpecificValues
                    taxRegimeTaxFactors = taxListResponse.taxFactors
                    if (taxSpecificValues != null) {
                        // Example: three tax specific values give an array of four, the prompt at
                        // 0 and the values at 1 to 3.
                        val taxTypeList = arrayOfNulls<String>(
                            taxSpecificValues!!.size + 1
                        )
                        taxTypeList[0] = activity.getString(
                            R.string.select_a_choice, activity.getString(
                                R.string.zohoinvoice_android_settings_tax_type
                            )
                        )
                        var i = 1
                        for (taxValue in taxSpecificValues!!) {
                            taxTypeList[i++] = taxValue.valueFormatted.toString()
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.taxTypeLoadingLayout.loadingView.setVisibility(View.GONE)
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.taxType.setAdapter(
                                ThemedSpinnerAdapter(
                                    activity,
                                    taxTypeList
                                )
                            )
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.taxType.setVisibility(View.VISIBLE)
                        }
                    }
                    // Built the same way as the type list: prompt at index 0, then one formatted
                    // factor per entry, after which the factor row is shown.
                    if (taxRegimeTaxFactors != null) {
                        val taxFactorList = arrayOfNulls<String>(
                            taxRegimeTaxFactors!!.size + 1
                        )
                        taxFactorList[0] = activity.getString(
                            R.string.select_a_choice,
                            activity.getString(R.string.zb_tax_factor)
                        )
                        var i = 1
                        for (factor in taxRegimeTaxFactors!!) {
                            taxFactorList[i++] = factor.valueFormatted.toString()
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.taxFactor.setAdapter(
                                ThemedSpinnerAdapter(
                                    activity,
                                    taxFactorList
                                )
                            )
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.taxFactorLayout.setVisibility(View.VISIBLE)
                        }
                    }
                }
                // The payable spinner takes input accounts for TDS and output accounts for TCS;
                // the receivable spinner below takes the other list.
                if (FeatureGates.isAccountsEnabled()) {
                    val accountList = if (isTds) tdsTcsAccountList?.input_accounts_list else tdsTcsAccountList?.output_accounts_list
                    if (accountList != null) {
                        val accountArray = arrayOfNulls<String>(accountList.size)
                        var i = 0
                        // When the tax has a saved payable account id, the account with that id is
                        // chosen; otherwise the account named "TDS Payable" or "TCS Payable". If
                        // several match, the last one wins; if none does, position 0 is kept.
                        var selection = 0
                        for (account in accountList) {
                            accountArray[i++] = account.account_name
                            if (isTds) {
                                if (!tax?.tds_payable_account_id.isNullOrBlank()) {
                                    if (account.account_id == tax?.tds_payable_account_id) {
                                        // i has already been incremented when the name was stored,
                                        // so i - 1 is this account's position. Example: ["A", "TDS
                                        // Payable", "B"] with no saved id selects 1.
                                        selection = i - 1
                                    }
                                } else if (account.account_name == "TDS Payable") {
                                    selection = i - 1
                                }
                            } else {
                                if (!tax?.tcs_payable_account_id.isNullOrBlank()) {
                                    if (account.account_id == tax?.tcs_payable_account_id) {
                                        selection = i - 1
                                    }
                                } else if (account.account_name == "TCS Payable") {
                                    selection = i - 1
                                }
                            }
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.payableAccountSpinner.setAdapter(
                                ThemedSpinnerAdapter(
                                    activity,
                                    accountArray, false
                                )
                            )
                        }
                        // Selection is set after the adapter so the position refers to the new
                        // rows.
                        if (bindingHolder != null) {
                            bindingHolder!!.payableAccountSpinner.setSelection(selection)
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.payableAccountLoadingLayout.loadingView.setVisibility(View.GONE)
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.payableAccountSpinner.setVisibility(View.VISIBLE)
                        }
                    }
                    // TDS matches the saved tax_account_id and TCS the saved
                    // tcs_receivable_account_id, falling back to the account named "TDS
                    // Receivable" or "TCS Receivable".
                    val outputAccountsList: ArrayList<Account>? =
                        if (isTds) tdsTcsAccountList?.output_accounts_list else tdsTcsAccountList?.input_accounts_list
                    if (outputAccountsList != null) {
                        val accountArray = arrayOfNulls<String>(outputAccountsList.size)
                        var i = 0
                        var selection = 0
                        for (account in outputAccountsList) {
                            accountArray[i++] = account.account_name
                            if (isTds) {
                                if (!tax?.tax_account_id.isNullOrBlank()) {
                                    if (account.account_id == tax?.tax_account_id) {
                                        selection = i - 1
                                    }
                                } else if (account.account_name == "TDS Receivable") {
                                    selection = i - 1
                                }
                            } else {
                                if (!tax?.tcs_receivable_account_id.isNullOrBlank()) {
                                    if (account.account_id == tax?.tcs_receivable_account_id) {
                                        selection = i - 1
                                    }
                                } else if (account.account_name == "TCS Receivable") {
                                    selection = i - 1
                                }
                            }
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.receivableAccountSpinner.setAdapter(
                                ThemedSpinnerAdapter(
                                    activity,
                                    accountArray, false
                                )
                            )
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.receivableAccountSpinner.setSelection(selection)
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.receivableAccountLoadingLayout.loadingView.setVisibility(View.GONE)
                        }
                        if (bindingHolder != null) {
                            bindingHolder!!.receivableAccountSpinner.setVisibility(View.VISIBLE)
                        }
                    }
                }
                // Runs after tax has been replaced, so the form shows the fetched tax, then the
                // progress bar gives way to the form.
                fillTaxFields()
                setLoadingVisible(false)
            }
            // Parses the rate list; when the reply has no data or no rates, the list becomes null
            // and the type spinner keeps its loading view.
            504 -> {
                val jsonString = response.jsonString
                val jsonObj = jsonString
                taxRateDetailsList = BaseAppDelegate.gson.fromJson(
                    jsonObj,
                    TaxRateObj::class.java
                ).data?.tax_rates
                if (taxRateDetailsList != null) {
                    val taxRateList = arrayOfNulls<String>(
                        taxRateDetailsList!!.size + 1
                    )
                    taxRateList[0] = activity.getString(
                        R.string.select_a_choice, activity.getString(
                            R.string.zohoinvoice_android_settings_tax_type
                        )
                    )
                    var i = 1
                    for (details in taxRateDetailsList!!) {
                        // Each row joins tax_specific_type and name with " - "; selectTaxRate
                        // matches on name alone.
                        taxRateList[i++] =
                            details.tax_specific_type + " - " + details.name
                    }
                    if (bindingHolder != null) {
                        bindingHolder!!.taxType.setAdapter(
                            ThemedSpinnerAdapter(
                                activity,
                                taxRateList
                            )
                        )
                    }
                    // Called after the new adapter is set, since the chosen position indexes into
                    // it.
                    selectTaxRate()
                    if (bindingHolder != null) {
                        bindingHolder!!.taxTypeLoadingLayout.loadingView.setVisibility(View.GONE)
                    }
                    if (bindingHolder != null) {
                        bindingHolder!!.taxType.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }
}
