package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import com.zoho.erp.retail.R

/**
 * The comment being typed: [onvalueChange] gets each edit (text and selection), [onfocused] whether
 * the field has focus, each time that changes.
 */
@Composable
fun CommentInputField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onvalueChange: (TextFieldValue) -> Unit,
    onfocused: (Boolean) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onvalueChange,
        modifier = modifier.onFocusChanged { onfocused(it.isFocused) },
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
    )
}
