/*
 * Renders one input per additional parameter of a custom-module function, with an execute button
 * below them. Each row's widget is chosen from the parameter's type. Edits go to the view model as
 * ResponseActions events. Values, defaults and errors are read back from paramsState, keyed by
 * parameter name. The rows are drawn from params, while the execute click is built from
 * paramNames, so the two lists are held separately.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.j1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.response.AdditionalParam
import app.response.CMAdditionalParamsState
import buttons.ExecuteButton
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CheckboxField
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.EditTextFieldWithLabel
import com.zoho.finance.module.custommodule.details.model.FunctionParamType
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel
import customfields.CustomFieldDateTimeType
import customfields.DateTimeFieldParams
import response.ResponseActions

/**
 * The unchecked-cast suppression covers the casts of callback objects into the function types that
 * the date-time field expects.
 */
@Suppress("UNCHECKED_CAST")
class CMAdditionalParamsContent(
    private val onExecute: (List<AdditionalParam>) -> Unit,
    private val viewModel: CustomModuleDetailsViewModel,
    private val paramNames: List<AdditionalParam>,
    private val params: List<AdditionalParam>,
    private val paramsState: State<CMAdditionalParamsState>
) {

    /**
     * Reading paramsState.value during composition makes the form recompose whenever a new
     * CMAdditionalParamsState is published.
     */
    @Composable
    operator fun invoke() {
        Column(
            // Navigation bar insets applied to the scrolling column
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The 16dp padding wraps only the fields, so the spacer and execute button below sit
            // outside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.zf_core_16dp), vertical = dimensionResource(R.dimen.zf_core_16dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows keep list order, but all state is looked up by name, so two parameters with
                // the same name share one value and one error.
                params.forEachIndexed { index, param ->

                    val paramName = param.name ?: ""

                    // Any type other than BOOLEAN, TIMESTAMP or ARRAY falls through to a text
                    // field whose keyboard type comes from the type.
                    val type = FunctionParamType.fromValue(param.type)

                    // Gaps go only between rows: index 0 gets none, so three parameters give two
                    // 20dp spacers.
                    if (index > 0) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_core_20dp)))
                    }

                    when (type) {
                        FunctionParamType.BOOLEAN ->
                        {

                            // The box is checked only when the stored string is exactly "true"; a
                            // missing entry or any other string shows unchecked. Each toggle
                            // stores checked.toString(), that is "true" or "false".
                            CheckboxField(
                                modifier = Modifier.fillMaxWidth(),
                                checked = paramsState.value.values[paramName] == "true",
                                label = paramName,
                                onCheckedChange = { checked -> viewModel.onAction(ResponseActions.FieldChangedEvent(paramName, checked.toString())) }
                            )
                        }
                        FunctionParamType.TIMESTAMP -> {

                            // Missing date, default or time entries fall back to empty text. The
                            // error stays nullable, so isError is true only when an error entry
                            // exists for the name.
                            val value = paramsState.value.values[paramName] ?: ""
                            val defaultDate = paramsState.value.defaults[paramName] ?: ""
                            val error = paramsState.value.errors[paramName]
                            // The date, time-click and date-clear callbacks are each built from
                            // the view model and the parameter name, then cast to the function
                            // types the field takes.
                            CustomFieldDateTimeType(
                                params = DateTimeFieldParams(
                                    label = paramName,
                                    dateText = value,
                                    timeText = paramsState.value.timeValues[paramName] ?: "",
                                    isError = error != null,
                                    errorMessage = error,
                                    info = null
                                ),
                                dateText = defaultDate,
                                onDateSelected = f0_2(1, viewModel, paramName) as (String, String) -> Unit,
                                onTimeFieldClick = MultiActionLambda(0, viewModel, paramName) as () -> Unit,
                                onDateClear = j1_2(3, viewModel, paramName) as () -> Unit,
                                onTimeClear = null
                            )
                        }
                        FunctionParamType.ARRAY -> {

                            // A name with no list yet shows an empty list. Every change sends the
                            // whole updated list under the name, not a single item.
                            val values = paramsState.value.listValues[paramName] ?: emptyList()

                            CMListParamInput(
                                label = paramName,
                                items = values,
                                onItemChange = { items -> viewModel.onAction(ResponseActions.UpdatedItemsEvent(paramName, items)) }
                            )
                        }
                        else -> {

                            // The field's text comes from the parameter object itself. The values
                            // map entry for the name, empty when absent, is passed separately as
                            // textFieldValue.
                            val value = param.value
                            val error = paramsState.value.values[paramName] ?: ""

                            val resolvedKeyboardType = type.resolveKeyboardType()

                            // Errors come from the errors map and show as supporting text. Each
                            // edit sends FieldChangedEvent with the raw text, the same event the
                            // checkbox sends.
                            EditTextFieldWithLabel(
                                label = paramName,
                                text = value,
                                textFieldValue = error,
                                supportingText = paramsState.value.errors[paramName],
                                onValueChange = { text -> viewModel.onAction(ResponseActions.FieldChangedEvent(paramName, text)) },
                                keyboardType = resolvedKeyboardType
                            )
                        }
                    }

                }
            }
            // This spacer separates the padded field column from the execute button.
            CommonSpacer()

            // The button applies only the bottom navigation-bar inset, while the outer column
            // applies the horizontal sides. The click handler is built from onExecute, the view
            // model and paramNames rather than params.
            ExecuteButton(
                stringResource(R.string.zb_cm_execute),
                windowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom),
                onClick = ExecuteParamsAction(onExecute, viewModel, 0, paramNames)
            )
        }
    }
}
