/*
 * Requests an OTP for the current transaction's contact, sending an empty id if there are no
 * details or no contact id.
 */
package checkout.loyalty.ui.screen

import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel
import vellaTor.viewmodel.VellaTorViewModel

fun sendOtpToContact(viewModel: LoyaltyOtpVerificationViewModel, commonViewModel: VellaTorViewModel) {
    val contactId = commonViewModel.transactionDetails?.contact_id ?: ""
    viewModel.sendOtp(contactId)
}
