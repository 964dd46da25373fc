/*
 * Builds a field label as one annotated string: the plain value, then, only when the field is
 * mandatory, an asterisk in the negative-actions red, so the asterisk keeps its red whatever
 * [color] the rest of the label gets.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import com.zoho.erp.retail.R

/**
 * A field's label text; a mandatory field's label ends in a red asterisk. [onTextLayout] gets each
 * layout of the text (callers shrink the font there).
 */
@Composable
fun LabeledTextField(
    value: String = "",
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    isMandatory: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // The red is read here, outside the builder, because buildAnnotatedString's block is not
    // composable and cannot call colorResource.
    val mandatoryColor = colorResource(R.color.zf_core_negative_actions_red)
    Text(
        text = buildAnnotatedString {
            append(value)
            if (isMandatory) {
                // Only the asterisk gets this span, so an empty value shows just a red asterisk.
                withStyle(SpanStyle(color = mandatoryColor)) { append("*") }
            }
        },
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        onTextLayout = onTextLayout
    )
}
