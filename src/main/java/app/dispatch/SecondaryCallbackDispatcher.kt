/*
 * Connects screen callbacks to their handlers. The target is the receiving fragment, context, view
 * model or contact selector, and the argument is cast to what the branch expects: an error
 * message, toast text, a toggle flag, supply states, text input, an activity result or a Bundle.
 * Every branch returns Unit, and branches that check for null skip a null argument. A mismatched
 * target or argument type throws ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.dynamicanimation.animation.a_2
import checkout.ui.RetailCheckoutFragment
import com.finance.commentsandhistory.richtext.viewmodel.RichTextEvent
import com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceAction
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import app.constants.AppConstants
import app.contactselect.CommunicationSelector
import saleshistory.ui.SalesHistoryDetailsFragment
import supply.SupplyState

/**
 * Single-argument callback that routes its argument to one of several handlers chosen by [selector].
 * Selector 0 was the Stripe Terminal SDK's own SQLDelight binder lambda (proxy spans) merged into
 * this class; the SDK keeps its own, and nothing in the app builds this class with it.
 * Selectors 1, 2 and 6 (Compose core text-field selection/scroll lambdas and the Terminal
 * embedded connection configuration's) were likewise those libraries' own; nothing in the app builds
 * this class with them, so they are dropped.
 */
class SecondaryCallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Selectors 3, 4, 5, 7, 8 and 9 have their own branches, and every other value is handled as
     * the sales-history branch.
     */
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            3 -> {
                val fragment = target as RetailCheckoutFragment
                val message = it as String?
                if (message != null) {
                    // Non-null messages go to the activity's network error handler with code -1,
                    // and a null message is ignored.
                    fragment.mActivity.handleNetworkError(-1, message)
                }
                Unit
            }
            4 -> {
                // Shows the text briefly, so the target must be a Context and the argument a
                // non-null String.
                Toast.makeText(target as Context, it as String, Toast.LENGTH_SHORT).show()
                Unit
            }
            5 -> {
                (target as RichTextViewModel).onEvent(RichTextEvent.Toggle(it as Boolean))
                Unit
            }
            7 -> {
                (target as ExpenseSpinnerViewModel).updateItems(
                    (it as List<*>).map {
                        it as SupplyState
                        // Each SupplyState becomes a spinner entry keyed by code and labelled by
                        // name, with nulls becoming empty strings.
                        SpinnerListItem.Entry(it.code ?: "", it.name ?: "")
                    }
                )
                Unit
            }

            8 -> {
                (target as ContactsPreferenceViewModel).actionProducer(ContactPreferenceAction.BillTransitView(it as TextFieldValue))
                Unit
            }
            9 -> {
                val communicationSelector = target as CommunicationSelector
                val result = it as ActivityResult
                // Results that are not RESULT_OK, or that carry no data Intent, are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val key = AppConstants.contactPersonKey
                        // From API 33 the extra is read through a_2.b. On older versions the
                        // serializable extra is cast, and anything that is not a ContactPerson
                        // gives null.
                        val person = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            a_2.b(data, key)
                        } else {
                            data.getSerializableExtra(key) as? ContactPerson
                        }) as ContactPerson?
                        if (person != null) {
                            // If contactPersons is null the add is skipped, but the person is
                            // still made current and its email is still selected.
                            communicationSelector.contactPersons?.add(person)
                            communicationSelector.updateContactPerson(person)
                            communicationSelector.selectEmail(person.email, person)
                        }
                    }
                }
                Unit
            }
            else -> {
                val fragment = target as SalesHistoryDetailsFragment
                val bundle = it as Bundle?
                if (bundle != null) {
                    // The bundle replaces the fragment's arguments before the invoice id is read
                    // back from them under entity_id.
                    fragment.arguments = bundle
                    val viewModel = fragment.viewModel
                    viewModel.invoiceId = fragment.arguments?.getString("entity_id") ?: ""
                    // A missing entity_id gives an empty id, and then no invoice details are
                    // fetched.
                    if (!TextUtils.isEmpty(fragment.viewModel.invoiceId)) {
                        fragment.viewModel.getInvoiceDetails()
                    }
                }
                Unit
            }
        }
    }
}
