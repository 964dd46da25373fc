package com.zoho.finance.module.custommodule.details.ui

import app.response.AdditionalParam
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel

/**
 * The additional-params dialog's execute button ([kind] 0): hands [params] to [onExecute], each
 * carrying the value entered for it in [viewModel] (a timestamp as its date and picked time, a
 * list as its comma-joined items); a param left untouched keeps the value it came with.
 */
class ExecuteParamsAction(
    private val onExecute: (List<AdditionalParam>) -> Unit,
    private val viewModel: CustomModuleDetailsViewModel,
    private val kind: Int,
    private val params: List<AdditionalParam>,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = viewModel.uiState.value
                onExecute(params.map { param ->
                    val name = param.name ?: ""
                    val date = state.dateValues[name]
                    val time = state.timeValues[name]
                    val value = when {
                        date != null -> if (time.isNullOrEmpty()) date else "$date $time"
                        state.listValues.containsKey(name) -> state.listValues[name].orEmpty().joinToString(",")
                        state.values.containsKey(name) -> state.values[name]
                        else -> param.value
                    }
                    param.copy(value = value)
                })
            }
        }
    }
}
