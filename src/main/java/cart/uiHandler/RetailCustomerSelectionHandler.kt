package cart.uiHandler

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import cart.ui.ContactResultListener
import cart.viewmodel.RetailCustomerDetailViewModel
import com.zoho.invoice.util.StringUtils
import app.databinding.CxDetailsBinding
import kotlinx.coroutines.launch
import app.listeners.ClickActionListener3
import vellaTor.viewmodel.VellaTorViewModel

/**
 * Drives customer selection for the cart: opens the picker, clears the customer, and tells the
 * caller through onComplete when customer data is ready.
 */
class RetailCustomerSelectionHandler(
    val mVellaTorViewModel: VellaTorViewModel,
    val mCustomerViewModel: RetailCustomerDetailViewModel,
    val binding: CxDetailsBinding?,
    val fragment: Fragment,
    val onComplete: () -> Unit,
    val onCustomerSelected: (String) -> Unit,
    val preselectedId: String?
) {
    var pendingSelection = false

    /** Where the customer pick starts from; handed to the picker sheet as the pricing context. */
    @JvmField var source: String? = null

    /** The sale's currency as it stands, read before a customer change so the rates can follow it. */
    val previousCurrencyCode: String? get() = mVellaTorViewModel.transactionDetails?.currency_code

    /** Wires the customer click listeners and the selection result and customer state observers. */
    fun bind(fm: FragmentManager?) {
        binding?.selectCustomer?.setOnClickListener(RetailCustomerClickListener(this, fm))
        binding?.clearCustomer?.setOnClickListener(ClickActionListener3(this, 1))
        fm?.setFragmentResultListener(
            "cx_selection_result",
            fragment,
            ContactResultListener(this, 1)
        )
        val cxUIStateFlow = mCustomerViewModel.paymentAccountStateFlow
        fragment.lifecycleScope.launch {
            // A success state from the payment-account request ends a pending selection, the same
            // as when no fetch was needed.
            cxUIStateFlow.collect { cxUIState ->
                if (cxUIState.isSuccess) {
                    // The customer's loyalty points, which checkout offers to redeem.
                    cxUIState.loyaltyDetails?.let { mVellaTorViewModel.selectedCustomer?.loyalty_details = it }
                    // The customer's balances, which checkout's store credit and on-account payments read.
                    cxUIState.customerDetails?.let { customer ->
                        mVellaTorViewModel.transactionDetails?.apply {
                            _outStandingReceivableAmount = customer.outstanding_receivable_amount ?: 0.0
                            _unUsedCustomerStoreCredits = customer.unused_credits_receivable_amount
                            _customerCreditLimit = customer.credit_limit
                        }
                    }
                    pendingSelection = false
                    onComplete()
                }
            }
        }
    }

    /**
     * The customer's payment-account request came back: a successful one ends a pending selection
     * and tells the caller the customer data is ready, as the state observer in [bind] does.
     */
    fun handleApiResponse(isSuccess: Boolean) {
        if (isSuccess) {
            pendingSelection = false
            onComplete()
        }
    }

    fun fetchCustomerIfNeeded() {
        // Without transaction details the views are left as they are and onComplete is not called.
        val details = mVellaTorViewModel.transactionDetails ?: return
        val hasCustomer = StringUtils.isNotEmpty(details.contact_name)

        val showEmptyState = !hasCustomer
        binding?.emptyState?.isVisible = showEmptyState
        binding?.selectedState?.isVisible = !showEmptyState

        if (!showEmptyState) {
            binding?.nameText?.text = details.contact_name

            // take(2) never throws, so a one-character name shows just that character.
            binding?.initialsText?.text = details.contact_name?.take(2)
            binding?.phoneText?.text = details.phoneNumber
            binding?.phoneText?.isVisible = StringUtils.isNotEmpty(details.phoneNumber)
        }

        // A fetch runs only for a customer with an id whose balances or loyalty info aren't loaded
        // yet.
        val hasContactId = StringUtils.isNotEmpty(mVellaTorViewModel.transactionDetails?.contact_id)
        // The customer's balances or loyalty details are already present
        val alreadyLoaded =  (
                mVellaTorViewModel.transactionDetails?._outStandingReceivableAmount != null ||
                        mVellaTorViewModel.transactionDetails?._unUsedCustomerStoreCredits != null) || (
                mVellaTorViewModel.invoiceRepo.isLoyaltyEnabled &&
                        mVellaTorViewModel.transactionDetails?.isLoyaltyEnabled == true &&
                        mVellaTorViewModel.loyaltyInfo != null)

        if (hasContactId && !alreadyLoaded) {
            val contactId = mVellaTorViewModel.transactionDetails?.contact_id ?: ""
            val isHideLoyality = mVellaTorViewModel.invoiceRepo.isLoyaltyEnabled &&
                    mVellaTorViewModel.transactionDetails?.isLoyaltyEnabled == true
            mCustomerViewModel.getCustomerPaymentAccountDetail(contactId, isHideLoyality)
        } else {
            pendingSelection = false
            onComplete()
        }
    }
}
