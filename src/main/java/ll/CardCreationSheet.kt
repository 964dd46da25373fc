/*
 * Shows the payment link bottom sheet. onViewCreated builds a PaymentLinkPresenter with the API
 * controller, database accessor and ServicePrefs, attaches this sheet to it, then binds the date
 * field and the four buttons to click listeners. The presenter reports back through
 * showProgressBar and showLink, and is detached in onDestroy.
 */
package ll

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.PaymentLinkSheetBinding
import app.listeners.ClickActionListener3
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher10
import app.listeners.ClickDispatcher2
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import database.DatabaseAccessor

/**
 * The payment link sheet of an invoice (arguments: entity_id): the link is created public with
 * the expiry date picked here, or without it, and then copied or shared.
 */
class CardCreationSheet : BaseBottomSheetFragment(), DatePickerHelper.DateSelectionCallback {
    /**
     * Set in onCreateView; every use goes through a null-safe call, so nothing happens while no
     * view exists.
     */
    var binding: PaymentLinkSheetBinding? = null
    var presenter: PaymentLinkPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = PaymentLinkSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onDestroyView() {
        // Dropped before the view goes, so later presenter callbacks find a null binding and
        // change nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = PaymentLinkPresenter().apply {
            // Taken from the entity_id argument; it stays null if the sheet was opened without
            // that argument.
            transactionId = arguments?.getString("entity_id")
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            attachView(this@CardCreationSheet)
        }
        binding?.dateLayout?.dateView?.setOnClickListener(ClickDispatcher(this, 17))
        binding?.publicLinkButton?.setOnClickListener(ClickActionListener3(this, 9))
        binding?.createButton?.setOnClickListener(ClickDispatcher10(this, 12))
        binding?.shareButton?.setOnClickListener(ClickDispatcher2(this, 17))
        binding?.copyButton?.setOnClickListener(checkout.ui.ClickDispatcher2(this, 16))
    }

    fun showProgressBar(show: Boolean) {
        // Both request buttons are disabled while a request runs, so a second request cannot be
        // started from them until the answer arrives.
        binding?.publicLinkButton?.isEnabled = !show
        binding?.createButton?.isEnabled = !show
    }

    fun showLink(link: String?) {
        binding?.linkEditText?.setText(link)
    }

    /** The link was put on the clipboard: the sheet has done its work. */
    fun onLinkCopied() {
        dismiss()
    }

    /**
     * The picked date is written into the tapped view only when that view is a TextView; any other
     * view is left unchanged.
     */
    override fun onDateSelected(view: View?, selectedDate: String) {
        (view as? TextView)?.text = selectedDate
    }
}
