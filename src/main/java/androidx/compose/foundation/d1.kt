package androidx.compose.foundation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.internal.ChildParentSemanticsKt
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.window.embedding.EmbeddingBackend

import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.link.ui.inline.InlineSignupViewState
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.DeferredIntentValidator
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.transaction.coordinator.TransactionCoordinator
import com.zoho.erp.retail.R
import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.APIUtil

import dispatch.DispatchFunction

import app.expense.state.ExpenseCreationState

// Capture-free lambda holder; caseIndex selects which lambda body runs.
class d1(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> OverscrollKt.a(value as CompositionLocalAccessorScope)
            1 -> SelectionMagnifierKt.b(value as Offset)
            2 -> DefaultSingleRowTopAppBarOverride.d(value as SemanticsPropertyReceiver)
            3 -> ChildParentSemanticsKt.a(value as SemanticsPropertyReceiver)
            4 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.a(value as SupportSQLiteDatabase)
            5 -> EmbeddingBackend.Companion.b(value as EmbeddingBackend)
            6 -> CustomerSheetViewModel.f(value as InlineSignupViewState)
            7 -> WalletScreenKt.r(value as AnimatedContentTransitionScope<*>)
            8 -> DeferredIntentValidator.a(value as PaymentMethod)
            9 -> DefaultPaymentMethodVerticalLayoutInteractor.Companion.b(value as PaymentSheetScreen)
            10 -> TransactionCoordinator.c(value as Disposition)
            11 -> {
                val connection = value as SQLiteConnection
                val statement = connection.prepare("DELETE FROM comment_details")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            12 -> (value as ExpenseUIState).accountName
            13 -> (value as ExpenseCreationState).expenseLineItemData.telriFen
            14 -> {
                val imageLoadRequest = value as ImageLoadRequest
                imageLoadRequest.isCircular = true
                imageLoadRequest.url = APIUtil.getInvoiceLogoUrl()
                imageLoadRequest.placeholder = R.drawable.ic_empty_person
                imageLoadRequest.size = DensityUtils.dpToPx(45.0f)
                Unit
            }
            else -> slideOutHorizontally(tween(500), DispatchFunction(15) as (Int) -> Int)
        }
    }
}
