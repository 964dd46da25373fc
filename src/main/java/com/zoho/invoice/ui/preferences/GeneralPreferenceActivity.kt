/*
 * Builds the general preferences screen. It picks a theme, binds the layout by hand, and shows or
 * hides each section row based on region, tax registration, feature toggles and feature
 * restrictions. Each row is then wired to open its own preferences screen. For tax-registered
 * Saudi Arabia setups it also shows an e-invoicing switch, whose changes are posted through
 * ZIApiController. The reply either saves the new state in ServicePrefs or flips the switch back,
 * and isRevertingEInvoiceSwitch keeps that flip from sending another request. The row visibility
 * set in onCreate is read again later by the custom-fields click handler.
 */
package com.zoho.invoice.ui.preferences

import com.zoho.modules.settings.preference.zenmeRa.ZenmeRaSettingsActivity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.viewbinding.ViewBindings
import com.android.volley.Request
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.finance.util.putPreferenceValue
import com.zoho.finance.views.RobotoRegularSwitchCompat
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.GeneralPreferenceBinding
import com.zoho.invoice.ui.ExpensePreferencesActivity
import app.databinding.ToolbarBinding
import demo.DemoSignupBottomSheet
import util.InvoiceFeatureAccess

@Suppress("UNREACHABLE_CODE")
@AndroidEntryPoint
class GeneralPreferenceActivity: Hilt_GeneralPreferenceActivity(),
    View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This variable is used to refer the layout items
     */
    @JvmField
    var binding: GeneralPreferenceBinding? = null

    /**
     * True only while the error callback sets the switch back by code, so the checked-change
     * listener knows not to post another request; it is set and cleared around that single
     * assignment.
     */
    private var isRevertingEInvoiceSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme choice comes from "UserPrefs"; only the exact value "bankbiz_theme" selects
        // the Bankbiz style, and a missing or any other value falls back to the grey theme.
        val sharedPref: SharedPreferences =
            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

        // The theme is applied before super.onCreate and before inflation so that the views
        // inflated below use it.
        setTheme(
            if (sharedPref.getString("app_theme", "grey_theme") == "bankbiz_theme")
                R.style.Bankbiz_Theme_Without_Action_Bar
            else R.style.Grey_Theme_Without_Action_Bar
        )

        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent so the root can be cast to LinearLayout and
        // passed both to the binding and to setContentView.
        val rootView = layoutInflater.inflate(R.layout.general_preference_activity, null, false)
        // Binds the layout views, remembering the id of the first missing one
        var missingViewId = R.id.bills
        val newBinding = run {
            val bills = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.bills) ?: return@run null
            missingViewId = R.id.contact
            val contact = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.contact) ?: return@run null
            missingViewId = R.id.contact_preference_label
            val contactPreferenceLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.contact_preference_label) ?: return@run null
            missingViewId = R.id.credit_note
            val creditNote = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.credit_note) ?: return@run null
            missingViewId = R.id.einvoice_switch
            val einvoiceSwitch = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.einvoice_switch) ?: return@run null
            missingViewId = R.id.einvoice_switch_label
            val einvoiceSwitchLabel = ViewBindings.findChildViewById<RobotoRegularSwitchCompat>(rootView, R.id.einvoice_switch_label) ?: return@run null
            missingViewId = R.id.estimate
            val estimate = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.estimate) ?: return@run null
            missingViewId = R.id.estimate_label
            val estimateLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.estimate_label) ?: return@run null
            missingViewId = R.id.expense
            val expense = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.expense) ?: return@run null
            missingViewId = R.id.filter_divider
            // filter_divider is looked up only to require that it exists; it is not kept in the
            // binding.
            ViewBindings.findChildViewById<View>(rootView, R.id.filter_divider) ?: return@run null
            missingViewId = R.id.general
            val general = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.general) ?: return@run null
            missingViewId = R.id.invoice
            val invoice = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.invoice) ?: return@run null
            missingViewId = R.id.item
            val item = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.item) ?: return@run null
            missingViewId = R.id.preference_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.preference_toolbar) ?: return@run null
            // The included toolbar layout gets its own ToolbarBinding, built from the found view.
            val preferenceToolbar = ToolbarBinding.bind(toolbarView)
            missingViewId = R.id.purchase_order
            val purchaseOrder = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.purchase_order) ?: return@run null
            missingViewId = R.id.retainer_invoice
            val retainerInvoice = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.retainer_invoice) ?: return@run null
            missingViewId = R.id.sales_order
            val salesOrder = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.sales_order) ?: return@run null
            missingViewId = R.id.vendor_portal
            // The vendor_portal view is stored in the binding as zenmeRa.
            val zenmeRa = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.vendor_portal) ?: return@run null
            GeneralPreferenceBinding(
                rootView as LinearLayout, bills, contact, contactPreferenceLabel, creditNote,
                einvoiceSwitch, einvoiceSwitchLabel, estimate, estimateLabel,
                expense, general, invoice, item, preferenceToolbar,
                purchaseOrder, retainerInvoice, salesOrder, zenmeRa
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingViewId)
        )
        binding = newBinding
        setContentView(rootView)
        // The is-check skips a null toolbar and smart-casts it, so the navigation icon and this
        // activity's onClick are attached only to a real Toolbar.
        val toolbar = binding?.preferenceToolbar?.toolbar
        if (toolbar is Toolbar) {
            toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            toolbar.setNavigationOnClickListener(this)
        }
        binding?.preferenceToolbar?.toolbarTitle?.setText(getString(R.string.preferences))

        // The contact row is shown only when InvoiceUtil.hasCustomFieldType reports true for this
        // context.
        binding?.contact?.visibility = if (InvoiceUtil.hasCustomFieldType(this)) View.VISIBLE else View.GONE
        
        binding?.item?.visibility = if ((PreferenceUtil.getVersion(this) == Version.india  && PreferenceUtil.isTaxRegistered(this)) || ("com.zoho.erp.retail" == "com.zoho.books" && !PreferenceUtil.isFeatureRestricted(this, false))) View.VISIBLE else View.GONE
        
        // The e-invoicing switch is shown only for a tax-registered Saudi Arabia setup, and its
        // checked state is loaded from PreferenceUtil.
        if(PreferenceUtil.getVersion(this) == Version.saudiarabia  && PreferenceUtil.isTaxRegistered(this)){
            binding?.einvoiceSwitchLabel?.text =
                resources.getString(R.string.zohoinvoice_android_common_einvoicing, resources.getString(R.string.app_name))
            binding?.einvoiceSwitch?.visibility = View.VISIBLE
            // isChecked is set here, before the checked-change listener is attached further down,
            // so loading the stored state does not send a request.
            binding?.einvoiceSwitchLabel?.isChecked = PreferenceUtil.isKsaEInvoiceEnabled(this)
        } else {
            binding?.einvoiceSwitch?.visibility = View.GONE
            // Outside Saudi Arabia the hidden switch is forced off; no listener is attached yet,
            // so nothing is posted.
            binding?.einvoiceSwitchLabel?.isChecked = false
        }

        if ("com.zoho.erp.retail" == "com.zoho.books" && !PreferenceUtil.isFeatureRestricted(this, true)){
            binding?.bills?.visibility = View.VISIBLE
            // Sales order and purchase order rows each need their own ServicePrefs flag and
            // custom-field support; a flag missing from ServicePrefs counts as false.
            binding?.salesOrder?.visibility = if(this.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_so_enabled", false)
                && InvoiceUtil.hasCustomFieldType(this)) View.VISIBLE else View.GONE
            binding?.purchaseOrder?.visibility = if(this.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_po_enabled", false)
                && InvoiceUtil.hasCustomFieldType(this)) View.VISIBLE else View.GONE
        }
        else{
            binding?.salesOrder?.visibility = View.GONE
            binding?.purchaseOrder?.visibility = View.GONE
            binding?.bills?.visibility = View.GONE
        }

        // The retainer invoice row needs the "retainer_invoices" toggle on and
        // isFeatureRestricted(this, true) to return false.
        binding?.retainerInvoice?.visibility =
            if(InvoiceFeatureAccess.isFeatureToggledOn(this, "retainer_invoices") && !PreferenceUtil.isFeatureRestricted(this, true)) View.VISIBLE else View.GONE

        if(!InvoiceFeatureAccess.isFeatureToggledOn(this, "estimates")) {
            binding?.estimate?.visibility = View.GONE
        } else {
            binding?.estimate?.visibility = View.VISIBLE
            // The estimate row's label comes from PreferenceUtil.getEstimateLabel rather than a
            // fixed string.
            binding?.estimateLabel?.text = PreferenceUtil.getEstimateLabel(this)
        }

        binding?.creditNote?.visibility =
            if(InvoiceFeatureAccess.isFeatureToggledOn(this, "credit_notes") && !PreferenceUtil.isFeatureRestricted(this, true)) View.VISIBLE else View.GONE

        if ("com.zoho.erp.retail" == "com.zoho.zsm"){
            binding?.retainerInvoice?.visibility = View.GONE
            binding?.creditNote?.visibility = View.GONE
        }

        if ("com.zoho.erp.retail" == "com.zoho.books"){
            binding?.contactPreferenceLabel?.text = getString(R.string.zb_customers_and_vendors)
            binding?.zenmeRa?.visibility = View.VISIBLE
        } else binding?.zenmeRa?.visibility = View.GONE

        if ("com.zoho.erp.retail" == "com.zoho.procurement") {
            binding?.general?.visibility = View.GONE
            binding?.invoice?.visibility = View.GONE
            binding?.expense?.visibility = View.GONE
        }


        /**
         * Click listener for goto custom fields Preference
         */
        binding?.general?.setOnClickListener {
            val intent = Intent(this, CustomFieldActivity::class.java)
            // Each flag reads the row's visibility at click time, as set in onCreate; a row counts
            // as enabled unless it is GONE, and a null binding makes every flag false.
            intent.putExtra("is_invoice_enabled", binding?.invoice?.isGone == false)
            intent.putExtra("is_expense_enabled", binding?.expense?.isGone == false)
            intent.putExtra("is_vendor_portal_enabled", binding?.zenmeRa?.isGone == false)
            intent.putExtra("is_contact_enabled", binding?.contact?.isGone == false)
            intent.putExtra("is_item_enabled", binding?.item?.isGone == false)
            intent.putExtra("sales_order_enabled", binding?.salesOrder?.isGone == false)
            intent.putExtra("purchase_order_enabled", binding?.purchaseOrder?.isGone == false)

            intent.putExtra("from_preference", true)
            // The starting entity is "invoice" when the invoice row is not GONE, otherwise
            // "expense". For example, when the invoice row is hidden, CustomFieldActivity opens on
            // "expense".
            intent.putExtra(
                "entity", if (binding?.invoice?.isGone == false) "invoice" else "expense"
            )
            intent.putExtra(getString(R.string.is_retainer_invoice), false)
            startActivity(intent)
        }

        /**
         * Click listener for goto contact Preference
         */
        binding?.contact?.setOnClickListener {
            val contactIntent = Intent(this, ContactPreferencesActivity::class.java)
            startActivity(contactIntent)
        }

        /**
         * To Save saudi e-invoice setting
         */
        binding?.einvoiceSwitchLabel?.setOnCheckedChangeListener{ _: CompoundButton?, newCheckState: Boolean ->
            if (!isRevertingEInvoiceSwitch) {
                sendEInvoiceToggleRequest(resources.getString(R.string.constant_entity_einvoicing), newCheckState)
            }
        }

        /**
         * clicks the goto
         * item button
         */
        binding?.item?.setOnClickListener {
            val intent = Intent(this, ItemsPreferencesActivity::class.java)
            startActivity(intent)
        }

        /**
         * clicks the goto
         * estimate button
         */
        binding?.estimate?.setOnClickListener {
            val intent = Intent(this, EstimatePreferencesActivity::class.java)
            startActivity(intent)
        }

        /**
         * clicks the invoice settings button
         */
        binding?.invoice?.setOnClickListener {
            val intent = Intent(this, InvoicePreferencesActivity::class.java)
            startActivity(intent)
        }

        /**
         * clicks the goto
         * retainer invoice button
         */
        binding?.retainerInvoice?.setOnClickListener {
            val intent = Intent(this, RetainerInvoicePreferencesActivity::class.java)
            // from_general marks the launch as coming from this screen; the same extra is sent for
            // sales orders and purchase orders.
            intent.putExtra("from_general", true)
            startActivity(intent)
        }

        /**
         * clicks the goto
         * credit note button
         */
        binding?.creditNote?.setOnClickListener {
            val intent = Intent(this, CreditNotePreferencesActivity::class.java)
            startActivity(intent)
        }

        /**
         * clicks the goto
         * sales order button
         */
        binding?.salesOrder?.setOnClickListener {
            val intent = Intent(this, SalesOrderPreferencesActivity::class.java)
            intent.putExtra("from_general", true)
            startActivity(intent)
        }

        /**
         * clicks the expense settings button
         */
        binding?.expense?.setOnClickListener {
            val intent = Intent(this, ExpensePreferencesActivity::class.java)
            startActivity(intent)
        }

        /**
         * clicks the bills settings button
         */
        binding?.bills?.setOnClickListener {
            val intent = Intent(this, BillPreferencesActivity::class.java)
            startActivity(intent)
        }

        binding?.purchaseOrder?.setOnClickListener {
            val intent = Intent(this, PurchaseOrderPreferencesActivity::class.java)
            intent.putExtra("from_general", true)
            startActivity(intent)
        }

        /**
         * clicks the vendor portal settings button
         */
        binding?.zenmeRa?.setOnClickListener {
            val intent = Intent(this, ZenmeRaSettingsActivity::class.java)
            startActivity(intent)
        }

    }


    /**
     * Opens DemoSignupBottomSheet with an empty argument bundle, using "DemoSignupBottomSheet" as
     * the fragment tag.
     */
    fun showDemoSignupSheet() {
        val bundle = Bundle()
        val demoSignupSheet = DemoSignupBottomSheet()
        demoSignupSheet.arguments = bundle
        demoSignupSheet.show(supportFragmentManager, "DemoSignupBottomSheet")
    }

    /**
     * Posts an enable or disable request for the given key and shows a progress dialog; both
     * callbacks hide the dialog again. Any key other than the e-invoicing constant does nothing at
     * all.
     */
    fun sendEInvoiceToggleRequest(key: String, newCheckState: Boolean) {
        val zapi = ZIApiController(
            this,
            object: ApiResponseListener {
                override fun notifyErrorResponse(
                    principal: Int?,
                    `object`: Any?,
                    requestTag: String
                ) {
                    // The error payload is cast to ResponseHolder; without one, neither the revert
                    // nor the error message happens.
                    val error = `object` as ResponseHolder?
                    showOrHideProgressDialog(false)
                    if (error != null) {
                        if (error.dataHash != null) {
                            val dataInHashMap = error.dataHash!!
                            val key = dataInHashMap["key"] as String?
                            // Reverts the switch to the state before the failed request
                            isRevertingEInvoiceSwitch = true
                            binding?.einvoiceSwitchLabel?.isChecked =
                                !(dataInHashMap["is_enable_request"] as Boolean)
                            isRevertingEInvoiceSwitch = false
                        }
                        // The server's error code and message are shown whether or not dataHash
                        // was present.
                        ApiErrorHandler.showErrorMessage(this@GeneralPreferenceActivity, error.errorCode, error.message, null, false)
                    }
                }

                override fun notifySuccessResponse(principal: Int?, response: Any?) {
                    showOrHideProgressDialog(false)
                    val responseHolder: ResponseHolder? = response as ResponseHolder?
                    // 568 is the request id of the e-invoicing toggle request
                    if(principal != null && principal == 568 && responseHolder != null && responseHolder.dataHash != null) {
                        val dataInHashMap = responseHolder.dataHash!!
                        val key = dataInHashMap["key"] as String?
                        if(key == resources.getString(R.string.constant_entity_einvoicing)) {
                            putPreferenceValue(getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), "is_ksa_einvoice_enabled", dataInHashMap["is_enable_request"] as Boolean)
                        }
                    }
                }
            }
        )
        // The same map is passed with the request; the error and success callbacks read "key" and
        // "is_enable_request" back from the response's dataHash.
        val requestParams = HashMap<String, Any>()
        requestParams["key"] = key
        requestParams.put("is_enable_request", newCheckState)

        if(key == resources.getString(R.string.constant_entity_einvoicing)) {
            showOrHideProgressDialog(true)
            // The id 568 here is the one the success callback checks for. The action string is
            // "enable" or "disable" according to the requested state.
            zapi.sendPOSTRequest(
                568, "", "",
                "FOREGROUND_REQUEST", Request.Priority.HIGH,
                if (newCheckState) "enable" else "disable", requestParams, "", 0
            )
        }
    }


    /**
     * Set as the toolbar's navigation click listener in onCreate, so the back arrow closes this
     * screen.
     */
    override fun onClick(view: View?) {
        finish()
    }

}
