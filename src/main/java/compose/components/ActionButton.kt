@file:JvmName("ActionButtonKt")

package compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.erp.retail.R

/**
 * A full-width button for one action (the cart sheet's clear cart): [text] on [color], a packed
 * Color value as the Java bodies hold a colour resource. [isPrimary] gives the label the larger
 * title style; [iconRes], when not 0, is drawn before the label.
 */
@Composable
fun ActionButton(text: String, modifier: Modifier?, color: Long, isPrimary: Boolean, @DrawableRes iconRes: Int, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = Color(color.toULong())),
        shape = MaterialTheme.shapes.large,
    ) {
        if (iconRes != 0) {
            Icon(painter = painterResource(iconRes), contentDescription = null)
            Spacer(Modifier.width(dimensionResource(R.dimen.zf_size_8dp)))
        }
        Text(text = text, style = if (isPrimary) MaterialTheme.typography.titleMedium else MaterialTheme.typography.labelLarge)
    }
}
