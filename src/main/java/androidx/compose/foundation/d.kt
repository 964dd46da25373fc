package androidx.compose.foundation

import android.view.SurfaceView

import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.gestures.IndirectPointerInputEventSmoother
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.sqlite.SQLiteConnection

import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState

import com.stripe.android.link.ui.inline.InlineSignupViewModel
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.AutocompleteAddressController
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.transaction.coordinator.TransactionCoordinator
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import app.expense.state.ExpenseCreationState

// Capture-free lambda holder; caseIndex selects which lambda body runs.
class d(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> AndroidExternalSurface_androidKt.f(value as SurfaceView)
            1 -> AnchoredDraggableKt.c(value)
            2 -> IndirectPointerInputEventSmoother.a(value as IndirectPointerInputChange)
            3 -> WindowInsetsPadding_androidKt.l(value as WindowInsetsHolder)
            4 -> OutlinedTextFieldKt.a(value as SemanticsPropertyReceiver)
            5 -> CarouselKt.h(value as SemanticsPropertyReceiver)
            6 -> SnapshotKt.a(value as SnapshotIdSet)
            7 -> SaversKt.E(value)
            8 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("\n        UPDATE expense_line_item\n        SET tax_id = '', tax_name_formatted = ''\n        ")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            9 -> (value as CashTransactionDetailsUiState).baseApiState.toastMessage
            10 -> InlineSignupViewModel.e(value as FormFieldEntry)
            11 -> CustomerStateHolder.b(value as CustomerMetadata.Permissions)
            12 -> DefaultCardNumberController.f(value as String)
            13 -> AutocompleteAddressController.e(value as AddressElement)
            14 -> TransactionCoordinator.i(value as Disposition)
            15 -> (value as ExpenseUIState).expenseData.taxCategoryName
            else -> (value as ExpenseCreationState).entityId
        }
    }
}
