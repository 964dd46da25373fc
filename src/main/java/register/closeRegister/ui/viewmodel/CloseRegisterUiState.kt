/*
 * Holds the close-register screen's state as one value: request status, the register, its cash
 * flow summary, an optional difference and the last counted denominations, each defaulting to an
 * empty object or null.
 */
package register.closeRegister.ui.viewmodel

import androidx.compose.runtime.Immutable
import com.zoho.invoice.model.BaseUiState
import cashflow.CashFlowSummary
import payments.data.model.DenominationDetail
import salesregister.SalesRegister

@Immutable
data class CloseRegisterUiState(
    val apiState: BaseUiState = BaseUiState(),
    val registerObj: SalesRegister = SalesRegister(),
    val cashFlowSummary: CashFlowSummary? = null,
    val difference: Double? = null,
    /** The denominations last counted in the denomination sheet, handed back to it when reopened. */
    val denominations: ArrayList<DenominationDetail>? = null
) {
    /**
     * Prints every field except denominations, so the counted denomination list never appears when
     * this state is logged or printed.
     */
    override fun toString(): String =
        "CloseRegisterUIState(apiState=$apiState, registerObj=$registerObj, cashFlowSummary=$cashFlowSummary, difference=$difference)"
}
