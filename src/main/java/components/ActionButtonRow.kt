package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.zoho.erp.retail.R
import textsizes.textSizeResource

/**
 * A sheet's question with its two answers (the permission request sheet): [title], [description]
 * (kept to [descriptionMaxLines] lines), then a row with cancel ([onCancel]) and allow
 * ([onConfirm]) at its end.
 */
object ActionButtonRow {

    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier?,
        title: String,
        descriptionMaxLines: Int,
        description: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) {
        val spacing = dimensionResource(R.dimen.zb_dimen_16dp)
        Column(
            modifier = (modifier ?: Modifier).fillMaxWidth().padding(spacing),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_8dp)),
        ) {
            Text(text = title, fontWeight = FontWeight.SemiBold, fontSize = textSizeResource(R.dimen.zf_size_16sp))
            Text(
                text = description,
                color = colorResource(R.color.zb_grey_70),
                fontSize = textSizeResource(R.dimen.zf_size_14sp),
                maxLines = descriptionMaxLines,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing, androidx.compose.ui.Alignment.End),
            ) {
                TextButton(onClick = onCancel) { Text(stringResource(R.string.zb_cancel)) }
                Button(onClick = onConfirm) { Text(stringResource(R.string.allow)) }
            }
        }
    }
}
