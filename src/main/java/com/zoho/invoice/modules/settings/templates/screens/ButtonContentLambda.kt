/*
 * Supplies the content of a button row, chosen by an integer kind: either a settings icon followed
 * by spaced, letter-spaced customize text, or a plain white OK label.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.LabelText
import com.zoho.invoice.compose.components.StyledText
import textsizes.textSizeResource

class ButtonContentLambda(private val kind: kotlin.Int) : @Composable (RowScope) -> Unit
{
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Only kind 0 gets the icon layout; any other value, for example 1 or -3, falls through to
        // the OK label, so a new kind needs its own branch here.
        when (kind) {
            0 -> {
                Image(painter = painterResource(R.drawable.zi_template_settings_icon), contentDescription = null)
                // The spacer keeps the customize text from touching the icon.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zb_dimen_5dp)))
                StyledText(text = stringResource(R.string.zi_title_customize), color = colorResource(R.color.zb_req_pay_color), fontSize = textSizeResource(R.dimen.zf_size_14sp), letterSpacing = 0.5.sp)
            }
            else -> {
                LabelText(text = stringResource(R.string.button_ok), fontSize = textSizeResource(R.dimen.zf_size_16sp), color = colorResource(R.color.zb_white), fontWeight = FontWeight.Normal)
            }
        }
    }
}
