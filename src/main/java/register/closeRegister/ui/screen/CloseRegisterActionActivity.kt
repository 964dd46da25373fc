package register.closeRegister.ui.screen

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.invoice.util.Constants
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel

/**
 * Closes the register session the close-register screen hands over: the till (session) id and the
 * counted closing balance come in as extras, the close goes through [CloseRegisterViewModel] (sent
 * for approval first where closing needs it, see onCloseRegisterClick), and a closed or submitted
 * session answers RESULT_OK so the close-register screen goes away. A failure shows the error and
 * leaves without a result. The close is sent once the session summary has loaded.
 */
class CloseRegisterActionActivity : Hilt_CloseRegisterActionActivity() {

    val viewModel: CloseRegisterViewModel by viewModels()

    /**
     * WAITING until the session summary's load is seen running (SUMMARY_LOADING); the close goes
     * once it is over (CLOSING). FAILED: a failed request's error is shown, its dialog's button
     * leaves without a result.
     */
    private enum class Phase { WAITING, SUMMARY_LOADING, CLOSING, FAILED }

    private var phase = Phase.WAITING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tillId = intent.getStringExtra(Constants.TILLID)
        val closingBalance = intent.extras?.get(Constants.CLOSING_BALANCE)?.toString()
        // Nothing to close without a session or an amount.
        if (tillId.isNullOrEmpty() || closingBalance.isNullOrEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        phase = savedInstanceState?.getString(PHASE)?.let { Phase.valueOf(it) } ?: Phase.WAITING
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { state ->
                    val apiState = state.apiState
                    toggleProgressDialog(apiState.isLoading)
                    val error = apiState.errorState
                    when {
                        error != null -> {
                            phase = Phase.FAILED
                            viewModel.uiState.update { it.copy(apiState = it.apiState.copy(errorState = null)) }
                            handleNetworkError(
                                errorCode = error.errorCode ?: -1,
                                error = error.message,
                                positiveButtonClickListener = DialogInterface.OnClickListener { _, _ -> finish() }
                            )
                        }
                        apiState.isLoading -> if (phase == Phase.WAITING) phase = Phase.SUMMARY_LOADING
                        phase == Phase.SUMMARY_LOADING -> {
                            phase = Phase.CLOSING
                            viewModel.onAmountChanged(closingBalance)
                            viewModel.onCloseRegisterClick()
                        }
                        phase == Phase.CLOSING && apiState.isSuccess -> {
                            apiState.successMessage?.let { InvoiceUtil.showToast(this@CloseRegisterActionActivity, it) }
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PHASE, phase.name)
    }

    private companion object {
        const val PHASE = "close_phase"
    }
}
