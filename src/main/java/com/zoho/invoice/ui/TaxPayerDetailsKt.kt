/*
 * Builds the Compose content that shows a taxpayer's registration details from a GSTINDetails
 * object and lets the user confirm an update. TaxpayerDetailsSheetContent is the entry point. It
 * places a SummaryCard above a list of DetailItem label and value pairs inside a scrolling column;
 * the card stacks two IconRow entries and a status row. When showBanner is true, a checkbox banner
 * and an update button follow the scrolling part. One remembered checkbox flag both enables the
 * button and is passed to onUpdate. Null fields show as empty text rather than hiding their rows,
 * except the cancellation date.
 */
@file:JvmName("TaxPayerDetailsKt")

package com.zoho.invoice.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CommonHeightSpacer
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.CommonWidthSpacer
import com.zoho.finance.core.ui.components.DefaultText
import com.zoho.finance.core.ui.components.fontDimensionResource
import com.zoho.invoice.compose.components.CustomCheckBox
import com.zoho.invoice.compose.components.IconButton
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.customButton
import com.zoho.invoice.model.settings.misc.GSTINDetails
import com.zoho.invoice.util.StringUtils

/**
 * Shows a grey, medium-size label above its value with a 5dp gap. The 20dp bottom padding spaces
 * consecutive items, so callers can stack them without adding spacers.
 */
@Composable
fun DetailItem(
    label: String,
    value: String
) {
    Column(
        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.zb_dimen_20dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppText(
            text = label,
            color = colorResource(R.color.zf_grey_color),
            fontSize = fontDimensionResource(id = R.dimen.text_size_medium),
        )
        CommonHeightSpacer(R.dimen.zb_dimen_5dp)
        DefaultText(text = value)
    }
}

/**
 * Shows a 60dp icon followed by a label and value stacked like DetailItem, but the label is given
 * as a string resource id and resolved here.
 */
@Composable
@NonRestartableComposable
fun IconRow(
    @StringRes labelRes: Int,
    value: String,
    @DrawableRes iconRes: Int
) {
    val c = currentComposer
    c.startRestartGroup(0x7a9e01)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(
            modifier = Modifier.size(dimensionResource(R.dimen.zf_size_60dp)),
            icon = iconRes,
            onClick = { }
        )
        CommonWidthSpacer(R.dimen.zf_size_8dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppText(
                text = stringResource(labelRes),
                color = colorResource(R.color.zf_grey_color),
                fontSize = fontDimensionResource(id = R.dimen.text_size_medium),
            )
            CommonHeightSpacer(R.dimen.zb_dimen_5dp)
            DefaultText(text = value)
        }
    }
    c.endRestartGroup()?.updateScope { composer, _ -> ComposeRecomposeLambda(labelRes, value, iconRes, 0).invoke(composer, 0) }
}

/**
 * Draws a white outlined card with 12dp rounded corners and a 1dp border. Inside it stacks the
 * trade name row, the GST number row and a status row, separated by 12dp spacers. A null
 * tradeName, gstNo or status is shown as an empty string.
 */
