package app.state

import com.zoho.invoice.model.BaseUiState

/** Holds a screen's common state, read for its loading indicator and its error view. */
class ErrorStateHolder(val uiState: BaseUiState = BaseUiState())
