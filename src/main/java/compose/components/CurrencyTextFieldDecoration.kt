/*
 * Decorates a basic text field as a bordered, rounded row with a fixed currency label before the
 * input. It also shows a zero placeholder while the shared text state is empty. The caller owns
 * the MutableState that holds the field's value and passes the same state here. Reading that state
 * during composition means the placeholder appears and disappears as the user clears or types
 * text.
 */
package compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.placeHolderText
import textsizes.DimensionResources

/**
 * Border width and colour come from the caller, so focus or error styling is decided outside this
 * class.
 */
internal class CurrencyTextFieldDecoration(
    private val borderWidth: Dp,
    private val borderColor: Color,
    private val currencyText: String,
    private val valueState: MutableState<TextFieldValue>
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The border is applied before the padding, so the 15dp and 14dp insets sit inside the
        // outline rather than outside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    borderWidth,
                    borderColor,
                    RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_size_15dp),
                    vertical = dimensionResource(R.dimen.zf_size_14dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The currency label takes only its natural width, and its end padding separates it
            // from the typed amount.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
                content = {
                    StyledText(
                        text = currencyText,
                        modifier = Modifier.padding(end =dimensionResource(id = R.dimen.zb_dimen_5dp) ),
                        style = MaterialTheme.typography.bodyMedium.copy(fontSize = DimensionResources.fontSizeResource(R.dimen.zf_size_16sp))
                    )
                }
            )

            // Weight 1f gives the input area all the row width left after the currency label.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                val value = valueState.value.text
                // For example, a value of "" shows the placeholder, but "0" hides it, because only
                // an empty string counts.
                if (value.isEmpty()) {
                    placeHolderText(
                        text = stringResource(R.string.decimal_zero_point_zero),
                        textStyle = MaterialTheme.typography.bodyMedium
                    )

                }
                // The inner field is emitted after the placeholder in the same Box, so the cursor
                // and text are drawn above the placeholder.
                innerTextField()
            }
        }
    }
}
