package autocomplete.state

import com.zoho.invoice.model.BaseUiState
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import model.AutoCompleteData

/**
 * State of the auto-complete picker: the props it was opened with, the latest suggestions
 * ([data]) and the result the user picked ([result]). Loading and error live in [baseState].
 */
data class AutoCompleteUiState(
    val baseState: BaseUiState = BaseUiState(),
    val props: AutoCompleteProps? = null,
    val data: AutoCompleteData? = null,
    val result: AutoCompleteResult? = null,
    /** The text the suggestions were last asked for. */
    val searchQuery: String = "",
) {
    val isLoading: Boolean get() = baseState.isLoading

    val error: ErrorState? get() = baseState.errorState
}
