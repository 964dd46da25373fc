package cart.customer.ui

import android.text.TextUtils
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import cart.customer.viewModel.CustomerFormEvent
import cart.ui.RetailCartFragment
import com.zoho.invoice.model.ewaybills.TransactionTypesDetails
import com.zoho.invoice.model.settings.signature.SignatureEditpageResponse
import com.zoho.invoice.settings.preferences.PreferenceListItem
import com.zoho.invoice.settings.preferences.SignatureViewModel
import com.zoho.invoice.settings.preferences.UiState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import customtable.model.FieldSelectionEvent
import item.data.model.ItemListDetails

/**
 * One Function1 serves several unrelated callbacks. caseIndex picks the branch and fixes the types
 * receiver and p1 must have, because every branch casts both without checks and a mismatch throws
 * ClassCastException. Kinds 2-5 were Stripe's own lambdas (saved payment method mutator, card
 * update interactor, 3DS2 challenge activity, address element) through obfuscated members with no
 * public form; nothing in the app builds this class with them, so they are dropped.
 */
class ActionDispatchFunction(
    val receiver: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val sheet = this.receiver as CustomerCreationBS
                val number = p1 as String
                // Any non-digit character drops the whole input, so the view model never sees it.
                // isDigitsOnly is true for an empty string, so clearing the field still gets
                // through.
                if (TextUtils.isDigitsOnly(number)) {
                    sheet.viewModel.handleEvent(CustomerFormEvent.MobileNumberChanged(number))
                }
                return Unit
            }

            1 -> {
                val fragment = this.receiver as RetailCartFragment
                val itemListDetails = p1 as ItemListDetails
                // The ItemListDetails argument is not read; every emission simply triggers a
                // refresh.
                fragment.refreshItemList()
                return Unit
            }

            6 -> {
                val nestedSearchChange = this.receiver as (Any) -> Unit
                val query =
                    p1 as String
                // The query change is always sent first. An empty query also sends
                // OnSearchTriggered, so clearing the box runs the search again.
                nestedSearchChange.invoke(FieldSelectionEvent.OnSearchQueryChanged(query))
                if (query.isEmpty()) {
                    nestedSearchChange.invoke(FieldSelectionEvent.OnSearchTriggered)
                }
                return Unit
            }

            7 -> {
                val receivedType = this.receiver as String
                val item = p1 as TransactionTypesDetails
                // Used as a predicate: true only for entries whose transactionType equals the
                // receiver string.
                return item.transactionType == receivedType
            }

            8 -> {
                val signVm = this.receiver as SignatureViewModel
                val response = p1 as SignatureEditpageResponse
                val item = PreferenceListItem(0)
                val template = response.template
                // A null template leaves signatureRequired false, because null == true is false.
                item.signatureRequired = template?.is_signature_required == true
                item.label = template?.getSignatureLabel()?.toString() ?: ""
                item.text = template?.getSignatureText()?.toString() ?: ""
                signVm.uiState.value =
                    UiState.PreferenceLoadedResult(item)
                return Unit
            }

            9 -> {
                val alphaVal = this.receiver as State<*>
                val it = p1 as GraphicsLayerScope
                // The state value must be a Number. It is converted because
                // GraphicsLayerScope.alpha takes a Float.
                val alphaFloat = (alphaVal.value as Number).toFloat()
                it.alpha = alphaFloat
                return Unit
            }

            else -> {
                val viewModel = this.receiver as VoiceInputViewModel
                // Only true toggles listening; false is ignored.
                if (p1 as Boolean) {
                    viewModel.toggleListening()
                }
                return Unit
            }
        }
    }
}
