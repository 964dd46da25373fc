package customfields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

@Immutable
data class CustomFieldTextParams(
    val customFieldId: String? = null,
    val label: String?,
    val value: String,
    val placeHolderText: String?,
    val onValueChange: (String) -> Unit = {},
    val hasError: Boolean,
    val errorMessage: String?,
    val isEnabled: Boolean = true,
    val isMandatoryTextField: Boolean,
    val isSingleLine: Boolean = true,
    val maxLines: Int = 1,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.None,
    val keyBoardAction: KeyboardActions = KeyboardActions.Default,
    val leadingIcon: @Composable() (() -> Unit)? = null,
    val trailingIcon: @Composable() (() -> Unit)? = null,
    val trailingLabelContent: @Composable() (() -> Unit)? = null,
    /** Set for fields the server computes; they can't be edited. */
    val isCalcDisabled: Boolean = false,
    /** Text shown before the value (a currency symbol) when no leading icon is given. */
    val prefix: String? = null,
    /** Text shown after the value ("%") when no trailing icon is given. */
    val suffix: String? = null
)
