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
    val trailingLabelContent: @Composable() (() -> Unit)? = null
)
