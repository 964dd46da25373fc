/*
 * Copies the arguments into the view model, then mirrors its state: submitEnabled drives the
 * reason field's error, and uiState drives the progress bar, error dialogs and closing. The submit
 * button only calls viewModel.submit(); the outcome comes back through uiState, and on isCompleted
 * the DismissHandler posts the fragment result and closes the sheet. The view model outlives view
 * recreation, so the typed reason is put back into the field from it.
 */
package com.zoho.invoice.modules.contact.requestRejectContact.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.RequestRejectContactBottomSheetBinding
import checkout.ui.CheckoutClickListener3
import checkout.ui.CheckoutDialogClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.contact.create.contact.ContactFieldWatcher
import com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel.RequestRejectContactViewModel
import kotlinx.coroutines.launch

/**
 * Sends a contact for approval or rejects it with a reason (arguments "entity_id", "entity" and
 * "action": "submit" or "reject"). Once the request succeeds the sheet closes, handing back
 * "request_reject_contact" ("action", "is_success") so the contact screen reloads.
 */
class RequestRejectContactBottomSheet : HiltRequestRejectContactBottomSheet() {

    /**
     * Null outside the view's lifetime, so each use is null-safe.
     */
    var binding: RequestRejectContactBottomSheetBinding? = null

    /**
     * Scoped to this sheet by viewModels(), so it survives configuration changes but not the
     * sheet's removal.
     */
    val viewModel: RequestRejectContactViewModel by viewModels()

    /** Closes the sheet after telling the caller the request went through. */
    val dismissHandler = DismissHandler()

    /**
     * Inner so it can reach the sheet's parentFragmentManager and viewModel.
     */
    inner class DismissHandler {
        fun dismiss() {
            // The result goes to the manager that shows this sheet, under the key its listener
            // uses, and is set before the sheet closes.
            parentFragmentManager.setFragmentResult(
                "request_reject_contact", bundleOf("action" to viewModel.action, "is_success" to true),
            )
            // Qualified, since a bare dismiss() here would call DismissHandler.dismiss itself
            // again.
            this@RequestRejectContactBottomSheet.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RequestRejectContactBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.contactId = arguments?.getString("entity_id").orEmpty()
        // Missing arguments fall back to "contacts" and "reject", the same defaults the view model
        // starts with.
        viewModel.entity = arguments?.getString("entity") ?: "contacts"
        viewModel.action = arguments?.getString("action") ?: "reject"
        binding?.apply {
            // Any action other than "reject" gets the request title.
            titleText.setText(if (viewModel.action == "reject") R.string.zb_contact_reject_title else R.string.zb_contact_request_title)
            // The text is restored before the watcher is added, so restoring it doesn't go through
            // the watcher.
            reasonEditText.setText(viewModel.reason)
            reasonEditText.addTextChangedListener(ContactFieldWatcher(1, this@RequestRejectContactBottomSheet))
            closeButton.setOnClickListener(CheckoutClickListener3(this@RequestRejectContactBottomSheet, 4))
            submitButton.setOnClickListener { viewModel.submit() }
        }
        // The error shows only after submit was pressed and the reason is blank: pressing submit
        // with "  " sets submitEnabled true, and isBlank() is true, so the required message
        // appears.
        viewModel.submitEnabled.observe(viewLifecycleOwner) { submitted ->
            binding?.reasonEditText?.error =
                if (submitted == true && viewModel.reason.isBlank()) getString(R.string.zb_contact_reason_required) else null
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow gives this collector the current state immediately, and then every later
            // change.
            viewModel.uiState.collect { state ->
                binding?.progressBar?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                // Disabled while loading, so the request can't be sent twice.
                binding?.submitButton?.isEnabled = !state.isLoading
                // Any non-null error opens a dialog: a failure without a ResponseHolder yields
                // error "", so the dialog shows an empty message; it can't be cancelled, only
                // closed with OK.
                if (state.error != null) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(state.error)
                        .setPositiveButton(android.R.string.ok, CheckoutDialogClickListener(this@RequestRejectContactBottomSheet, 3))
                        .setCancelable(false)
                        .show()
                }
                // isCompleted is set only by the success callback.
                if (state.isCompleted) {
                    dismissHandler.dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dropped before super so the destroyed view isn't held.
        binding = null
        super.onDestroyView()
    }
}
