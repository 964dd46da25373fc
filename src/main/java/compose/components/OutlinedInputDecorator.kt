/*
 * Wraps a basic text field in Material 3's outlined decoration, built from a fixed set of settings
 * captured at construction. The caller must pass the same interaction source to the inner text
 * field, so that focus drives the border state here.
 */
package compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.VisualTransformation
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText

/**
 * The value is only used to drive the decoration, such as whether the placeholder shows; the
 * editable text lives in the inner field.
 */
internal class OutlinedInputDecorator(
    private val maxLines: Int,
    private val label: String?,
    private val value: String,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val placeholder: String
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // With maxLines 1 the field is decorated as single-line, and any other count, such as 3,
        // is treated as multi-line. When a label prefix is present, the padding tightens from
        // 12dp/14dp to 8dp/8dp. The container box shares the interaction source and error flag, so
        // its outline reacts to focus and errors together with the content.
        OutlinedTextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = maxLines == 1,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            placeholder = { StyledText(text = placeholder) },
            // The label text is shown as the field's prefix
            prefix = if (label != null) {
                { StyledText(text = label) }
            } else null,
            contentPadding = PaddingValues(
                horizontal = dimensionResource(
                    if (label == null) R.dimen.zf_size_12dp
                    else R.dimen.zf_size_8dp
                ),
                vertical = dimensionResource(
                    if (label == null) R.dimen.zf_size_14dp
                    else R.dimen.dp8
                ),
            ),
            container = {
                OutlinedTextFieldDefaults.ContainerBox(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource
                )
            }
        )
    }
}
