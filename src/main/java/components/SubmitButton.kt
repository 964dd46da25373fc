package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

/**
 * A full-width submit button labelled with this text, at the foot of a sheet. [alpha] says whether
 * it can be pressed; while false it is dimmed and does nothing.
 */
@Composable
fun String.SubmitButton(alpha: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        enabled = alpha,
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp8)),
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_14dp),
                vertical = dimensionResource(R.dimen.zb_dimen_10dp)
            )
            .alpha(if (alpha) 1f else 0.5f)
    ) {
        Text(text = this@SubmitButton, style = MaterialTheme.typography.labelLarge)
    }
}
