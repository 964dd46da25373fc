/*
 * Cancels an invoice from a bottom sheet, with the fragment as the view and CancelInvoicePresenter
 * holding the request state. In onViewCreated the fragment builds the presenter, supplies its
 * database, API controller, preferences and the invoice's id and date, and then attaches itself.
 * Taps on the date and save controls go to switched listeners. The presenter answers through
 * showProgressBar, handleNetworkError and onInvoiceCancelled. The binding exists only between
 * onCreateView and onDestroyView, and the presenter is detached in onDestroyView.
 */
package cancelinvoice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.databinding.CancelInvoiceLayoutBinding
import app.listeners.ClickActionHandler
import app.listeners.ClickActionListener2
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor

/**
 * Sheet that cancels an invoice: a cancellation date (not before the invoice's date) and a reason.
 * The arguments are "transaction_id" and "cancellation_date", the invoice's date in the standard
 * format. Once the invoice is cancelled, "cancelInvoiceFragKey" is posted to the parent and the
 * sheet closes.
 */
class CancelInvoiceFragment : BaseBottomSheetFragment(), DatePickerHelper.DateSelectionCallback {

    /**
     * Null outside the view's lifetime, so every use goes through a safe call.
     */
    var binding: CancelInvoiceLayoutBinding? = null

    var presenter: CancelInvoicePresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = CancelInvoiceLayoutBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These preferences supply the user's date format for the invoice date below.
        val preferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        presenter = CancelInvoicePresenter().apply {
            mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
            // Inside apply, this refers to the presenter, so API responses reach its notify
            // methods.
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mSharedPreference = preferences
            invoiceId = arguments?.getString("transaction_id")
            // A missing or blank date stays null. Otherwise it is converted to the user's format.
            invoiceDate = arguments?.getString("cancellation_date")
                ?.takeIf { it.isNotBlank() }
                ?.let { DateUtil.convertFromStandardDate(it, PreferenceUtil.getDateFormat(preferences)) }
            // Attached last, after every field has been set.
            attachView(this@CancelInvoiceFragment)
        }
        binding?.dateLayout?.dateText?.setOnClickListener(ClickActionListener2(this, 9))
        binding?.saveButton?.setOnClickListener(ClickActionHandler(this, 10))
        binding?.closeButton?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks that arrive after this find the binding null and change nothing on screen.
        binding = null
        presenter?.detachView()
    }

    override fun onDateSelected(view: View?, selectedDate: String) {
        (view as? TextView)?.text = selectedDate
        binding?.dateErrorText?.visibility = View.GONE
    }

    fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // The save button is disabled while a request is running, so the cancellation cannot be
        // sent twice.
        binding?.saveButton?.isEnabled = !show
    }

    fun handleNetworkError(errorCode: Int, message: String?) {
        ApiErrorHandler.showErrorMessage(mActivity, errorCode, message)
    }

    fun onInvoiceCancelled() {
        // The result bundle is empty; the key itself tells the parent the invoice was cancelled.
        parentFragmentManager.setFragmentResult("cancelInvoiceFragKey", bundleOf())
        dismiss()
    }
}
