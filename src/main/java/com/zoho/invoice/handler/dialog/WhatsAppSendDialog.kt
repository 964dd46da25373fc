package com.zoho.invoice.handler.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WhatsAppSendDialogBinding
import app.listeners.DispatchClickListener2
import cart.ui.CartActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.invoice.model.payments.PaymentLinks

/**
 * Shown before sending a transaction over WhatsApp when none of its contact persons has a mobile
 * number: the user adds a contact number (optionally sending the PDF along) or cancels.
 * Arguments: "module", "contact_id", "url", and for transactions "entity_id" and "file_name";
 * "payment_link_details" carries the transaction's payment link details.
 */
class WhatsAppSendDialog : BottomSheetDialogFragment() {

    var binding: WhatsAppSendDialogBinding? = null

    /** The hosting activity, from the time the sheet is attached. */
    lateinit var mActivity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    /** The module of the shared transaction ("invoices", "payment_links", ...). */
    val moduleName: String?
        get() = arguments?.getString("module")

    val paymentLinks: PaymentLinks?
        get() = arguments?.getSerializable("payment_link_details") as? PaymentLinks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = WhatsAppSendDialogBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Only a transaction with a PDF (a file name) can send it along; payment links cannot.
            val hasPdf = moduleName != "payment_links" && !arguments?.getString("file_name").isNullOrEmpty()
            pdfOption.visibility = if (hasPdf) View.VISIBLE else View.GONE
            addContactNumberButton.setOnClickListener(CartActionClickListener(this@WhatsAppSendDialog, 3))
            cancelButton.setOnClickListener(DispatchClickListener2(this@WhatsAppSendDialog, 3))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
