/*
 * Builds a sheet with one editable amount row per tax, taken from the fragment arguments and kept
 * in the view model so typed amounts outlive recreation. The arguments are read only on first
 * creation and keyed by tax id. showTaxes then draws the rows from the view model's state, giving
 * each row its own watcher and focus listener.
 */
package com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.databinding.TaxOverrideFragmentBinding
import app.listeners.ClickDispatcher8
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.viewmodel.TaxOverrideViewModel
import databinding.TaxOverrideBinding
import listeners.CurrencyRowContent
import java.math.RoundingMode

/**
 * Lets the user override the amount of each tax of the breakdown it is given ("taxBreakdown").
 * Saving posts the taxes back under "taxOverrideFragment" on the activity's manager.
 */
class TaxOverrideFragment : TaxOverrideFragmentBase() {

    var binding: TaxOverrideFragmentBinding? = null

    val viewModel: TaxOverrideViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TaxOverrideFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation; after recreation the view model already holds the typed amounts,
        // and reading the arguments again would overwrite them.
        if (savedInstanceState == null) {
            val breakdown = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("taxBreakdown", java.util.ArrayList::class.java)
            } else {
                arguments?.getSerializable("taxBreakdown") as? java.util.ArrayList<*>
            }
            val taxes = LinkedHashMap<String, TaxData>()
            // A LinkedHashMap keeps the breakdown's order. A repeated taxId replaces the earlier
            // tax but keeps its first position. Elements that are not TaxData are dropped, and a
            // missing breakdown gives an empty map.
            breakdown?.filterIsInstance<TaxData>()?.forEach { taxes[it.taxId] = it }
            viewModel.setTaxes(taxes)
        }
        binding?.apply {
            closeButton.setOnClickListener(ClickDispatcher8(this@TaxOverrideFragment, 9))
            saveButton.setOnClickListener(CurrencyRowContent(this@TaxOverrideFragment, 12))
        }
        showTaxes()
    }

    /** One row per tax: its amount, typed into the view model as it changes. */
    private fun showTaxes() {
        val container = binding?.taxListLayout ?: return
        // Clearing first means a repeated call rebuilds the rows instead of adding duplicates.
        container.removeAllViews()
        for (tax in viewModel.uiState.value.taxes.values) {
            val row = TaxOverrideBinding.inflate(layoutInflater, container, true)
            row.valueEditText.hint = tax.taxNameFormatted ?: tax.taxName
            // Rounds to two places, half up, so 12.345 shows as "12.35". A null amount shows the
            // numeric_zero string.
            row.valueEditText.setText(tax.taxAmount?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: getString(com.zoho.erp.retail.R.string.numeric_zero))
            val watcher = TaxOverrideTextWatcher(this, tax.taxId)
            row.valueEditText.addTextChangedListener(watcher)
            row.valueEditText.onFocusChangeListener = TaxOverrideFocusListener(row, this, watcher)
        }
    }

    override fun onDestroyView() {
        // Nulled so the fragment holds no views after they are destroyed; showTaxes then returns
        // early.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Puts [zero] in [editText] without the watcher hearing it twice, then tells the watcher once. */
        @JvmStatic
        fun resetTaxField(editText: EditText, watcher: TaxOverrideTextWatcher, zero: String) {
            editText.removeTextChangedListener(watcher)
            editText.setText(zero)
            editText.addTextChangedListener(watcher)
            // The watcher was detached during setText, so this single call is the only
            // notification it gets.
            watcher.afterTextChanged(editText.text)
        }
    }
}
