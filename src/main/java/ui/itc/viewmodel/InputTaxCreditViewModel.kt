package ui.itc.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.zoho.erp.retail.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.itc.InputTaxCreditUIState

/** The input tax credit sheet: the toolbar tint it was opened with and the ITC eligibility picked. */
class InputTaxCreditViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    /** Context for the option texts the sheet shows. */
    val context: Context
        get() = getApplication()

    val uiState = MutableStateFlow(InputTaxCreditUIState())

    /** Takes the option text picked in the sheet and stores the eligibility code it stands for. */
    fun updateItcEligibility(optionText: String) {
        val code = when (optionText) {
            context.getString(R.string.eligible_for_itc) -> "eligible"
            context.getString(R.string.zb_ineligible) -> "ineligible_others"
            context.getString(R.string.ineligible_as_per_section_17) -> "ineligible_section17"
            else -> return
        }
        uiState.update { it.copy(itcEligibility = code) }
    }
}
