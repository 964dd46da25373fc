/*
 * Shared pieces of the close-register screens: a trailing icon for tappable rows, the header of
 * the status bottom sheet, and an extension that hands the app's exit dialog a plain callback. The
 * composables draw only from their parameters and hold no state, so the caller chooses every icon
 * and tint. showExitConfirmation needs its receiver to be a BaseActivity, because it casts to
 * reach the dialog, and it drops the dialog's click arguments before calling onConfirm.
 */
package register.closeRegister.ui.screen

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity

/** The trailing arrow of a tappable row, tinted like the row's text. */
@Composable
fun ForwardIcon(@DrawableRes icon: Int, tint: Color) {
    // A null contentDescription marks the icon as decorative for accessibility services, and the
    // 16dp dimension fixes its size whatever the drawable's own size is.
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp)),
        tint = tint,
    )
}

/** Asks the app's exit confirmation; onConfirm runs once the user confirms leaving. */
fun Activity.showExitConfirmation(onConfirm: () -> Unit) {
    (this as BaseActivity).showExitConfirmationDialog { _, _ -> onConfirm() }
}

/**
 * The header of the close-register status sheet: the status as the title after a tinted icon, the
 * description (the reason) below it when there is one, over a shadowed top edge when
 * [showTopShadow] is set.
 */
@Composable
internal fun BottomSheetHeader(
    title: String?,
    @DrawableRes titleLeadingIcon: Int,
    leadingIconTint: Color,
    description: String?,
    showTopShadow: Boolean,
) {
    // Modifier order matters here: the shadow comes before the padding, so it follows the outer
    // edge of the full-width box, padding included. then() with an empty Modifier leaves the chain
    // unchanged when no shadow is asked for.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (showTopShadow) Modifier.shadow(dimensionResource(R.dimen.dp4)) else Modifier)
            .padding(dimensionResource(R.dimen.dp16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp8)),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp8)),
        ) {
            Icon(
                painter = painterResource(titleLeadingIcon),
                contentDescription = null,
                tint = leadingIconTint,
                modifier = Modifier.size(dimensionResource(R.dimen.dp24)),
            )
            // A null title shows as empty text instead of failing, so the icon still appears on
            // its own.
            Text(
                text = title.orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(R.color.zb_primary_text),
            )
        }
        // Null and empty descriptions both skip the divider and the text, so a header without a
        // reason is only the title row.
        if (!description.isNullOrEmpty()) {
            HorizontalDivider()
            Text(
                text = description,
                style = MaterialTheme.typography.bodyMedium,
                color = colorResource(R.color.zb_primary_text),
            )
        }
    }
}
