/*
 * Shows a form for giving a reject reason: a header with a cancel action, a scrollable body with a
 * mandatory label and a one-line text field, and a submit button. The typed text lives only in
 * local state. The caller gets it solely through onConfirm, while onDismiss is called from both
 * the header and the submit button.
 */
package custommodule.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import components.BottomSheetHeaderWithCancel
import components.LabeledTextField
import components.SubmitButton

@Composable
fun showRejectReasonSheet(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // remember keeps the typed reason across recompositions. It starts again from an empty string
    // whenever this sheet leaves the composition and is shown again.
    var reason by remember { mutableStateOf("") }
    // This is recomputed on every recomposition from reason. Any character, even a lone space,
    // makes it true, because no trimming is done.
    val isEnabled = reason.isNotEmpty()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        BottomSheetHeaderWithCancel(
            title = stringResource(R.string.zb_cm_reject_title),
            onDismiss = onDismiss
        )
        // Modifier order matters here. The white background is drawn before imePadding and padding
        // are applied, so it also fills the space kept for the keyboard. Vertical scrolling keeps
        // the content reachable when that space squeezes it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(colorResource(id = R.color.zf_core_white))
                .imePadding()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.zf_size_14dp),
                    vertical = dimensionResource(id = R.dimen.zb_dimen_16dp),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The hint string is passed to LabeledTextField as its value, with isMandatory set to
            // true.
            val mandatoryFieldHint = stringResource(R.string.zb_cm_reject_reason_hint)
            components.LabeledTextField(
                value = mandatoryFieldHint,
                textAlign = TextAlign.Start,
                isMandatory = true
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.zf_size_8dp)))
            // Each keystroke is written straight into reason, which triggers a recomposition and
            // updates isEnabled. Input is held to one line, and the decoration box below gives the
            // field a fixed height.
            BasicTextField(
                value = reason,
                onValueChange = { newReason -> reason = newReason },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp8)))
                    .border(
                        width = dimensionResource(R.dimen.dp1),
                        color = colorResource(R.color.zf_core_outlined_input_box_border_color),
                        RoundedCornerShape(dimensionResource(R.dimen.dp8))
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_10dp),
                        vertical = dimensionResource(R.dimen.zf_size_14dp)
                    ),
                textStyle = TextStyle(fontSize = MaterialTheme.typography.bodyMedium.fontSize),
            ) { innerTextField ->
                Box(
                    modifier = Modifier.height(dimensionResource(R.dimen.dp80)),
                    contentAlignment = Alignment.TopStart
                ) {
                    innerTextField()
                }
            }
        }
        // isEnabled is handed to SubmitButton as alpha. On click, onDismiss runs before onConfirm,
        // and onConfirm receives the value reason holds at that moment. For example, typing
        // Damaged and tapping calls onConfirm("Damaged").
        stringResource(R.string.zb_cm_reject).SubmitButton(
            alpha = isEnabled,
            onClick = {
                onDismiss.invoke()
                onConfirm.invoke(reason)
            }
        )
    }
}
