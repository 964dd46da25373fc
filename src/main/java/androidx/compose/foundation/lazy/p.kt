/*
 * Dispatches one-argument callbacks by case number: expense selection, navigation, batch-selection
 * tests and payment status handling. Any other number wraps the captured attachments state in an
 * EffectDisposer and returns it instead of Unit.
 */
package androidx.compose.foundation.lazy

import androidx.navigation.NavHostController

import com.finance.attachments.ui.AttachmentsState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType

import payment.transaction.StatusData


import payments.gateway.presentation.PaymentGatewayViewModel
import payments.gateway.presentation.PaymentState

import app.attachments.ui.EffectDisposer

class p(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        5 -> { val evm = captured as ExpenseViewModel; val pair = p1 as Pair<String, String>; evm.onSelectionResult(pair.first, pair.second); Unit }
        // The screen receives the enum ordinal, so reordering the constants of
        // SenderEmailPreferenceDomainType changes the value the detail screen gets.
        6 -> { val nac = captured as NavHostController; val domainType = p1 as SenderEmailPreferenceDomainType; nac.navigate(com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceDetailScreen(domainType.ordinal)); Unit }
        // A null selection set counts as nothing selected, so the result is false.
        7 -> { val sel = captured as batchselection.BatchSelectionModel; val curBatch = p1 as com.zoho.invoice.model.items.dorveDex.BatchDetails; val setRef = sel.selectedBatchIds; val batchId = curBatch.batch_id; if (setRef != null && setRef.contains(batchId)) true else false }
        // Only a null status marks the payment as still in progress, and a missing transaction id
        // becomes an empty string; a non-null status leaves the state unchanged.
        8 -> { val viewModel = captured as PaymentGatewayViewModel; val statusData = p1 as StatusData?; if (statusData == null) { viewModel.uiStateFlow.value = PaymentState.StillInProgress(viewModel.sessionState.value.transactionId ?: "") }; Unit }
        else -> EffectDisposer(captured as AttachmentsState)
    }
}
