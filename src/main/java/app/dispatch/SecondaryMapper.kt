package app.dispatch

import android.content.Context

import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.text.BasicSecureTextField_androidKt
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material.SurfaceKt
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.unit.DpOffset
import androidx.room.TriggerBasedInvalidationTracker
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.stripe.android.uicore.address.TransformAddressToElementKt
import com.stripe.android.uicore.elements.TextFieldUIKt
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.jvmcore.restclient.RestResponse
import com.stripe.offlinemode.forwarding.RestResponseHandlerKt
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData

import app.constants.AppConstants

import kotlinx.serialization.json.JsonBuilder

/**
 * p1 is cast per branch as in the other mappers. Any _kind outside 0 to 16 runs the else branch.
 */
class SecondaryMapper(@JvmField val _kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (_kind) {
            0 -> BatchDispatcherProxyEventPbQueries.e(p1 as Function1<*, *>)
            1 -> VectorConvertersKt.g(p1 as DpOffset)
            2 -> DragGestureDetectorKt.m(p1 as PointerInputChange)
            3 -> BasicSecureTextField_androidKt.b(p1 as Context)
            4 -> TextFieldKeyInput.h(p1 as TextFieldPreparedSelection)
            5 -> SurfaceKt.b(p1 as SemanticsPropertyReceiver)
            6 -> ExposedDropdownMenuPopup_androidKt.e(p1 as SemanticsPropertyReceiver)
            7 -> PullToRefreshStateImpl.b(p1 as Float)
            8 -> SaversKt.T(p1)
            9 -> TriggerBasedInvalidationTracker.c(p1 as SQLiteStatement)
            10 -> TextFieldUIKt.s(p1 as FocusProperties)
            11 -> DeviceListenerRegistryImpl.w(p1 as DeviceListenerWrapper)
            12 -> RestResponseHandlerKt.b(p1 as RestResponse.ServerError<*>)
            13 -> countRoles(p1 as SQLiteConnection)
            14 -> (p1 as ExpenseUIState).expenseData.isTaxInclusive
            // True only when country_code equals AppConstants.bhCountryCode. == compares with
            // equals and does not throw on null.
            15 -> (p1 as Emirates).country_code == AppConstants.bhCountryCode
            16 -> (p1 as TaxData).taxId
            else -> TransformAddressToElementKt.b(p1 as JsonBuilder)
        }
    }

    /**
     * COUNT(*) yields one row even for an empty table, so the 0 fallback applies only if step
     * returns false. The Long is narrowed with toInt, so a count above Int.MAX_VALUE would wrap.
     */
    private fun countRoles(p1: SQLiteConnection): Int {
        val _sql: String = "SELECT COUNT(*) FROM user_associated_roles"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
            val _result: Int
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            return _result
        } finally {
            // Closed in finally so the prepared statement is released even if step or getLong
            // throws.
            _stmt.close()
        }
    }
}
