/*
 * Runs the refund form around RefundFormPresenter. onViewCreated builds the presenter from the
 * fragment arguments, wires the buttons and back press, then asks for the refund. The presenter
 * calls back onRefundLoaded to fill the fields, onRefundSaved to close the screen, and
 * showProgressBar or handleNetworkError around each request. The presenter's refundDetails is the
 * state the two share: saveRefund copies the fields into it, and a rate picked in the exchange
 * rate dialog is written into it at once.
 */
package ui.exchange

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.gestures.DispatchingFunction1
import app.databinding.RefundFormBinding
import app.listeners.ClickDispatcher7
import app.listeners.SwitchedClickListener
import app.listeners2.ScreenClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.util.PreferenceUtil

/**
 * The refund form of a payment, credit note or vendor credit ("refund" in the module navigator).
 * The date field opens the date picker (ScreenClickListener 9), the exchange rate pencil opens the
 * exchange rate dialog (ClickDispatcher7 13), and cancel or back asks before leaving
 * (SwitchedClickListener 12, DispatchingFunction1 12). A saved refund closes the screen with
 * RESULT_OK so the details screen reloads.
 */
class RefundFragment : BaseFragment(), RefundFormView {

    /**
     * This is set only in onViewCreated, so reading it earlier throws.
     */
    lateinit var mPresenter: RefundFormPresenter

    private var _binding: RefundFormBinding? = null

    /**
     * This is null outside the onCreateView to onDestroyView span, and callers must allow for
     * that.
     */
    fun getBinding(): RefundFormBinding? = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RefundFormBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets a new presenter, so a recreated view fetches the refund again, or
        // starts a new empty one.
        mPresenter = RefundFormPresenter(arguments, ZIApiController(mActivity))
        mPresenter.attachView(this)
        _binding?.apply {
            refundDate.setOnClickListener(ScreenClickListener(this@RefundFragment, 9))
            refundExchangeRateEdit.setOnClickListener(ClickDispatcher7(this@RefundFragment, 13))
            refundCancel.setOnClickListener(SwitchedClickListener(this@RefundFragment, 12))
            refundSave.setOnClickListener { saveRefund() }
        }
        // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
        @Suppress("UNCHECKED_CAST")
        mActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true,
            DispatchingFunction1(this, 12) as OnBackPressedCallback.() -> Unit
        )
        // This must come after attachView, because a new refund calls onRefundLoaded straight
        // away.
        mPresenter.loadRefund()
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        // Any presenter callback after this finds the binding null and leaves the screen as it is.
        _binding = null
        super.onDestroyView()
    }

    /** The picked date, in the app's date format, goes into the date field. */
    fun onRefundDateSelected(selectedDate: String) {
        _binding?.refundDate?.text = selectedDate
    }

    /** A rate saved in the exchange rate dialog; a null rate leaves the current one. */
    fun onExchangeRateSelected(exchangeRate: ExchangeRate?) {
        val rate = exchangeRate?.rate ?: return
        // The rate goes into refundDetails, so it is sent with the next save.
        mPresenter.refundDetails?.exchange_rate = rate
        showExchangeRate()
    }

    private fun showExchangeRate() {
        val details = mPresenter.refundDetails
        _binding?.apply {
            val rate = details?.exchange_rate
            // An empty or missing rate hides the row. For example, rate "1.25" with currency_code
            // USD shows the label, then ": 1.25 (USD)".
            refundExchangeRateLayout.visibility = if (rate.isNullOrEmpty()) View.GONE else View.VISIBLE
            refundExchangeRate.text = getString(R.string.zb_currency_exchange_rate) + ": " + (rate ?: "") +
                (details?.currency_code?.let { " ($it)" } ?: "")
        }
    }

    override fun onRefundLoaded() {
        val details = mPresenter.refundDetails ?: return
        _binding?.apply {
            // The API date is shown in the app locale's format. saveRefund converts it back with
            // formatDateForApi using the same locale, so the two must stay in step.
            refundDate.text = if (details.date.isNullOrEmpty()) "" else
                DensityUtils.formatDate(details.date, PreferenceUtil.getAppLocale(mActivity))
            refundAmount.setText(details.amount?.toString() ?: "")
            refundMode.setText(details.refund_mode ?: "")
            refundReferenceNumber.setText(details.reference_number ?: "")
            refundDescription.setText(details.description ?: "")
        }
        showExchangeRate()
    }

    /** An amount that is not a number above zero stops the save at the amount field. */
    private fun saveRefund() {
        val binding = _binding ?: return
        val details = mPresenter.refundDetails ?: return
        // For example, "12.50" gives 12.5, while "", "abc" or "-3" stop the save.
        val amount = binding.refundAmount.text?.toString()?.trim()?.toDoubleOrNull()
        if (amount == null || amount <= 0) {
            binding.refundAmount.error = getString(R.string.zb_invalid_amount_error)
            binding.refundAmount.requestFocus()
            return
        }
        details.amount = amount
        val dateText = binding.refundDate.text?.toString()
        // An empty date field is sent as null, not as an empty string.
        details.date = if (dateText.isNullOrEmpty()) null else
            DensityUtils.formatDateForApi(dateText, PreferenceUtil.getAppLocale(mActivity))
        details.refund_mode = binding.refundMode.text?.toString()?.trim()
        details.reference_number = binding.refundReferenceNumber.text?.toString()?.trim()
        details.description = binding.refundDescription.text?.toString()?.trim()
        // The presenter sends a PUT when the arguments carried a refund id, and a POST otherwise.
        mPresenter.saveRefund()
    }

    override fun onRefundSaved(message: String?) {
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun showProgressBar(isLoading: Boolean) {
        mActivity.toggleProgressDialog(isLoading)
    }
}
