/*
 * Checks the customer form when save is pressed, and only when every check passes does it ask the
 * sheet's view model to create the customer. The checks run in a fixed order: email, then GST,
 * then mandatory custom fields. The first failure sets its error flag or scrolls the form, returns
 * early, and skips creation.
 */
package cart.customer.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import cart.customer.viewModel.RetailCxCreationUiState
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.RegexUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomerSaveAction(
    val viewModel: RetailCxCreationUiState,
    val sheet: CustomerCreationBS,
    val scope: CoroutineScope,
    val emailError: MutableState<Boolean>,
    val gstError: MutableState<Boolean>,
    val focusRequester: FocusRequester,
    val bringIntoViewRequester: BringIntoViewRequester,
    val scrollState: ScrollState,
) : Function0<Unit> {
    override fun invoke() {
        val state = this.viewModel.customerObj
        val email = state.email
        // A null or blank email passes. Only a non-empty value that fails InvoiceUtil.isValidEmail
        // blocks saving, and the GST check is not reached.
        if (!email.isNullOrBlank() && !InvoiceUtil.isValidEmail(email)) {
            this.emailError.value = true
            return
        }
        // GST is checked only when the sheet's view model reports India and the customer is GST
        // registered. A null number fails, as does one the regex rejects.
        if (this.sheet.viewModel.isIndia && state.isGstRegistered) {
            val gstNumber = state.gst_no
            if (gstNumber == null || !RegexUtils.GST_NUMBER_REGEX.matches(gstNumber)) {
                this.gstError.value = true
                // These calls run in a coroutine because bringIntoView suspends. Focus is
                // requested first, then the field is scrolled into view.
                this.scope.launch {
                    // Move focus to the GST field and scroll it into view
                    this@CustomerSaveAction.focusRequester.requestFocus()
                    this@CustomerSaveAction.bringIntoViewRequester.bringIntoView()
                }
                return
            }
        }
        val customFieldsManager = this.sheet.customFieldsManager
        // A sheet without a custom fields manager skips this check. A failed check scrolls the
        // form to the top instead of saving.
        if (customFieldsManager == null || customFieldsManager.validateMandatoryFields()) {
            // Custom field values are copied into the sheet's state before createCustomer is
            // called.
            this.sheet.syncCustomFieldsToState()
            this.sheet.viewModel.createCustomer()
        } else {
            this.scope.launch { this@CustomerSaveAction.scrollState.animateScrollTo(0) }
        }
    }
}
