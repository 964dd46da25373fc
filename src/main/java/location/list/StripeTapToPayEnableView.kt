/*
 * Renders a settings card that switches tap-to-pay on or off, followed by a link that opens a web
 * page of supported devices. The caller owns the on/off state. It passes the current value in as
 * enabled and gets a no-argument callback when the switch is touched, so the switch moves only
 * after the caller recomposes this view with a new value.
 */
package location.list

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.ToggleSwitch
import com.zoho.invoice.compose.components.VerticalSpacer
import textsizes.DimensionResources

/**
 * The enabled flag drives only the switch's checked state. Because onToggle receives no argument,
 * the caller must work out the new value itself, for example by negating its own flag.
 */
@Composable
fun StripeTapToPayEnableView(enabled: Boolean, onToggle: () -> Unit) {
    // The context is read here, during composition, because the click lambda below runs outside
    // composition and cannot read LocalContext there.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // The card fills the width minus the outer padding. Its container uses a fixed color
            // literal rather than a theme color, so it stays the same under any color scheme.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_5dp))
                    .padding(vertical = dimensionResource(id = R.dimen.dp_3)),
                colors = CardDefaults.cardColors(containerColor = Color(0xFFF7F8FF))
            ) {
                Row(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.dp16)),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp16))
                ) {

                    // Modifier order matters here. The offset moves the icon down beside the
                    // label, the border and background are drawn around the dp40-sized box, and
                    // the padding after size shrinks the drawable inside that box instead of
                    // enlarging it.
                    IconComponents.Icon(
                        modifier = Modifier
                            .offset(y = dimensionResource(id = R.dimen.dimens_7dp))
                            .border(
                                width = dimensionResource(id = R.dimen.zb_size_1dp),
                                color = MaterialTheme.colorScheme.outline,
                                shape = MaterialTheme.shapes.medium
                            )
                            .background(color = Color.White, shape = MaterialTheme.shapes.medium)
                            .size(dimensionResource(id = R.dimen.dp40))
                            .padding(dimensionResource(id = R.dimen.dp8)),
                        colorFilter = ColorFilter.tint(Color.Black),
                        resId = R.drawable.ic_stripe_tap_to_pay
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        StyledText.Label(
                            text = stringResource(id = R.string.zb_tap_to_pay)
                        )
                        VerticalSpacer(id = R.dimen.zb_size_6dp)
                        // Width is capped at 70% of the text column so the description wraps
                        // before the switch. For example, a 200-pixel column leaves the text 140
                        // pixels.
                        StyledText.Text(
                            modifier = Modifier
                                .fillMaxWidth(0.7f),
                            text = stringResource(id = R.string.zb_configure_tap_to_pay_desc),
                            color = MaterialTheme.colorScheme.onTertiary,
                            fontSize = DimensionResources.textSizeResource(id = R.dimen.zf_size_13sp),
                            textAlign = TextAlign.Start,
                        )

                    }
                    // The switch's new checked value is discarded and only onToggle is called. A
                    // tap that the caller ignores leaves the switch where it was. Scaling by 1.2
                    // enlarges only the drawing, not the space the switch takes in the layout.
                    ToggleSwitch(
                        modifier = Modifier
                            .scale(scaleX = 1.2f, scaleY = 1.2f)
                            .align(Alignment.CenterVertically),
                        checked = enabled,
                        onCheckedChange = { onToggle() }
                    )
                }
            }
            // The padding, then clickable, then padding order makes the tap target and its ripple
            // cover the inner padding but not the outer margin. The click hands an ACTION_VIEW
            // intent to whatever app handles web links.
            StyledText(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_5dp))
                    .padding(vertical = dimensionResource(id = R.dimen.dp_3))
                    .clickable(onClick = {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://stripe.com/docs/terminal/payments/setup-reader/tap-to-pay?terminal-sdk-platform=android#supported-devices")
                            )
                        )
                    })
                    .padding(dimensionResource(id = R.dimen.dimens_7dp)),
                text = stringResource(id = R.string.zb_view_supported_devices),
                color = colorResource(R.color.zb_link_blue),
                lineHeight = DimensionResources.textSizeResource(id = R.dimen.zf_size_20sp),
                textAlign = TextAlign.Start,
            )
    }
}
