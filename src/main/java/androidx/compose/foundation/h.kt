package androidx.compose.foundation

import android.view.TextureView
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.selection.SelectableGroupKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringKt
import androidx.compose.ui.text.TextLayoutResult
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.link.ui.signup.SignUpViewModel
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.hardware.reactive.ReaderInfoRepository
import com.stripe.offlinemode.helpers.OfflineConfigHelper
import com.stripe.stripeterminal.internal.common.resourcerepository.OnlineDirectResourceRepository
import com.stripe.transaction.coordinator.TransactionCoordinator
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import item.ui.viewmodel.RetailItemUiState
import tax.TaxUiState

/**
 * Dispatches on kind alone and captures no state. Kinds 0 to 13 are listed. Kind 14 and any other
 * value read isLoading.
 */
class h(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> AndroidExternalSurface_androidKt.a(value as TextureView)
            // A null or non-Int argument throws ClassCastException here.
            1 -> AnchoredDraggableKt.a(value as Int)
            2 -> SelectableGroupKt.a(value as SemanticsPropertyReceiver)
            3 -> BasicTextFieldKt.c(value as TextLayoutResult)
            4 -> AnnotatedStringKt.e(value as AnnotatedString.Annotation)
            // The list is cast without element checks, so elements of the wrong type are not
            // caught at this point.
            5 -> CustomerSheetViewModel.j(value as List<*>)
            6 -> SignUpViewModel.d(value as SignUpScreenState)
            7 -> EmbeddedFormInteractorFactory.a(value as FormActivityStateHelper.State)
            8 -> ReaderInfoRepository.a(value as ReaderInfoRepository.KeyType)
            9 -> OnlineDirectResourceRepository.b(value as OfflineConfigHelper)
            10 -> TransactionCoordinator.g(value as Disposition)
            11 -> {
                val list = value as List<*>
                // Gives true for an empty list. Same shape as kind 11 in g_2.
                list.isEmpty()
            }
            // Reads a property of the nested expense, so the state must hold a non-null expense.
            12 -> (value as ExpenseUIState).expenseData.itemizedExpenses
            // Reads through taxDetails, which must be set on the state.
            13 -> (value as TaxUiState).taxDetails.taxExemptionCode
            else -> (value as RetailItemUiState).status.isLoading
        }
}
