/*
 * Draws a permission prompt from its parameters alone and keeps no state: it stacks a picture and
 * two centered texts with a button row beneath, and passes each button tap straight to the
 * caller's lambda. The only choice it makes is which picture to show.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R

/**
 * The permission sheet of the custom module screens (HandleMenuActions): why the app asks
 * ([title], [description], from PermissionHelper.getPermissionConfig), the picture of the
 * permission set [permissionType] names (PermissionHelper's types: 3 and 4 take the camera),
 * then Cancel ([onCancel]) and Allow ([onAllow], which asks for the permissions).
 */
object ActionButtonRow {

    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier?,
        title: String,
        permissionType: Int,
        description: String,
        onAllow: () -> Unit,
        onCancel: () -> Unit
    ) {
        // A null modifier falls back to the plain Modifier. The bottom navigation-bar inset is
        // applied before the 15dp padding, so the buttons sit above the system bar, and the
        // children are spaced 15dp apart.
        Column(
            modifier = (modifier ?: Modifier)
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(dimensionResource(R.dimen.zf_size_15dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_15dp))
        ) {
            // Every permissionType other than 3 or 4, including unknown values, gets the
            // attachment picture. For example, 4 shows details_camera and 1 shows ic_attachment.
            // The null contentDescription marks the picture as decorative.
            Image(
                painter = painterResource(
                    if (permissionType == 3 || permissionType == 4) R.drawable.details_camera else R.drawable.ic_attachment
                ),
                contentDescription = null
            )
            Text(text = title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            Text(text = description, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            // Arrangement.End packs both buttons at the end of the full-width row, Cancel first
            // and Allow last.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onCancel) {
                    Text(text = stringResource(R.string.zb_cancel))
                }
                // Allow is the filled Button, so it stands out more than the text-only Cancel.
                Button(onClick = onAllow) {
                    Text(text = stringResource(R.string.allow))
                }
            }
        }
    }
}
