/*
 * Draws the outline and background of an outlined text field through Material3's stock container.
 * Some default colors are replaced by app color resources, and the corner radius and border widths
 * are read from dimension resources. The stored enabled and error flags, plus focus from the
 * interaction source, decide which colors and thickness apply.
 */
package compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

class EditFieldContainer(
        val enabled: Boolean,
        val isError: Boolean,
        val interactionSource: MutableInteractionSource
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // copy keeps each default color not named here, so a disabled field shows no border (its
        // indicator is transparent), only the disabled fill.
        OutlinedTextFieldDefaults.Container(
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                colors = OutlinedTextFieldDefaults.colors().copy(
                        unfocusedIndicatorColor = colorResource(id = R.color.zr_value_border_color),
                        focusedIndicatorColor = colorResource(id = R.color.zb_link_blue),
                        disabledContainerColor = colorResource(id = R.color.zb_disabled_text_field_container_color),
                        disabledTextColor = colorResource(id = R.color.zb_disabled_edit_text_color),
                        disabledIndicatorColor = colorResource(id = R.color.transparent),
                        errorIndicatorColor = colorResource(id = R.color.zb_error_field_color)
                ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp)),
                focusedBorderThickness = dimensionResource(id = R.dimen.zb_dimen_1_5dp),
                unfocusedBorderThickness = dimensionResource(id = R.dimen.dp1),
        )
    }
}