@Composable
fun SummaryCard(
    details: GSTINDetails
) {
    OutlinedCard(
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_12dp)),
        colors = CardDefaults.outlinedCardColors(
            containerColor = colorResource(id = R.color.zb_white)
        ),
        border = BorderStroke(
            width = dimensionResource(R.dimen.zb_dimen_1dp),
            color = colorResource(id = R.color.zb_card_border_color)
        )
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_12dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IconRow(
                labelRes = R.string.zb_taxpayer_name,
                value = details.tradeName ?: "",
                iconRes = R.drawable.taxsummary_name
            )
            CommonHeightSpacer(R.dimen.zf_size_12dp)
            IconRow(
                labelRes = R.string.zb_gstin_label,
                value = details.gstNo ?: "",
                iconRes = R.drawable.taxsummary_gst
            )
            CommonHeightSpacer(R.dimen.zf_size_12dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The status icon is 48dp wide and 24dp high, not the 60dp square that IconRow
                // uses, so this row is built inline instead of through IconRow.
                IconButton(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.zf_size_24dp))
                        .width(dimensionResource(R.dimen.zf_size_48dp)),
                    icon = R.drawable.tax_summary_status,
                    onClick = { }
                )
                CommonWidthSpacer(R.dimen.zb_dimen_4dp)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppText(
                        text = stringResource(R.string.zf_status_text),
                        color = colorResource(R.color.zf_grey_color),
                        fontSize = fontDimensionResource(id = R.dimen.text_size_medium),
                    )
                    CommonSpacer(R.dimen.zb_dimen_2dp)
                    // The colour depends on an exact, case-sensitive match. "Active" gets the
                    // paid-status colour, while any other value gets grey, including "active",
                    // "Cancelled" and null. A null status also shows as blank text.
                    AppText(
                        text = details.status ?: "",
                        color = when (details.status) {
                            "Active" -> colorResource(R.color.zf_invoice_status_paid)
                            else -> colorResource(R.color.zf_grey_color)
                        },
                        fontSize = fontDimensionResource(id = R.dimen.text_size_medium),
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * The details prop fills the rows, and showBanner decides whether the confirmation banner and
 * button appear. onUpdate is called from the button with the checkbox state at the moment of the
 * click.
 */
@Composable
fun TaxpayerDetailsSheetContent(
    details: GSTINDetails,
    showBanner: Boolean,
    onUpdate: (isChecked: Boolean) -> Unit
) {
    // Starts unchecked on every fresh composition of this content and survives recompositions. It
    // is declared outside the showBanner branch, so it keeps its value if the banner is hidden and
    // shown again.
    var isChecked by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The non-filling weight lets this scrolling column take only the height its content
        // needs. When the parent limits the height, it shrinks and scrolls instead of pushing the
        // banner and button out of view.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_16dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SummaryCard(details)
            CommonHeightSpacer(R.dimen.zb_dimen_24dp)
            // Each value falls back to an empty string, so a missing field still shows its label
            // with a blank value.
            DetailItem(
                label = stringResource(R.string.zb_taxpayer_type),
                value = details.taxpayerType ?: ""
            )
            DetailItem(
                label = stringResource(R.string.zb_centre_jurisdiction),
                value = details.centreJurisdiction ?: ""
            )
            DetailItem(
                label = stringResource(R.string.zb_state_jurisdiction),
                value = details.stateJurisdiction ?: ""
            )
            DetailItem(
                label = stringResource(R.string.zb_constitution_of_business),
                value = details.constitutionOfBusiness ?: ""
            )
            // The trade name also appears in the summary card, so it is shown twice on this
            // screen.
            DetailItem(
                label = stringResource(R.string.zb_business_trade_name),
                value = details.tradeName ?: ""
            )
            // Only the exact string "Yes" counts as applicable. "yes", "No", null or any other
            // value all show the not-applicable text.
            DetailItem(
                label = stringResource(R.string.zb_einvoicing_applicability),
                value = if (details.eInvoiceStatus == "Yes")
                    stringResource(R.string.zb_applicable)
                else
                    stringResource(R.string.zb_not_applicable_text)
            )
            // This is the only optional row: it is added just when StringUtils.isValid accepts
            // canceledDate. Otherwise no label or spacing is shown for it.
            if (StringUtils.isValid(details.canceledDate)) {
                DetailItem(
                    label = stringResource(R.string.zb_date_of_cancellation),
                    value = details.canceledDate ?: ""
                )
            }
        }
        // The banner and button stay below the scrolling details
        if (showBanner) {
            // Full-width banner on its own background colour, holding the confirmation checkbox
            // and its explanatory message.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.mtd_tax_banner_days_background))
                    .padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                        vertical = dimensionResource(R.dimen.zf_core_8dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Ticking the box writes into isChecked. That recomposes the content, so the
                // update button's enabled flag follows it.
                CustomCheckBox(
                    modifier = Modifier,
                    checked = isChecked,
                    onCheckChanged = { isChecked = it }
                )
                // The message reads as the update label, a space, the trade name in titleMedium
                // style resized to text_medium1, then a space and the update message. With a null
                // trade name, the two spaces end up next to each other.
                StyledText(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.zb_update_label))
                        append(" ")
                        withStyle(
                            style = MaterialTheme.typography.titleMedium
                                .toSpanStyle()
                                .copy(
                                    fontSize = fontDimensionResource(id = R.dimen.text_medium1),
                                )
                        ) {
                            append(details.tradeName ?: "")
                        }
                        append(" "+stringResource(R.string.update_gstin_details_message))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = fontDimensionResource(id = R.dimen.text_medium1)
                )
            }
            // isButtonEnabled follows isChecked, so the button starts disabled and becomes enabled
            // only after the user ticks the checkbox.
            customButton(
                text = stringResource(R.string.zb_update_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = dimensionResource(R.dimen.zb_dimen_12dp),
                        horizontal = dimensionResource(R.dimen.zb_dimen_16dp)
                    ),
                isButtonEnabled = isChecked,
                shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_200dp)), // full pill
                onClick = remember(onUpdate) {
                    {
                        // The lambda is remembered per onUpdate instance, so a new callback gets a
                        // new lambda. Because isChecked is a delegated state variable, it is read
                        // when the click happens, not when the lambda was created, so the cached
                        // lambda still passes the current checkbox value.
                        onUpdate(isChecked)
                    }
                }
            )
        }
    }
}
