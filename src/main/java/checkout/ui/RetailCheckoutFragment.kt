package checkout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.EditTextHolder
import app.listeners.ActionClickListener6
import app.listeners.ClickDispatcher12
import barcodeScan.MultiActionClickListener
import com.google.android.material.button.MaterialButton
import checkout.viewmodel.RetailCheckoutViewModel
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils
import common.data.model.paymentTender.PaymentTender
import java.math.BigDecimal
import kotlinx.coroutines.launch
import tormeTor.cashTransaction.ui.screen.CashTransactionViewClickListener
import vellaTor.viewmodel.VellaTorViewModel

/**
 * Checkout: the amount due, the payments taken so far and the tenders to take the rest with. The
 * sale is created once the payments cover the total.
 */
class RetailCheckoutFragment : RetailCheckoutBaseFragment() {

    @JvmField
    var binding: EditTextHolder? = null

    /** What is still to be paid; null until the sale's total is known. */
    @JvmField
    var remainingBalance: Double? = null

    /** Opens the payments taken so far; set while there are any. */
    @JvmField
    var paymentListener: MultiActionClickListener? = null

    val viewModel: RetailCheckoutViewModel by viewModels()

    val invoiceViewModel: VellaTorViewModel by activityViewModels()

    fun getCheckoutViewModel(): RetailCheckoutViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val holder = EditTextHolder.inflate(inflater, container, false)
        binding = holder
        return holder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = binding ?: return
        paymentListener = MultiActionClickListener(this, 1)
        holder.amountInput.addTextChangedListener(BalanceTextWatcher(this))
        holder.amountInput.onFocusChangeListener = CheckoutFocusListener(this)

        childFragmentManager.setFragmentResultListener("payment_method_selected", viewLifecycleOwner, CheckoutResultListener(this, 0))
        requireActivity().supportFragmentManager.setFragmentResultListener("checkout_payment_updated", viewLifecycleOwner, CheckoutBundleResultListener(this, 0))
        childFragmentManager.setFragmentResultListener("loyalty_amount_verification_result", viewLifecycleOwner, FragmentResultDispatcher(this, 0))

        viewModel.initializePaymentTenderLists()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentTenders.collect { showPaymentTenders(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            invoiceViewModel.dismissEvents.collect { dismiss() }
        }
        updateViews()
    }

    override fun onDestroyView() {
        binding = null
        paymentListener = null
        super.onDestroyView()
    }

    /**
     * One button a tender; the ones past the first four sit behind "other payment methods". A customer who can
     * redeem loyalty points gets the loyalty button too.
     */
    private fun showPaymentTenders(tenders: List<PaymentTender>) {
        val container = binding?.paymentTendersLayout ?: return
        container.removeAllViews()
        tenders.take(4).forEach { tender ->
            val button = MaterialButton(requireContext()).apply { text = tender.tender_name }
            button.setOnClickListener(CashTransactionViewClickListener(this, tender, 1))
            container.addView(button)
        }
        val loyalty = invoiceViewModel.loyaltyInfo
        binding?.loyaltyRedeem?.isVisible = invoiceViewModel.invoiceRepo.isLoyaltyEnabled && loyalty?.isRedeemAllowed == true
        binding?.loyaltyRedeem?.text = getString(R.string.zr_redeem_loyalty_amount_available, loyalty?.availableAmountForRedeemFormatted)
        binding?.loyaltyRedeem?.setOnClickListener(CheckoutClickListener3(this, 0))
        // The customer's account, once loaded with the customer: unused store credits to pay from, and the
        // account to sell on (checked against the customer's credit limit).
        val details = invoiceViewModel.transactionDetails
        val credits = details?._unUsedCustomerStoreCredits ?: 0.0
        binding?.storeCredit?.isVisible = credits > 0.0
        binding?.storeCredit?.text = getString(R.string.zr_apply_store_credit_available, invoiceViewModel.formatAmount(credits))
        binding?.storeCredit?.setOnClickListener(CheckoutClickListener2(this, 0))
        binding?.sellOnAccount?.isVisible = details?._outStandingReceivableAmount != null
        binding?.sellOnAccount?.setText(R.string.zb_on_account)
        binding?.sellOnAccount?.setOnClickListener(ActionClickListener6(this, 2))
        binding?.otherPaymentMethods?.isVisible = tenders.size > 4
        binding?.otherPaymentMethods?.setOnClickListener {
            PaymentMethodsBottomSheet().apply {
                arguments = bundleOf("payment_tenders" to ArrayList(tenders.drop(viewModel.visibleCount)))
            }.show(childFragmentManager, "payment_methods_bottom_sheet")
        }
    }

