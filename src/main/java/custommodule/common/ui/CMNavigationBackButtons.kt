/*
 * Draws a small white square with rounded corners that holds a tinted close icon and calls
 * onBackPress when tapped.
 */
package custommodule.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CloseIconButton

@Composable
fun NavigationBackButton(onBackPress: () -> Unit) {
    val backIconTint = colorResource(R.color.zb_cm_black_icon_tint)
    val backButtonBg = colorResource(R.color.zf_core_white)

    // The start padding and the corner radius read the same dimension resource, so changing that
    // resource shifts the button and reshapes its corners together.
    val startPadding = dimensionResource(id = R.dimen.zf_core_10dp)
    val size = dimensionResource(id = R.dimen.zf_size_36dp)
    val shapeSize = dimensionResource(id = R.dimen.zf_core_10dp)

    // clip comes before background and clickable, so the white fill and the press ripple both
    // follow the rounded corners rather than the full square.
    Box(
        modifier = Modifier
            .padding(start = startPadding)
            .size(size)
            .clip(RoundedCornerShape(shapeSize))
            .background(backButtonBg)
            .clickable(onClick = onBackPress),
        contentAlignment = Alignment.Center
    ) {
        // No click handler is passed here, because the tap that runs onBackPress is wired on the
        // surrounding Box.
        CloseIconButton(
            iconRes = R.drawable.ic_zb_cm_close_22dp,
            contentDescription = stringResource(R.string.zf_cm_back),
            colorFilter = ColorFilter.tint(backIconTint)
        )
    }
}
