/*
 * Lets the user choose a VAT tax basis, accrual or cash, in a bottom sheet. onCreateView binds the
 * title layout and the two radio buttons by hand, and checks that the description and radio group
 * exist. onViewCreated reads "tax_basis_type" from the arguments and sets the title and close
 * action. It then checks the matching button and gives each button its own dispatch listener.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.viewbinding.ViewBindings
import app.databinding.RadioButtonsBinding
import app.databinding.TitleLayoutBinding2
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularRadioButton
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import app.listeners.ActionDispatcher
import app.listeners.DispatchClickListener

class VatBasisBottomSheet : BaseBottomSheetFragment() {

    /**
     * Starts as "cash"; onViewCreated overwrites it from the arguments.
     */
    var taxBasisType: String = "cash"

    var binding: RadioButtonsBinding? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.transaction_vat_basis_bottom_sheet_layout, container, false)
        // Binds the layout by hand and reports the first required view that is missing
        var missingId = R.id.title_layout
        val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
        if (titleLayout != null) {
            val titleBinding = TitleLayoutBinding2.bind(titleLayout)
            // As with the title, missingId names the ID about to be looked up, so the exception
            // reports the first absent view. For example, if only the accrual button is found, it
            // names vat_basis_cash.
            missingId = R.id.vat_basis_accrual
            val accrualButton = ViewBindings.findChildViewById<RobotoRegularRadioButton>(view, R.id.vat_basis_accrual)
            if (accrualButton != null) {
                missingId = R.id.vat_basis_cash
                val cashButton = ViewBindings.findChildViewById<RobotoRegularRadioButton>(view, R.id.vat_basis_cash)
                if (cashButton != null) {
                    missingId = R.id.vat_basis_description
                    // The description and radio group must be present, but neither is kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.vat_basis_description) != null) {
                        missingId = R.id.vat_basis_radio_group
                        if (ViewBindings.findChildViewById<RadioGroup>(view, R.id.vat_basis_radio_group) != null) {
                            val layout = view as LinearLayout
                            // The binding receives the accrual button before the cash button.
                            binding = RadioButtonsBinding(layout, titleBinding, accrualButton, cashButton)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The binding is cleared before the base teardown runs, so it keeps no references to the
        // old views; onCreateView makes a new one.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or a missing value falls back to "cash".
        taxBasisType = arguments?.getString("tax_basis_type") ?: "cash"

        binding?.includedLayout?.titleText?.text = getString(R.string.zohoinvoice_android_tax_basis)
        binding?.includedLayout?.closeButton?.setOnClickListener { dismiss() }

        // Only the exact string "accrual" checks the first radio button. Any other value, such as
        // "cash" or "Accrual", checks the second.
        if (taxBasisType == "accrual") {
            binding?.firstRadioButton?.isChecked = true
        } else {
            binding?.secondRadioButton?.isChecked = true
        }

        // The two buttons get different dispatcher classes and codes, 9 and 11, and this fragment
        // is passed to each.
        binding?.firstRadioButton?.setOnClickListener(DispatchClickListener(this, 9))
        binding?.secondRadioButton?.setOnClickListener(ActionDispatcher(this, 11))
    }
}
