package app.dispatch

import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.stripe.android.core.model.Country
import com.stripe.android.core.networking.MarkdownParser
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.TextFieldState
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.offlinemode.helpers.DefaultOfflineConfigHelper
import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb
import com.stripe.stripeterminal.internal.common.proto.KotlinxJsonSerializer
import com.stripe.wirecrpc.moshiutils.MoshiExt
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData

import item.ui.viewmodel.RetailItemUiState
import app.expense.state.ExpenseCreationState
import kotlinx.serialization.json.JsonBuilder

/**
 * p1 is cast per branch. Any _kind outside 0 to 22 falls through to the else branch, which deletes
 * every row of custom_modules.
 */
class TertiaryMapper(@JvmField val _kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (_kind) {
            0 -> BatchDispatcherProxyEventPbQueries.h(p1 as Function1<*, *>)
            1 -> VectorConvertersKt.c(p1 as Size)
            2 -> LegacyTextInputMethodRequest.b(p1 as ImeAction)
            3 -> SaversKt.q(p1)
            4 -> (p1 as RetailItemUiState).updateUI
            5 -> deletePaidThroughAccounts(p1 as SQLiteConnection)
            6 -> drawBorderedCircle(p1 as DrawScope)
            7 -> MarkdownParser.c(p1 as MatchResult)
            8 -> USBankAccountFormArguments.Companion.b(p1 as PrimaryButton.State)
            9 -> UpdatePaymentMethodUIKt.g(p1 as UpdatePaymentMethodInteractor.State)
            10 -> CvcController.h(p1 as TextFieldState)
            11 -> AddressElement.c(p1 as List<*>)
            12 -> PhoneNumberController.f(p1 as Country)
            13 -> DeviceListenerRegistryImpl.f(p1 as DeviceListenerWrapper)
            14 -> DefaultOfflineConfigHelper.e(p1 as OfflineConfigPb.AccountOfflineConfigPb)
            // Only checks that p1 is a String, throwing otherwise, and returns Unit.
            15 -> {
                p1 as String
                Unit
            }
            16 -> (p1 as ExpenseUIState).formState
            17 -> (p1 as ExpenseCreationState).expenseLineItemData.productType
            18 -> androidx.browser.browseractions.a_2.e("'", p1 as String, "'")
            19 -> (p1 as TaxData).taxPercentage
            20 -> MoshiExt.a(p1 as MatchResult)
            // There is no cast here, so any type is accepted and only null gives true.
            21 -> p1 == null
            22 -> KotlinxJsonSerializer.b(p1 as JsonBuilder)
            else -> deleteCalvoTo(p1 as SQLiteConnection)
        }
    }

    /**
     * There is no WHERE clause, so one step empties the whole table. It returns no rows, and the
     * statement is closed even on failure.
     */
    private fun deleteCalvoTo(p1: SQLiteConnection) {
        val _sql: String = "DELETE from custom_modules"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same as deleteCalvoTo, but clears paid_through_account.
     */
    private fun deletePaidThroughAccounts(p1: SQLiteConnection) {
        val _sql: String = "DELETE FROM paid_through_account"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    // White filled circle with a thin light outline.
    private fun drawBorderedCircle(p1: DrawScope) {
        // The radius is the larger side and the centre defaults to the middle of the area. On a 40
        // by 30 px area the circle has radius 40 and reaches past every edge.
        p1.drawCircle(color = Color.White, radius = p1.size.maxDimension)
        // Drawn after the fill so the outline sits on top. 1.5.dp becomes 3 px at density 2, and
        // the stroke is centred on the radius.
        p1.drawCircle(
            color = Color(0xFFDDE1EF),
            radius = p1.size.maxDimension,
            style = Stroke(width = with(p1) { 1.5.dp.toPx() }),
        )
    }
}
