package modules.dashboard.presentation

import androidx.fragment.app.viewModels
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerState
import dagger.hilt.android.AndroidEntryPoint
import modules.dashboard.viewmodel.HomeSpinnerViewModel

@AndroidEntryPoint
class HomeSpinnerFragment: HiltSpinnerFragment() {

    private val viewModel: HomeSpinnerViewModel by viewModels()

    /**
     * Hands the Hilt-injected HomeSpinnerViewModel to the base class, which works against
     * ExpenseSpinnerState.
     */
    override fun getViewModel(): ExpenseSpinnerState {
        return viewModel
    }
}
