/*
 * Runs one of several click actions from a single function object, with `id` choosing how the
 * three captured values are cast and used. Id 0 fills each AdditionalParam's value from the view
 * model's current UI state and hands the list to a callback. Id 1 passes two strings to a
 * callback. Id 2 clears a Boolean state flag, then passes a tax registration id. Any other id may
 * request a voice launch before calling a follow-up callback. The captured values must match the
 * types that id expects, or the casts throw.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.finance.module.custommodule.details.model.FunctionParamType
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import app.response.AdditionalParam

class DetailActionLambda(val primary: Any, val secondary: Any, val id: Int, val tertiary: Any) : () -> Unit {
    override fun invoke() {
        // id selects which of the captured actions runs
        when(id) {
            0 -> {
                // The state is read once, so every parameter is filled from the same snapshot.
                val paramsState = (secondary as CustomModuleDetailsViewModel).uiState.value
                (primary as (List<AdditionalParam>) -> Unit).invoke((tertiary as List<AdditionalParam>).map { param ->
                    val key = param.key ?: ""
                    val value = when (FunctionParamType.fromValue(param.type)) {
                        FunctionParamType.TIMESTAMP -> {
                            val date = paramsState.dateValues[key] ?: ""
                            val time = paramsState.timeValues[key] ?: ""
                            // Date D and time T give "D T". A time with no date gives an empty
                            // string, and a date with no time gives D alone.
                            if (date.isNotEmpty() && time.isNotEmpty()) "$date $time" else date
                        }
                        // List values are joined with commas, and a missing key gives an empty
                        // string.
                        FunctionParamType.ARRAY -> paramsState.listValues[key].orEmpty().joinToString(",")
                        else -> paramsState.values[key] ?: ""
                    }
                    param.copy(value = value)
                })
            }
            1 -> (primary as (String, String) -> Unit).invoke(secondary as String, tertiary as String)
            // The flag is cleared before the callback runs, so the dialog state is already off
            // when the id is handled.
            2 -> {
                (tertiary as MutableState<Boolean>).value = false
                (primary as (String) -> Unit).invoke((secondary as TaxRegistration).taxRegistrationId ?: "")
            }
            else -> {
                val s = tertiary as State<VoiceFeatureUiState>
                // A launch is requested only when the feature is enabled or the walkthrough was
                // continued, and the model is available. The callback below runs in every case.
                if (s.value.enabled || s.value.walkthroughContinued) {
                    if (s.value.modelStatus == ModelStatus.Available) (primary as VoicePoweredFeatureManager).requestLaunch(true)
                }
                (secondary as () -> Unit).invoke()
            }
        }
    }
}
