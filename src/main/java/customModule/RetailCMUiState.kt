/*
 * Immutable snapshot of the token request: a loading flag, an optional error and the token JSON.
 */
package customModule

import com.zoho.invoice.model.ErrorState
import org.json.JSONObject

data class RetailCMUiState(
    val isLoading: Boolean = false,
    val errorState: ErrorState? = null,
    val moduleData: JSONObject? = null,
)
