/*
 * Copies the contact id and type from the arguments into the view model, wires the two buttons,
 * and collects the repository's balance and update flows on the view's lifecycle scope. Because
 * the view model and its StateFlows outlive view recreation, a new collector gets the last result
 * at once and the load runs only on first creation. balanceState.updated records that something
 * changed.
 */
package com.zoho.invoice.modules.contact.openingbalance.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.h0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.AddOpeningBalanceBottomSheetBinding
import app.dispatch.CapturedFunction
import app.listeners.ActionClickListener6
import barcodeScan.MultiActionClickListener
import com.zoho.invoice.modules.contact.openingbalance.viewmodel.AddOpeningBalanceViewModel
import com.zoho.invoice.modules.contact.openingbalance.viewmodel.OpeningBalanceState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * A contact's opening balance ("entity" customers / vendors, "entity_id" the contact): shown per
 * branch when branches are on, entered and saved, or written off. Closing tells the contact screen
 * ("opening_balance_response") whether anything changed.
 */
class AddOpeningBalanceBottomSheetFragment : HiltAddOpeningBalanceBottomSheetFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every use goes through a null check.
     */
    var binding: AddOpeningBalanceBottomSheetBinding? = null

    @get:JvmName("viewModelByDelegate")
    private val viewModel: AddOpeningBalanceViewModel by viewModels()

    val balanceState = OpeningBalanceState()

    fun getViewModel(): AddOpeningBalanceViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddOpeningBalanceBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.contactId = arguments?.getString("entity_id").orEmpty()
        // For example, "customers" becomes "customer" and "vendors" becomes "vendor"; removeSuffix
        // strips only one trailing "s".
        viewModel.contactType = arguments?.getString("entity").orEmpty().removeSuffix("s")
        binding?.apply {
            closeButton.setOnClickListener(ActionClickListener6(this@AddOpeningBalanceBottomSheetFragment, 6))
            saveButton.setOnClickListener(MultiActionClickListener(this@AddOpeningBalanceBottomSheetFragment, 10))
        }
        // Collection stops with the view's lifecycle; a StateFlow hands a new collector its
        // current value, so results fetched before a recreation still reach the new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips the initial null that stands before any request.
            viewModel.repository.balance.filterNotNull().collect { CapturedFunction(this@AddOpeningBalanceBottomSheetFragment, 9).invoke(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.repository.update.filterNotNull().collect { h0_2(this@AddOpeningBalanceBottomSheetFragment, 6).invoke(it) }
        }
        // After recreation the view model already holds or is fetching the balance, so it is not
        // requested again.
        if (savedInstanceState == null) viewModel.loadOpeningBalance()
    }

    /**
     * The save button is disabled while progress shows, so a second save can't start mid-request.
     */
    fun showProgress(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.saveButton?.isEnabled = !show
    }

    /** The write-off of the opening balance invoice [invoiceId]; the contact is reloaded after. */
    fun onInvoiceIdSelected(invoiceId: String?) {
        // The flag is set before the request is sent, so it stays true whether or not the
        // write-off succeeds.
        balanceState.updated = true
        // A null or empty id is dropped by the view model and no request is sent.
        viewModel.writeOff(invoiceId, cancel = false)
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view isn't kept alive through the binding.
        binding = null
        super.onDestroyView()
    }
}
