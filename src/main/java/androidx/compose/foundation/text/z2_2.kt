package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.embedded.EmbeddedCommonModule
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor
import com.stripe.android.view.CardNumberEditText
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import customentity.CustomModuleRecord

/** One-argument callback: [a] selects how the argument is mapped. */
class z2_2(@JvmField val a: Int) : (Any?) -> Any? {
    /**
     * Only a is fixed at construction. The argument is cast per branch, and a wrong type throws
     * ClassCastException at call time.
     */
    override fun invoke(value: Any?): Any? {
        // Every a above 10 falls to the last branch, which treats value as PaymentMethodMetadata.
        return when (a) {
            0 -> TextFieldKeyInput.a(value as TextFieldPreparedSelection)
            1 -> androidx.compose.material3.internal.a(value as SemanticsPropertyReceiver)
            // There is no cast here or in the next branch, so any argument type, including null,
            // is passed on as is.
            2 -> RetainedValuesStoreRegistry.a(value)
            3 -> androidx.compose.ui.text.b(value)
            4 -> VerificationViewModel.f(value as VerificationViewState)
            5 -> DefaultSelectSavedPaymentMethodsInteractor.b(value as PaymentSheetScreen)
            6 -> com.stripe.android.ui.core.elements.a(value as SemanticsPropertyReceiver)
            7 -> com.stripe.android.ui.core.elements.b(value as SemanticsPropertyReceiver)
            8 -> CardNumberEditText.l(value as Boolean)
            9 -> (value as CustomModuleRecord).moduleRecordId
            // Reads through expenseDetails, so the state must already hold details when this runs.
            10 -> (value as ExpenseUIState).expenseData.capitalAsset
            else -> EmbeddedCommonModule.a(value as PaymentMethodMetadata)
        }
    }
}
