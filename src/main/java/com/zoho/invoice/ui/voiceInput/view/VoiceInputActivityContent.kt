package com.zoho.invoice.ui.voiceInput.view

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import com.zoho.invoice.compose.components.ComposeLambda
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.screens.VoiceInputScreen
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import androidx.compose.runtime.CaseDispatchFunction1
import app.listeners.FunctionDispatcher
import unnamed.TaggedAction3

/**
 * The voice input activity's screen: closing finishes it, the customer and item rows are changed
 * by picking from their lists or created with the spoken name, and proceeding opens the
 * transaction form the activity was opened for with the recognised customer and items.
 */
class VoiceInputActivityContent(private val activity: VoiceInputActivity) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        val viewModel = remember(activity) { ViewModelProvider(activity)[VoiceInputViewModel::class.java] }
        val changeCustomer = remember(activity) { TaggedAction3(activity, 13) }
        val changeItem = remember(activity) { FunctionDispatcher(activity, 10) }
        val createCustomer = remember(activity) { CaseDispatchFunction1(activity, 3) }
        val createItem = remember(activity) { ComposeLambda(activity, 2) }
        VoiceInputScreen(
            viewModel = viewModel,
            isBulkEntry = VoiceInputLaunchMode.from(activity.intent.getStringExtra("voice_input_launch_mode")).isLineItemsOnly(),
            onClose = { activity.finish() },
            onChangeCustomer = { changeCustomer.invoke() },
            onChangeItem = { index -> changeItem(index) },
            onCreateCustomer = { name -> createCustomer(name) },
            onCreateItem = { index, name -> createItem(index, name) },
            onProceed = { proceed(viewModel) },
        )
    }

    /** Opens the transaction form with what was recognised, and closes voice input. */
    private fun proceed(viewModel: VoiceInputViewModel) {
        val state = viewModel.uiState.value
        // Every launch mode so far creates an invoice.
        val entity = "invoices"
        val intent = Intent(activity, CreateTransactionActivity::class.java)
            .putExtra("entity", entity)
            .putExtra("source", "voice_input")
            .putExtra("contact_name", state.customerName)
            .putStringArrayListExtra("voice_line_items", ArrayList(state.items))
        activity.startActivity(intent)
        activity.finish()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