    fun updateViews() {
        updatePaymentDetails()
        updateRemainingBalance()
        refreshAmountView()
    }

    /** The sale's lines may have changed under checkout (a payment screen re-totalled them). */
    fun reloadCart() {
        invoiceViewModel.recalculateTotals()
    }

    fun refreshAmountView() {
        val total = invoiceViewModel.transactionDetails?.total ?: 0.0
        binding?.totalAmount?.text = invoiceViewModel.formatAmount(total)
        binding?.amountInput?.setText(BigDecimal.valueOf(remainingBalance ?: total).stripTrailingZeros().toPlainString())
    }

    fun updateRemainingBalance() {
        val total = invoiceViewModel.transactionDetails?.total ?: 0.0
        remainingBalance = invoiceViewModel.formatAmountPrecision(total - invoiceViewModel.getTotalPaid())
    }

    /**
     * The payments taken so far, each with a button to take it back: a loyalty redemption and an on-account
     * entry are taken back by their mode, the others by their place in the list.
     */
    fun updatePaymentDetails() {
        val list = binding?.paymentsList ?: return
        list.removeAllViews()
        invoiceViewModel.transactionDetails?.payments.orEmpty().forEachIndexed { index, payment ->
            val row = TextView(requireContext()).apply {
                text = getString(
                    R.string.zb_label_value_with_single_space_after_colon,
                    when (payment.payment_mode) {
                        "zb_credit" -> getString(R.string.zb_store_credit)
                        "zb_on_account" -> getString(R.string.zb_on_account)
                        else -> payment.payment_mode
                    },
                    invoiceViewModel.formatAmount(StringUtils.parseDouble(payment.amount))
                )
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)
                setOnClickListener(
                    when (payment.payment_mode) {
                        "Loyalty" -> CheckoutActionListener(this@RetailCheckoutFragment, 0)
                        "zb_on_account" -> ClickDispatcher12(this@RetailCheckoutFragment, 1)
                        else -> ClickDispatcher(this@RetailCheckoutFragment, index, 0)
                    }
                )
            }
            list.addView(row)
        }
        binding?.paymentsLayout?.isVisible = list.childCount > 0
    }

    /** The amount typed in the amount field; 0 when it isn't a number. */
    fun getEnteredAmount(): Double = StringUtils.parseDouble(binding?.amountInput?.text?.toString())

    /** A payment must be more than zero and can't be more than what is left to pay. */
    fun validateEnteredAmount(): Boolean {
        val amount = getEnteredAmount()
        val balance = remainingBalance ?: 0.0
        val error = when {
            amount <= 0.0 -> getString(R.string.zb_invalid_amount_error)
            amount > balance -> getString(R.string.zb_invalid_amount_error)
            else -> null
        }
        binding?.amountInput?.error = error
        return error == null
    }

    /**
     * Takes a payment back: the one at [position], or every one made with [paymentMode].
     */
    fun removePayment(position: Int = -1, paymentMode: String? = null) {
        val payments = invoiceViewModel.transactionDetails?.payments ?: return
        if (paymentMode != null) {
            payments.removeAll { it.payment_mode == paymentMode }
        } else if (position in payments.indices) {
            payments.removeAt(position)
        }
        updateViews()
    }

    fun selectPaymentMode(paymentMode: String) {
        if (validateEnteredAmount()) {
            showPaymentConfirmation(paymentMode)
        }
    }

    /** Store credit, on-account and loyalty payments are confirmed against the customer's account. */
    fun showPaymentConfirmation(paymentMode: String) {
        val amount = getEnteredAmount()
        CustomerAccountPaymentConfirmationBS().apply {
            arguments = bundleOf(
                "amount" to invoiceViewModel.formatAmount(amount),
                "amount_numeric" to amount,
                "payment_method" to paymentMode,
                "outstanding_receivable_amount" to invoiceViewModel.transactionDetails?._outStandingReceivableAmount?.let { invoiceViewModel.formatAmount(it) }
            )
        }.show(childFragmentManager, "customer_account_payment_confirmation")
    }

    fun showErrorDialog(messageRes: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(messageRes)
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            .show()
    }
}
