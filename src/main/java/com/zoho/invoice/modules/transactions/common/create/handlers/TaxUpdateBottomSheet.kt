/*
 * Shows a bottom sheet where the user edits the tax settings of a transaction's contact, with a
 * different set of fields for each country version of the app. onCreateView looks up every
 * required child view, builds the binding from them, and fails with the id of the first missing
 * one. onViewCreated reads the arguments, sets the title and listeners, and then makes three
 * passes keyed on the version, all skipped when tax automation is supported. The passes load data
 * from the local database, fill the spinners and inputs, and then choose what is visible and what
 * is preselected. The three spinner listeners keep selectedTaxTreatment and the dependent fields
 * in step as the user picks entries.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import app.di2.ThemedSpinnerAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.viewbinding.ViewBindings
import app.bottomsheet.ClickListenerDispatcher
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.model.settings.tax.AvalaraUseCode
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import app.databinding.AvalaraUseCodeBinding
import app.databinding.ContactFormBinding2
import app.databinding.ContactTaxUpdateBinding
import app.databinding.DialogHeaderBinding
import app.databinding.ExemptionReasonBinding
import app.databinding.GstSpinnerViews
import app.databinding.CylaRelBinding
import app.databinding.TaxSectionBinding
import app.databinding.TrackDigitalServiceBinding
import app.listeners.ClickDispatcher3 as ClickDispatcher

class TaxUpdateBottomSheet : BaseBottomSheetFragment() {

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Seeded from the "is_taxable" argument; it decides whether the taxable or non-taxable radio
     * is checked and whether the rate spinner or the exemption reason is shown.
     */
    var isTaxable = false
    /**
     * Seeded from "tax_id"; it is the entity id when active taxes are loaded and the id matched to
     * preselect the rate.
     */
    var taxId: String? = null
    /**
     * Exemption reason from "tax_exempt", written into the reason input when the contact is not
     * taxable.
     */
    var taxExempt: String? = null
    /**
     * Loaded only for us, canada and australia without Avalara; the tax at list index i sits at
     * rate spinner position i + 1.
     */
    var taxes: ArrayList<Tax>? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?., so calls made
     * without a view do nothing.
     */
    var binding: ContactTaxUpdateBinding? = null
    var databaseAccessor: DatabaseAccessor? = null
    var version: Version? = null
    var taxExemptionCode: String? = null
    /**
     * Seeded from the "tax_authority" argument and written into the cylaRel input for non-taxable
     * contacts.
     */
    var cylaRel: String? = null
    var isUnused = false
    /**
     * Full treatment list from the database; for post-Brexit UK orgs it is filtered first, and its
     * order defines the spinner positions, offset by one for the placeholder.
     */
    var taxTreatments: ArrayList<TaxTreatments>? = null
    /**
     * Stored treatment value, not its display label; it is seeded from arguments and replaced by
     * treatmentSelectedListener.
     */
    var selectedTaxTreatment: String? = null
    var unusedText: String? = null
    var taxRegistrationNo: String? = null
    /**
     * Subset of taxTreatments shown in taxTreatmentSpinner for the GCC-style versions;
     * setupTaxTreatmentSpinner rebuilds it, and listener positions index into it.
     */
    var filteredTaxTreatments: ArrayList<TaxTreatments>? = null

    var isAvalaraEnabled = false
    var avalaraUseCodeId: String? = null
    var avalaraExemptionNumber: String? = null

    /**
     * Read from "is_post_brexit"; together with the org region it turns on the UK treatment
     * filtering.
     */
    private var isPostBrexit = false

    /**
     * Defaults to true when the argument is absent; it picks customer or vendor wording for the
     * permanent-changes checkbox.
     */
    private var isSalesTransaction = false

    /**
     * Each lazy binds once on first read and keeps the result, including null, until the view is
     * destroyed. It must first be read after onCreateView has set binding.
     */
    var taxRegNumberLazy =
        lazy { binding?.let { ExemptionReasonBinding.bind(it.root) } }
    var cylaRelLazy =
        lazy { binding?.let { CylaRelBinding.bind(it.root) } }
    var taxRateLazy =
        lazy { binding?.let { GstSpinnerViews.bind(it.root) } }
    var taxPreferenceLazy =
        lazy { binding?.taxPreferenceLayout }
    private var gstInfoLazy = lazy { binding?.gstInfoLayout }

    /**
     * These getters read whichever lazy is current, so once onDestroyView swaps in a new lazy, the
     * next read binds the new view.
     */
    val taxRegNumberBinding get() = taxRegNumberLazy.value
    val cylaRelBinding get() = cylaRelLazy.value
    val taxRateBinding get() = taxRateLazy.value
    val taxPreferenceBinding get() = taxPreferenceLazy.value
    val gstInfoBinding get() = gstInfoLazy.value

    /**
     * Filled only from non-null exemption codes and used as the reason input's adapter list.
     */
    val taxExemptionCodes = ArrayList<String>()
    /**
     * When true, onViewCreated skips all three version passes, so only the title, labels and
     * listeners are set.
     */
    var isTaxAutomationSupported = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.contact_tax_update_layout, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.avalara_use_code_layout
        // Each lookup updates id before it runs, so a missing view exits run through return@run
        // and reaches the throw below carrying that view's id.
        run {
            val avalaraUseCodeView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val avalaraUseCodeBinding = AvalaraUseCodeBinding.bind(avalaraUseCodeView)
            id = R.id.gst_info_layout
            val gstInfoView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val gstInfoLayoutBinding = ContactFormBinding2.bind(gstInfoView)
            id = R.id.permanent_changes_checkbox
            val permanentChangesCheckbox =
                ViewBindings.findChildViewById<RobotoRegularCheckBox>(view, id) ?: return@run
            id = R.id.tax_preference_layout
            val taxPreferenceView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val taxPreferenceLayoutBinding = TaxSectionBinding.bind(taxPreferenceView)
            id = R.id.tax_reg_number_layout
            val taxRegNumberLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.tax_reg_number_text
            // The result is discarded, yet the label is still required: if it is absent, the sheet
            // fails here rather than later.
            ViewBindings.findChildViewById<MandatoryRegularTextView>(view, id) ?: return@run
            id = R.id.tax_reg_number_value
            val taxRegNumberValue =
                ViewBindings.findChildViewById<RobotoRegularEditText>(view, id) ?: return@run
            id = R.id.tax_treatment_layout
            val taxTreatmentLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.tax_treatment_spinner
            val taxTreatmentSpinner = ViewBindings.findChildViewById<Spinner>(view, id) ?: return@run
            id = R.id.tax_treatment_text
            ViewBindings.findChildViewById<MandatoryRegularTextView>(view, id) ?: return@run
            id = R.id.title_layout
            val titleView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val titleBinding = DialogHeaderBinding.bind(titleView)
            id = R.id.track_digital_service_layout
            val trackDigitalServiceView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val trackDigitalServiceBinding = TrackDigitalServiceBinding.bind(trackDigitalServiceView)
            // The layout root must be a LinearLayout; otherwise this cast throws a
            // ClassCastException.
            val root = view as LinearLayout
            binding = ContactTaxUpdateBinding(
                root,
                avalaraUseCodeBinding,
                gstInfoLayoutBinding,
                permanentChangesCheckbox,
                taxPreferenceLayoutBinding,
                taxRegNumberLayout,
                taxRegNumberValue,
                taxTreatmentLayout,
                taxTreatmentSpinner,
                titleBinding,
                trackDigitalServiceBinding
            )
            return root
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Clears binding first, then replaces each lazy, because a lazy keeps its first value and
     * would otherwise go on handing out bindings of the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        taxRegNumberLazy = lazy { binding?.let { ExemptionReasonBinding.bind(it.root) } }
        cylaRelLazy = lazy { binding?.let { CylaRelBinding.bind(it.root) } }
        taxRateLazy = lazy { binding?.let { GstSpinnerViews.bind(it.root) } }
        taxPreferenceLazy = lazy { binding?.taxPreferenceLayout }
        gstInfoLazy = lazy { binding?.gstInfoLayout }
    }

    /**
     * The order of steps matters: arguments first, then database and version, then the three
     * passes, since each pass depends on the fields set by the ones before.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments every field keeps its default, so the version passes run with nothing
        // preselected.
        arguments?.let {
            isTaxable = it.getBoolean("is_taxable", false)
            taxId = it.getString("tax_id")
            taxExempt = it.getString("tax_exempt")
            cylaRel = it.getString("tax_authority")
            selectedTaxTreatment = it.getString("tax_treatment")
            taxRegistrationNo = it.getString("tax_registration_no")
            avalaraUseCodeId = it.getString("avalara_use_code_id")
            avalaraExemptionNumber = it.getString("avalara_exemption_number")
            isAvalaraEnabled = it.getBoolean("is_avalara_enabled")
            isPostBrexit = it.getBoolean("is_post_brexit")
            isSalesTransaction = it.getBoolean("is_sales_transaction", true)
            isTaxAutomationSupported = it.getBoolean("is_tax_automation_supported")
        }
        // A new accessor is made on every view creation, bound to the application context and not
        // to the activity.
        databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        version = AppUtils.getVersion(mActivity)

        // Title by version; versions not listed, germany among them, fall to the else branch and
        // show the plain "tax" label.
        binding?.titleLayout?.titleText?.text = when (version) {
                Version.uk , Version.eu, Version.kenya,
                Version.southafrica -> {
                    getString(R.string.zb_vat_treatment)
                }

                Version.us, Version.canada, Version.australia -> {
                    getString(R.string.tax)
                }

                Version.india -> {
                    getString(R.string.gst_treatment)
                }

                Version.uae, Version.saudiarabia, Version.bahrain, Version.mx, Version.oman -> {
                    getString(R.string.tax_treatment)
                }

                Version.global_moss -> {
                    getString(R.string.zb_digital_service_tracking)
                }

                else -> {
                    getString(R.string.tax)
                }
            }

        binding?.titleLayout?.saveButton?.text = getString(R.string.zb_banking_Update)

        // If binding is null, the let yields null and the checkbox text is left unset; otherwise
        // the customer or vendor word is decapitalized and inserted into the format string.
        binding?.permanentChangesCheckbox?.text =
            binding?.let {
                getString(
                    R.string.zb_tax_preference_settings_permanent_changes,
                    StringUtils.decapitalize(
                        getString(
                            if (isSalesTransaction) {
                                R.string.customer
                            } else {
                                R.string.vendor_title
                            }
                        )
                    )
                )
            }

        // Marks the rate label as mandatory using DensityUtils.getMandatoryLabel.
        taxRateBinding?.taxRateLabel?.text = DensityUtils.getMandatoryLabel(mActivity, getString(R.string.tax_rate))
        // The tax-type listener and both click dispatchers receive this sheet; the dispatchers are
        // also given fixed codes.
        taxPreferenceBinding?.taxPreferenceGroup?.setOnCheckedChangeListener(TaxTypeCheckedListener(this))
        binding?.titleLayout?.saveButton?.setOnClickListener(ClickDispatcher(this, 11))
        gstInfoBinding?.actionButton?.setOnClickListener(ClickListenerDispatcher(6, this))

        // First pass: load the data. It must run before the second pass, which builds adapters
        // from taxTreatments and taxes.
        if(!isTaxAutomationSupported) {
            when (version) {
                Version.uk, Version.eu, Version.kenya, Version.southafrica, Version.india,
                Version.uae, Version.saudiarabia, Version.bahrain, Version.mx, Version.oman,
                Version.germany -> {
                    // as? only checks that the result is an ArrayList; the element type is not
                    // checked at runtime, so a wrong element type would fail only when an element
                    // is used.
                    val treatments = (databaseAccessor?.getObjectArrayFromDB("tax_treatments") as? ArrayList<TaxTreatments>) ?: null

                    // Post-Brexit UK orgs whose region supports EU treatments get a filtered list;
                    // every other version takes the database list as it stands.
                    taxTreatments = if (version == Version.uk && isPostBrexit && AppUtils.isEuTreatmentSupported(
                            AppUtils.getOrgRegion(mActivity)
                        )
                    ) {
                        val taxTreatment = ArrayList<TaxTreatments>()
                        // eu_vat_registered is kept, and relabelled, if it is already selected or
                        // the region supports it; eu_vat_not_registered is kept only if already
                        // selected; all other entries are kept. For example, with
                        // "eu_vat_not_registered" not selected, that entry is dropped.
                        treatments?.forEach {
                            if (it.value.equals("eu_vat_registered")) {
                                if (selectedTaxTreatment.equals("eu_vat_registered") || (version == Version.uk && AppUtils.isEuVatRegisteredSupported(
                                        AppUtils.getOrgRegion(mActivity)
                                    ))
                                ) {
                                    it.value_formatted = getString(R.string.zb_eu_vat_treatment_ni_name)
                                    taxTreatment.add(it)
                                }
                            } else if (it.value.equals("eu_vat_not_registered")) {
                                if (selectedTaxTreatment.equals("eu_vat_not_registered")) {
                                    taxTreatment.add(it)
                                }
                            } else {
                                taxTreatment.add(it)
                            }
                        }
                        taxTreatment
                    } else {
                        treatments
                    }

                }

                Version.us, Version.canada, Version.australia -> {
                    if (!isAvalaraEnabled) {
                        // Taxes are looked up with taxId as the entity id; Avalara orgs skip this
                        // and use use codes instead.
                        taxes = (databaseAccessor?.getObjectArrayFromDB("active_taxes", entityID = taxId) as? ArrayList<Tax>)
                    }
                }

                else -> {}
            }
        }

        // Second pass: fill the adapters. Every spinner list puts a "select a choice" placeholder
        // at index 0, so list index i maps to position i + 1.
        if (!isTaxAutomationSupported) {
            when (version) {
                Version.uk, Version.eu, Version.germany -> {
                    taxTreatments?.let { taxTreatmentList ->
                        val taxTreatmentNames = arrayOfNulls<String>(taxTreatmentList.size + 1)
                        taxTreatmentNames[0] = getString(R.string.select_a_choice, getString(R.string.zb_vat_treatment))
                        taxTreatmentList.forEachIndexed { index, treatment ->
                            taxTreatmentNames[index + 1] = treatment.value_formatted
                        }
                        val adapter = ThemedSpinnerAdapter(
                            mActivity,
                            taxTreatmentNames
                        )
                        binding?.taxTreatmentSpinner?.adapter = adapter
                        // Resets to the placeholder; the third pass then selects the stored
                        // treatment.
                        binding?.taxTreatmentSpinner?.setSelection(0)
                    }
                }

                Version.mx -> {
                    taxTreatments?.let { taxTreatmentList ->
                        val taxTreatmentNames = arrayOfNulls<String>(taxTreatmentList.size + 1)
                        taxTreatmentNames[0] = getString(R.string.select_a_choice, getString(R.string.zb_vat_treatment))
                        taxTreatmentList.forEachIndexed { index, treatment ->
                            taxTreatmentNames[index + 1] = treatment.value_formatted
                        }
                        val adapter = ThemedSpinnerAdapter(
                            mActivity,
                            taxTreatmentNames
                        )
                        binding?.taxTreatmentSpinner?.adapter = adapter
                        binding?.taxTreatmentSpinner?.setSelection(0)
                    }
                }

                // Kenya, South Africa and India use the spinner inside the GST info layout, whose
                // listener toggles the registration fields.
                Version.kenya, Version.southafrica -> {
                    setupGstTreatmentSpinner()

                }

                Version.india -> {
                    setupGstTreatmentSpinner()

                }

                // These versions use the filtered spinner, whose contents depend on the current
                // selection.
                Version.uae, Version.saudiarabia, Version.bahrain, Version.oman -> {
                    setupTaxTreatmentSpinner()

                }

                Version.global_moss -> {}
                Version.us, Version.canada, Version.australia -> {
                    if (isAvalaraEnabled) {
                        val avalaraUseCodes =
                            (databaseAccessor?.getObjectArrayFromDB("avalara_use_codes") as? ArrayList<AvalaraUseCode>)
                        avalaraUseCodes?.let { list ->
                            val useCodes = arrayOfNulls<String>(list.size)
                            for ((index, value) in list.withIndex()) {
                                useCodes[index] = value.use_code
                            }
                            val adapter = ArrayAdapter(
                                mActivity,
                                R.layout.zf_spinner_dropdown_item,
                                useCodes
                            )

                            binding?.avalaraUseCodeLayout?.useCodeInput?.setAdapter(adapter)
                        }
                    } else {
                        taxes?.let {
                            val taxStrings = arrayOfNulls<String>(it.size + 1)
                            taxStrings[0] = getString(R.string.select_a_choice, getString(R.string.tax))
                            for ((index, value) in it.withIndex()) {
                                // Each label is the tax name followed by its formatted percentage
                                // in square brackets and a percent sign.
                                taxStrings[index + 1] = value.tax_name + " [" + StringUtils.formatNumber(value.tax_percentage) + "%]"
                            }
                            val taxAdapter =
                                ThemedSpinnerAdapter(
                                    mActivity,
                                    taxStrings
                                )
                            taxRateBinding?.taxRateSpinner?.adapter = taxAdapter
                            taxRateBinding?.taxRateSpinner?.setSelection(0)
                        }

                        // Codes from every exemption whose code is non-null become the list behind
                        // the reason input.
                        val taxExemptionList = (databaseAccessor?.getObjectArrayFromDB("customer_tax_exemption") as? ArrayList<TaxExemption>)
                        if (taxExemptionList != null) {
                            for (item in taxExemptionList) {
                                item.tax_exemption_code?.let {
                                    taxExemptionCodes.add(it)
                                }
                            }
                            taxRegNumberBinding?.reasonInput?.setAdapter(
                                ArrayAdapter(
                                    mActivity,
                                    R.layout.zf_spinner_dropdown_item,
                                    taxExemptionCodes
                                )
                            )
                        }

                        val cylaRelList = (databaseAccessor?.getObjectArrayFromDB("tax_authority") as? ArrayList<TaxAuthority>)
                        if (cylaRelList != null) {
                            // One name per tax authority, in database order, becomes the list
                            // behind the cylaRel input.
                            val cylaRelArray = arrayOfNulls<String>(cylaRelList.size)
                            for ((index, value) in cylaRelList.withIndex()) {
                                cylaRelArray[index] = value.tax_authority_name
                            }
                            cylaRelBinding?.cylaRelInput?.setAdapter(
                                ArrayAdapter(
                                    mActivity,
                                    R.layout.zf_spinner_dropdown_item,
                                    cylaRelArray
                                )
                            )
                        }
                    }
                }

                else -> {}
            }
        }

        // Third pass: visibility and preselection. It runs last so that the adapters it selects
        // into already exist.
        if (!isTaxAutomationSupported) {
            when (version) {
                Version.uk, Version.eu -> {
                    binding?.taxTreatmentLayout?.visibility = View.VISIBLE
                    taxPreferenceBinding?.containerLayout?.visibility = View.GONE
                    // Selects the stored treatment in taxTreatmentSpinner; an unknown or null
                    // value maps to the placeholder.
                    selectTaxTreatment(selectedTaxTreatment)
                }

                Version.kenya, Version.southafrica -> {
                    gstInfoBinding?.container?.visibility = View.VISIBLE
                    gstInfoBinding?.treatmentLabel?.text = getString(R.string.zb_vat_treatment)
                    gstInfoBinding?.taxRegNumberLabel?.text = getString(R.string.zb_sett_vatnum)
                    gstInfoBinding?.taxRegNumberInput?.setText(taxRegistrationNo)
                    // For Kenya and South Africa the permanent-changes box is forced on and cannot
                    // be changed.
                    binding?.permanentChangesCheckbox?.isEnabled = false
                    binding?.permanentChangesCheckbox?.isChecked = true
                    selectGstTreatment(selectedTaxTreatment)
                }

                Version.us, Version.canada, Version.australia -> {
                    if (isAvalaraEnabled) {
                        binding?.permanentChangesCheckbox?.visibility = View.GONE
                        binding?.avalaraUseCodeLayout?.container?.visibility = View.VISIBLE
                        // Avalara fields are prefilled only when their stored values are
                        // non-empty.
                        if (!TextUtils.isEmpty(avalaraUseCodeId)) {
                            binding?.avalaraUseCodeLayout?.useCodeInput?.setText(avalaraUseCodeId)
                        }
                        if (!TextUtils.isEmpty(avalaraExemptionNumber)) {
                            binding?.avalaraUseCodeLayout?.exemptionNumberInput?.setText(avalaraExemptionNumber)
                        }
                    } else {
                        binding?.taxTreatmentLayout?.visibility = View.GONE
                        taxPreferenceBinding?.containerLayout?.visibility = View.VISIBLE
                        if (isTaxable) {
                            taxPreferenceBinding?.taxable?.isChecked = true
                            taxRateBinding?.taxRateLayout?.visibility = View.VISIBLE
                            taxRegNumberBinding?.reasonLayout?.visibility = View.GONE
                            taxes?.let {
                                if (!TextUtils.isEmpty(taxId)) {
                                    // indexOfFirst returns -1 when no tax matches, so the + 1
                                    // falls back to the placeholder; a match at index 2 selects
                                    // position 3.
                                    val selectedItem = it.indexOfFirst { tax -> tax.tax_id == taxId }
                                    taxRateBinding?.taxRateSpinner?.setSelection(selectedItem + 1)
                                } else {
                                    taxRateBinding?.taxRateSpinner?.setSelection(0)
                                }
                            }
                        } else {
                            taxPreferenceBinding?.nonTaxable?.isChecked = true
                            taxRateBinding?.taxRateLayout?.visibility = View.GONE
                            taxRegNumberBinding?.reasonLayout?.visibility = View.VISIBLE
                            // The cylaRel field is shown only for us and canada; australia shows
                            // just the exemption reason.
                            if (version == Version.us || version == Version.canada) {
                                cylaRelBinding?.cylaRelLayout?.visibility = View.VISIBLE
                            }
                            taxRegNumberBinding?.reasonInput?.setText(taxExempt)
                            cylaRelBinding?.cylaRelInput?.setText(cylaRel)
                        }
                    }
                }

                Version.india -> {
                    gstInfoBinding?.container?.visibility = View.VISIBLE
                    gstInfoBinding?.actionButton?.visibility = View.VISIBLE
                    gstInfoBinding?.taxRegNumberInput?.setText(taxRegistrationNo)
                    selectGstTreatment(selectedTaxTreatment)
                }

                Version.uae, Version.saudiarabia, Version.bahrain, Version.oman -> {
                    binding?.taxTreatmentLayout?.visibility = View.VISIBLE
                    binding?.permanentChangesCheckbox?.visibility = View.GONE
                    // Selects the stored value in the filtered list built during the second pass.
                    updateTaxRegistrationFields(selectedTaxTreatment)
                }

                Version.mx -> {
                    binding?.taxTreatmentLayout?.visibility = View.VISIBLE
                    taxPreferenceBinding?.containerLayout?.visibility = View.GONE
                    binding?.permanentChangesCheckbox?.visibility = View.GONE
                    selectTaxTreatment(selectedTaxTreatment)
                }

                Version.global_moss -> {
                    binding?.trackDigitalServiceLayout?.container?.visibility = View.VISIBLE
                    // Checked exactly when the stored treatment is "eu_vat_not_registered"; a null
                    // treatment leaves it unchecked.
                    binding?.trackDigitalServiceLayout?.checkbox?.isChecked = selectedTaxTreatment.equals("eu_vat_not_registered")
                    binding?.permanentChangesCheckbox?.visibility = View.GONE
                }

                // Germany shows the treatment spinner and keeps the permanent-changes box visible,
                // checked and disabled.
                Version.germany -> {
                    binding?.taxTreatmentLayout?.visibility = View.VISIBLE
                    taxPreferenceBinding?.containerLayout?.visibility = View.GONE
                    selectTaxTreatment(selectedTaxTreatment)
                    binding?.permanentChangesCheckbox?.visibility = View.VISIBLE
                    binding?.permanentChangesCheckbox?.isChecked = true
                    binding?.permanentChangesCheckbox?.isEnabled = false

                }

                else -> {}
            }
        }
    }

    @JvmField val treatmentSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Position 0 is the placeholder, so choosing it leaves the current treatment
            // unchanged.
            if(position > 0) {
                // Reads the filtered list, because that is what the spinner shows.
                selectedTaxTreatment = filteredTaxTreatments?.getOrNull(position - 1)?.value
                // Rebuilding the list around the new choice resets the spinner to the placeholder,
                // so updateTaxRegistrationFields must then select the choice again inside the new
                // list.
                setupTaxTreatmentSpinner()
                updateTaxRegistrationFields(selectedTaxTreatment)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * Attached to the GST info spinner for Kenya, South Africa and India; it shows or hides the
     * registration number and the permanent-changes box.
     */
    private val visibilityListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // The placeholder hides both the registration number and the checkbox.
            if (position == 0) {
                gstInfoBinding?.taxRegNumberLayout?.visibility = View.GONE
                binding?.permanentChangesCheckbox?.visibility = View.GONE
            } else {
                // Unlike the filtered spinner, this spinner holds the whole taxTreatments list, so
                // position - 1 indexes into it directly.
                val selectedTreatment = taxTreatments?.getOrNull(position - 1)?.value
                // Because && binds tighter than ||, vat_registered shows the number only for Kenya
                // and South Africa, while the listed GST treatments show it on any version.
                if (selectedTreatment == "business_gst" ||
                    selectedTreatment == "business_registered_composition" ||
                    selectedTreatment == "business_sez" ||
                    selectedTreatment == "deemed_export" ||
                    selectedTreatment == "tax_deductor" ||
                    selectedTreatment == "sez_developer" ||
                    selectedTreatment == "vat_registered" && (version == Version.kenya || version == Version.southafrica)) {
                    gstInfoBinding?.taxRegNumberLayout?.visibility = View.VISIBLE
                } else {
                    gstInfoBinding?.taxRegNumberLayout?.visibility = View.GONE
                }
                // The checkbox hides for out_of_scope and non_gst_supply, except on Kenya, where
                // it always stays visible.
                if ((selectedTreatment != "out_of_scope" && selectedTreatment != "non_gst_supply") || version == Version.kenya) {
                    binding?.permanentChangesCheckbox?.visibility = View.VISIBLE
                } else {
                    binding?.permanentChangesCheckbox?.visibility = View.GONE
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * Narrows taxTreatments to the entries that can follow the current selection, then rebuilds
     * the spinner from that subset.
     */
    private fun setupTaxTreatmentSpinner() {
        // Groups the current value: 1 for domestic VAT values, 2 for GCC values, 3 for non_gcc or
        // out_of_scope, and 0 for anything else, including null.
        val selectedTreatment = when(selectedTaxTreatment) {
            "vat_not_registered", "dz_vat_not_registered"  -> 1
            "gcc_vat_not_registered", "gcc_vat_registered" -> 2
            "vat_registered", "dz_vat_registered" -> 1
            "non_gcc", "out_of_scope" -> 3
            else -> 0
        }
        filteredTaxTreatments = arrayListOf()
        // Group 0 keeps every treatment.
        if (selectedTreatment == 0) {
            taxTreatments?.forEach {
                filteredTaxTreatments?.add(it)
            }
        } else {
            taxTreatments?.forEach {
                // For example, with "gcc_vat_registered" selected (group 2), all four vat and
                // dz_vat values are dropped and the GCC and other entries remain.
                if (selectedTreatment == 1) {
                    if (it.value != "gcc_vat_not_registered" && it.value != "gcc_vat_registered") {
                        filteredTaxTreatments?.add(it)
                    }
                } else if (selectedTreatment == 2) {
                    if (it.value != "vat_registered" && it.value != "vat_not_registered" && it.value != "dz_vat_registered" && it.value != "dz_vat_not_registered") {
                        filteredTaxTreatments?.add(it)
                    }
                } else if (selectedTreatment == 3) {
                    // Group 3 keeps only vat_not_registered, non_gcc and out_of_scope.
                    if (it.value == "vat_not_registered" || it.value == "non_gcc" || it.value == "out_of_scope") {
                        filteredTaxTreatments?.add(it)
                    }
                }
            }
        }

        filteredTaxTreatments?.let { taxTreatmentList ->
            val taxTreatmentNames = arrayOfNulls<String>(taxTreatmentList.size + 1)
            taxTreatmentNames[0] = getString(R.string.select_a_choice, getString(R.string.tax_treatment))
            taxTreatmentList.forEachIndexed { index, treatment ->
                taxTreatmentNames[index + 1] = treatment.value_formatted
            }
            val adapter = ThemedSpinnerAdapter(
                mActivity,
                taxTreatmentNames
            )
            binding?.taxTreatmentSpinner?.adapter = adapter
            binding?.taxTreatmentSpinner?.setSelection(0)
            // The listener is attached after setSelection(0); a callback for that placeholder
            // would be ignored, since onItemSelected acts only on positions above 0.
            binding?.taxTreatmentSpinner?.onItemSelectedListener = treatmentSelectedListener
        }
    }

    /**
     * Builds the GST info spinner from the unfiltered list; its placeholder says GST treatment on
     * India and VAT treatment elsewhere.
     */
    private fun setupGstTreatmentSpinner() {
        taxTreatments?.let { taxTreatmentList ->
            val taxTreatmentNames = arrayOfNulls<String>(taxTreatmentList.size + 1)
            taxTreatmentNames[0] = getString(R.string.select_a_choice, if(version == Version.india) getString(R.string.gst_treatment) else getString(R.string.zb_vat_treatment))
            taxTreatmentList.forEachIndexed { index, treatment ->
                taxTreatmentNames[index + 1] = treatment.value_formatted
            }
            val adapter = ThemedSpinnerAdapter(
                mActivity,
                taxTreatmentNames
            )
            gstInfoBinding?.treatmentSpinner?.adapter = adapter
            gstInfoBinding?.treatmentSpinner?.setSelection(0)
            gstInfoBinding?.treatmentSpinner?.onItemSelectedListener = visibilityListener
        }
    }

    private fun selectTaxTreatment(taxTreatment: String?) {
        // A null list or a missing value gives -1, so the + 1 lands on the placeholder; index 0
        // selects position 1.
        val count = taxTreatments?.indexOfFirst { it.value == taxTreatment } ?: -1
        binding?.taxTreatmentSpinner?.setSelection(count + 1)
    }

    private fun selectGstTreatment(value: String?) {
        // Same offset as selectTaxTreatment, applied to the GST info spinner.
        val treatments = taxTreatments?.indexOfFirst { it.value == value } ?: -1
        gstInfoBinding?.treatmentSpinner?.setSelection(treatments + 1)
    }

    private fun updateTaxRegistrationFields(value: String?) {
        // Listener is detached while selecting so the selection does not rebuild the spinner
        with(binding?.taxTreatmentSpinner) {
            this?.onItemSelectedListener = null
        }
        // Searches filteredTaxTreatments, because the spinner shows that list; a missing value
        // selects the placeholder.
        val position = filteredTaxTreatments?.indexOfFirst { it.value == value } ?: -1
        // Passing false for animate only skips the selection animation.
        binding?.taxTreatmentSpinner?.setSelection(position + 1, false)
        // Reattachment is posted to the spinner's message queue, so it runs after the current call
        // stack instead of during this selection.
        binding?.taxTreatmentSpinner?.post {
            binding?.taxTreatmentSpinner?.onItemSelectedListener = treatmentSelectedListener
        }
        // On Oman, the registration number shows only for vat_registered and gcc_vat_registered,
        // and it is filled from the stored number when it shows.
        if (version == Version.oman) {
            val shouldShowTaxRegistrationNumber =
                selectedTaxTreatment == "vat_registered" || selectedTaxTreatment == "gcc_vat_registered"

            binding?.taxRegNumberLayout?.visibility =
                if (shouldShowTaxRegistrationNumber) View.VISIBLE else View.GONE
            if (shouldShowTaxRegistrationNumber) {
                binding?.taxRegNumberValue?.setText(taxRegistrationNo)

            }
        }
    }

}
