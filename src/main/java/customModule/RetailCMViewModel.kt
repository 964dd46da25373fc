/*
 * Triggers the selected custom button and publishes the outcome as RetailCMUiState through a
 * read-only StateFlow. generateToken launches on viewModelScope, calls the API on the IO
 * dispatcher, then reads response.return_message and picks the token object stored under a key
 * derived from the current organization. selectedCustomButton should be set before generateToken
 * runs.
 */
package customModule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.util.ApiResult
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.callOnDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class RetailCMViewModel @Inject constructor(
    private val tokenApiService: CustomButtonApi,
    private val ioDispatcher: CoroutineDispatcher,
    val repo: RetailCMRepo
) : ViewModel() {

    /**
     * Only this view model writes the mutable flow, and observers collect uiState.
     */
    val mutableUiState = MutableStateFlow(RetailCMUiState())
    val uiState: StateFlow<RetailCMUiState> = mutableUiState.asStateFlow()

    /**
     * When this is null, the trigger is posted with an empty button ID.
     */
    var selectedCustomButton: CustomButton? = null

    // Key of the token object inside "return_message".
    val responseKey by lazy {
        // With no current organization this throws, and because a failed lazy initializer is not
        // cached, the next access tries again.
        val org = AppUtils.getCurrentOrganization() ?: throw Exception()

        // The key is the organization URL for the country code followed by "module_token".
        val urlSplit = ZAEndPoints.getOrganizationUrl(org.getCountryCode())
        "$urlSplit${VALUE_MODULE_TOKEN}"
    }

    fun generateToken() {
        viewModelScope.launch {
            // The previous error and token are cleared, so observers never see stale data during
            // the new request.
            mutableUiState.update { it.copy(isLoading = true, errorState = null, moduleData = null) }

            val result = callOnDispatcher(ioDispatcher) {
                tokenApiService.triggerCustomButton(
                    selectedCustomButton?.custombuttonId ?: ""
                )
            }

            when (result) {
                is ApiResult.Success -> {
                    val response = result.value
                    // A null body becomes an empty string, and the JSONObject constructor throws
                    // on empty or malformed text.
                    val responseString = response?.string() ?: ""
                    val jsonObject = JSONObject(responseString)
                    val responseObj = jsonObject.optJSONObject("response")

                    val returnMessageObj = responseObj?.optJSONObject("return_message")
                    // The path is response, then return_message, then responseKey, and any missing
                    // level gives null.
                    val tokenObj = returnMessageObj?.optJSONObject(responseKey)

                    // Without a token object the error comes from return_message: optInt yields 0
                    // for a missing code, and both fields are null when return_message itself is
                    // missing.
                    if (tokenObj == null) {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                errorState = ErrorState(
                                    code = returnMessageObj?.optInt("code"),
                                    message = returnMessageObj?.optString("message")
                                ),
                                moduleData = null
                            )
                        }
                    } else {
                        // On success isLoading stays true alongside the published token object.
                        mutableUiState.update {
                            it.copy(
                                isLoading = true,
                                errorState = null,
                                moduleData = tokenObj,
                            )
                        }
                    }
                }

                is ApiResult.Failure -> {
                    // A failed call takes its code and message from ApiResult.Failure.
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorState = ErrorState(
                                code = result.code,
                                message = result.errorMessage
                            ),
                            moduleData = null
                        )
                    }
                }
            }
        }
    }
}

/** Name of the module-token entry, after the organization's URL, in the custom button's return message. */
private const val VALUE_MODULE_TOKEN = "module_token"
