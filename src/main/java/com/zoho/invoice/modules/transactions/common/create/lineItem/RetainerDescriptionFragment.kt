/*
 * Runs a bottom sheet that edits a retainer line item's description and amount, and also its tax
 * when retainer tax is supported. onCreateView looks up each required view and builds the binding
 * by hand. onViewCreated then reads the arguments, sets the title and VAT wording, fills the tax
 * spinner and preselects an entry, and finally loads the existing item's text or creates a new
 * item. Taxes come from the database on the first loadTaxes call and are cached for later calls.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.constants.AppConstants
import app.databinding.DialogHeaderBinding
import app.databinding.FormBinding
import app.listeners.ClickActionHandler
import app.di2.ThemedSpinnerAdapter
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor

class RetainerDescriptionFragment : BaseBottomSheetFragment() {

    /**
     * Read from the arguments in onViewCreated; if none is passed, a new LineItem is created at
     * the end of onViewCreated.
     */
    var lineItem: LineItem? = null
    /**
     * Built in onCreateView and cleared in onDestroyView, so code outside the view's lifetime sees
     * null and uses safe calls.
     */
    var binding: FormBinding? = null

    /**
     * Picks the add or the edit title and defaults to true when the argument is absent.
     */
    var addNewLineItem: Boolean = true
    private var defaultTaxId: String? = null
    private var transactionTaxTreatment: String? = null
    private var version: Version? = null

    /**
     * Filled by the first loadTaxes call and returned by later calls, whatever id they pass.
     */
    private var taxes: ArrayList<Tax>? = null
    /**
     * Set from the retainer tax feature gate; when false the tax row is hidden and no taxes are
     * loaded.
     */
    var taxRegistered = false

    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.add_retainer_description_layout, container, false)
        // Id of the view being looked up, reported when it is missing from the layout.
        var missingViewId = R.id.amount
        // Each lookup sets missingViewId first, so a null result leaves that view's id and
        // return@run falls through to the throw; only a full set of views reaches the return.
        run {
            val amount = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.amount) ?: return@run
            missingViewId = R.id.amount_layout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.amount_layout) ?: return@run
            missingViewId = R.id.amount_text
            ViewBindings.findChildViewById<MandatoryRegularTextView>(view, R.id.amount_text) ?: return@run
            missingViewId = R.id.description
            val description = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.description) ?: return@run
            missingViewId = R.id.description_layout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.description_layout) ?: return@run
            missingViewId = R.id.description_text
            ViewBindings.findChildViewById<MandatoryRegularTextView>(view, R.id.description_text) ?: return@run
            missingViewId = R.id.tax_layout
            val taxLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_layout) ?: return@run
            missingViewId = R.id.tax_spinner
            val taxSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.tax_spinner) ?: return@run
            missingViewId = R.id.tax_text
            val taxText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_text) ?: return@run
            missingViewId = R.id.title_layout
            val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_layout) ?: return@run
            val titleBinding = DialogHeaderBinding.bind(titleLayout)
            val rootLayout = view as LinearLayout
            binding = FormBinding(rootLayout, amount, description, taxLayout, taxSpinner, taxText, titleBinding)
            return rootLayout
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast yields null when the argument is missing or not a LineItem.
        lineItem = arguments?.getSerializable(AppConstants.lineItemKey) as? LineItem
        addNewLineItem = arguments?.getBoolean("add_new_line_item", true) ?: true
        defaultTaxId = arguments?.getString("default_tax_id")
        transactionTaxTreatment = arguments?.getString("transaction_tax_treatment")
        version = PreferenceUtil.getVersion(mActivity)

        val prefs = PreferenceUtil.getPreferences(mActivity)

        taxRegistered = FeatureGates.isRetainerTaxSupported(prefs)

        binding?.apply {
            attachmentBinding.titleText.text =
                getString(if (addNewLineItem) R.string.zohoinvoice_android_retainer_invoice_add_description else R.string.zohoinvoice_android_retainer_invoice_edit_description)
            inputLayout.isVisible = taxRegistered

            if (version == Version.uk || version == Version.germany) {
                labelView.text = getString(R.string.vat)
            }

            attachmentBinding.saveButton.setOnClickListener(ClickActionHandler(this@RetainerDescriptionFragment, 7))
        }

        if (taxRegistered) {
            // This is the first load, so the line item's tax id is the entity id used for the
            // query that fills the cache.
            val taxes = loadTaxes(lineItem?.tax_id)

            var selectedTaxPosition = 0

            // A null tax list leaves the spinner without an adapter.
            taxes?.let { taxArray ->
                val taxNames = ArrayList<String>(taxArray.size.plus(1))

                if (version == Version.uk || version == Version.germany) {
                    taxNames.add(getString(R.string.select_a_choice, getString(R.string.vat)))
                } else {
                    taxNames.add(getString(R.string.select_a_choice, getString(R.string.tax)))
                }

                // Spinner position 0 is the "select a choice" entry, so each tax sits at index + 1.
                taxArray.forEachIndexed { index, tax ->
                    taxNames.add("${tax.tax_name} [${StringUtils.formatDecimal(tax.tax_percentage)}%]")

                    // Only a new German item with a tax treatment picks its tax by treatment. In
                    // every other case the default tax (new item) or the item's own tax (existing
                    // item) is matched.
                    if (lineItem == null && transactionTaxTreatment != null && version == Version.germany) {
                        when (transactionTaxTreatment) {
                            "eu_vat_registered", "overseas" -> {
                                // loadTaxes(null) returns the cached list, so this searches the
                                // same taxes; with [Standard, Zero Rate] the Zero Rate entry at
                                // index 1 gives position 2.
                                if (tax.tax_id == loadTaxes(null)?.find { it.tax_name == "Zero Rate" }?.tax_id) {
                                    selectedTaxPosition = index + 1
                                }
                            }
                            "home_country" -> {
                                // Position 1 is the first listed tax, whatever its rate.
                                selectedTaxPosition = 1
                            }
                            "eu_vat_not_registered" -> {
                                selectedTaxPosition = 1
                            }
                        }
                    } else {
                        // A default id that matches the tax at index 2 gives position 3; with no
                        // match the position stays 0, the placeholder.
                        if (lineItem == null && defaultTaxId == tax.tax_id) {
                            selectedTaxPosition = index + 1
                        }
                        if (lineItem != null && tax.tax_id == lineItem?.tax_id) {
                            selectedTaxPosition = index + 1
                        }
                    }
                }

                binding?.apply {
                    dropdownView.adapter = ThemedSpinnerAdapter(mActivity, taxNames)

                    dropdownView.setSelection(selectedTaxPosition)
                }
            }
        }

        // An existing item fills the description and amount; a null rate gives empty amount text.
        lineItem?.apply {
            binding?.secondInputView?.setText(description)
            binding?.firstInputView?.setText(rate?.toString())
        } ?: run {
            lineItem = LineItem()
        }
    }

    /**
     * Queries active taxes only while the cache is null. A null result, or one that is not an
     * ArrayList, leaves the cache null, so the next call queries again.
     */
    fun loadTaxes(taxID: String?): ArrayList<Tax>? {
        if (taxes == null) {
            taxes = DatabaseAccessor(mActivity.applicationContext).getObjectArrayFromDB("active_taxes", entityID = taxID) as? ArrayList<Tax>
        }

        return taxes
    }
}
