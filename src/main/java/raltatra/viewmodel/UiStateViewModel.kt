/*
 * Keeps a BaseUiState in a MutableStateFlow and exposes it read-only as uiState; the injected
 * repository is not stored.
 */
package raltatra.viewmodel

import androidx.lifecycle.ViewModel
import com.zoho.invoice.model.BaseUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.data.DataRepository
import javax.inject.Inject

class UiStateViewModel @Inject constructor(
    repository: DataRepository
) : ViewModel() {

    val _uiStateFlow = MutableStateFlow(BaseUiState())
    val uiState = _uiStateFlow.asStateFlow()

}
