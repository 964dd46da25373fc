package app.payment

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.databinding.RecordPaymentEmailBinding
import app.databinding.RecordPaymentPickerBinding
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.handler.dialog.DatePickerHelper

/**
 * The quick picker of the payment form: a panel that sets the payment date and the payment mode
 * in one place, and copies them back to the form's date and mode fields when closed with done. It
 * also keeps the documents attached to the payment and the send thank-you mail option.
 */
class DateAndPaymentModePickerHelper(
    private val fragment: RecordPaymentFragment,
    val binding: RecordPaymentPickerBinding?,
    emailBinding: RecordPaymentEmailBinding?,
) : DatePickerHelper.DateSelectionCallback {

    /** The documents attached to the payment, sent with it on save. */
    val documentsLayout = DocumentsLayout()

    /** The send thank-you mail option; shown only for the customer side, where mails go out. */
    val emailHelper = EmailHelper(emailBinding)

    class DocumentsLayout {
        var documents: ArrayList<AttachmentDetails> = ArrayList()
    }

    class EmailHelper(val binding: RecordPaymentEmailBinding?) {
        fun setVisible(isVisible: Boolean) {
            binding?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    init {
        setPickerVisibility(false)
        binding?.pickerDate?.setOnClickListener {
            DatePickerHelper.showDatePicker(it, fragment.mActivity)
            DatePickerHelper.callback = this
        }
        binding?.doneButton?.setOnClickListener {
            applySelection()
            setPickerVisibility(false)
        }
    }

    /** Opens the panel on the form's current date and payment mode. */
    fun openPicker() {
        val accounts = fragment.getAccountsBinding()
        binding?.pickerDate?.text = accounts?.paymentDate?.value?.text
        val modes = fragment.mPresenter.getPaymentModes()?.map { it.name ?: "" } ?: emptyList()
        binding?.pickerPaymentMode?.adapter =
            ArrayAdapter(fragment.mActivity, android.R.layout.simple_spinner_dropdown_item, modes)
        val position = accounts?.paymentModeSpinner?.selectedItemPosition ?: AdapterView.INVALID_POSITION
        if (position in modes.indices) {
            binding?.pickerPaymentMode?.setSelection(position)
        }
        setPickerVisibility(true)
    }

    fun setPickerVisibility(isVisible: Boolean) {
        binding?.container?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun applySelection() {
        val accounts = fragment.getAccountsBinding() ?: return
        accounts.paymentDate.value.text = binding?.pickerDate?.text
        val position = binding?.pickerPaymentMode?.selectedItemPosition ?: AdapterView.INVALID_POSITION
        if (position != AdapterView.INVALID_POSITION && position < (accounts.paymentModeSpinner.adapter?.count ?: 0)) {
            accounts.paymentModeSpinner.setSelection(position)
        }
    }

    override fun onDateSelected(view: View?, selectedDate: String) {
        binding?.pickerDate?.text = selectedDate
    }
}
