/*
 * Shows a confirmation bottom sheet for printing or downloading an e-way bill PDF; the action
 * string decides which title, note and button text appear. The user picks a simple or detailed PDF
 * and can toggle whether the associated invoice PDF is included. Both choices live in saveable
 * state inside the content composable. Pressing the button turns them into one option string
 * through getPrintOptionsWithAssociationFlag, hands it to the optional callback, then dismisses
 * the sheet.
 */
package ewaybill.actions

import androidx.appcompat.widget.r0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.m2_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomButton
import com.zoho.invoice.compose.components.LabeledCheckbox
import com.zoho.invoice.compose.components.RegularText
import com.zoho.invoice.compose.components.ResourceIcon
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.ToggleSwitch
import com.zoho.invoice.compose.components.VerticalSpacer

/**
 * Entry point that passes all four arguments unchanged to the content composable, so the two
 * behave the same; onCallApi may be null, in which case the button only dismisses.
 */
@Composable
fun EWayBillActionsConfirmationBottomSheet(
    actionType: String,
    invoiceNumber: String?,
    onDismiss: () -> Unit,
    onCallApi: ((String) -> Unit)?
) {
    EWayBillPrintAndDownloadConfirmationBottomSheetContent(actionType, invoiceNumber, onDismiss, onCallApi)
}


/**
 * Builds the whole sheet. An actionType equal to "print_e_way_bill" selects the print strings for
 * the title, note and button; any other value, including an empty one, selects the download
 * strings.
 */
@Composable
fun EWayBillPrintAndDownloadConfirmationBottomSheetContent(
    actionType: String,
    invoiceNumber: String?,
    onDismiss: () -> Unit,
    onCallApi: ((String) -> Unit)?
) {
    // The header Box stacks a centred full-width title and a close icon aligned to the start, so
    // the icon overlays the title's left edge instead of pushing it aside. Because clickable comes
    // before padding on the icon, the padded area is tappable and calls onDismiss.
    Column(
        modifier = r0_2.b(Modifier.fillMaxWidth(), R.dimen.zb_dimen_10dp, currentComposer, 0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header: title and close icon for the bottom sheet
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.zb_common_spinner_header_bg))
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(R.dimen.dimen_20dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Title text
            StyledText(
                text = stringResource(
                    if (actionType == "print_e_way_bill") R.string.zb_eway_bill_print_pdf_pref else R.string.zb_eway_bill_download_pdf_pref
                ),
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                color = colorResource(R.color.zb_primary_title),
                textAlign = TextAlign.Center
            )

            // Close icon
            ResourceIcon(
                R.drawable.ic_zb_red_close_icon,
                modifier = m2_2.c(R.dimen.zb_dimen_5dp, currentComposer, 0, Modifier)
                    .clickable(onClick = onDismiss)
                    .padding(dimensionResource(R.dimen.zb_dimen_5dp))
                    .align(Alignment.CenterStart)
            )
        }

        // Modal Content Column
        Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.zb_white))
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(dimensionResource(R.dimen.zb_dimen_15dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content spacing
            VerticalSpacer()

            // Description text for the action
            StyledText(
                stringResource(
                    if (actionType == "print_e_way_bill") R.string.zb_eway_bill_download_pdf_print_note else R.string.zb_eway_bill_download_pdf_download_note
                ),
                style = MaterialTheme.typography.titleSmall
            )
            // The body below scrolls vertically. Its nested-scroll interop connection lets the
            // scroll cooperate with a View-based parent such as a sheet container. The bottom
            // navigation-bar inset keeps the button clear of the system bar.
            VerticalSpacer(R.dimen.zb_dimen_20dp)

            // For Print and download pdf options: 0 is the simple pdf, 1 the detailed one
            val selectedOption = rememberSaveable { mutableIntStateOf(0) }
            // Whether to include the invoice PDF starts off. Like the selected option, it is
            // remembered with rememberSaveable, so both choices survive recreation while the sheet
            // is shown.
            val isInvoiceAssociated = rememberSaveable { mutableStateOf(false) }
            // Both flags are recomputed on each recomposition from the one index. The index is
            // only ever set to 0 or 1, so exactly one card is shown as selected. For example,
            // tapping the detailed card sets 1, which makes isPrintDetailed true and isPrintSimple
            // false.
            val isPrintSimple = selectedOption.intValue == 0
            val isPrintDetailed = selectedOption.intValue == 1

            // Simple-PDF card. Background and border come before clickable and padding, so the
            // white fill and the outline cover the whole card, and a tap anywhere inside it,
            // padding included, sets the index to 0. While selected, the border uses the highlight
            // colour; otherwise it uses the neutral option border colour.
            Column(
                modifier = r0_2.b(Modifier.fillMaxWidth(), R.dimen.zb_dimen_10dp, currentComposer, 0)
                    .background(colorResource(R.color.zb_white))
                    .border(
                        width = dimensionResource(R.dimen.dp1),
                        color = if (isPrintSimple) colorResource(R.color.zb_ic_org_creation_info)
                        else colorResource(R.color.zb_eway_bill_option_border_color),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                    )
                    .clickable(
                        onClick = { selectedOption.intValue = 0 }
                    ).padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                        vertical = dimensionResource(R.dimen.zf_size_12dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween pushes the label to the start and the checkbox to the end of the
                // card.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Print option : simple/detailed pdf document
                    RegularText(stringResource(R.string.zb_eway_bill_download_pdf_simple))
                    // The checkbox only mirrors the selection; the card's click handler is what
                    // changes it.
                    LabeledCheckbox(checked = isPrintSimple)
                }
            }
            // The same 20dp gap separates the note, the two cards and the toggle row.
            VerticalSpacer(R.dimen.zb_dimen_20dp)

            // Detailed option
            Column(
                modifier = r0_2.b(Modifier.fillMaxWidth(), R.dimen.zb_dimen_10dp, currentComposer, 0)
                    .background(colorResource(R.color.zb_white))
                    .border(
                        width = dimensionResource(R.dimen.dp1),
                        color = if (isPrintDetailed) colorResource(R.color.zb_ic_org_creation_info)
                        else colorResource(R.color.zb_eway_bill_option_border_color),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp))
                    )
                    .clickable(
                        onClick = { selectedOption.intValue = 1 }
                    ).padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                        vertical = dimensionResource(R.dimen.zf_size_12dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Same layout as the simple card, with the detailed label.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Print option : simple/detailed pdf document
                    RegularText(stringResource(R.string.zb_eway_bill_download_pdf_detailed))
                    // Checked only while the index is 1.
                    LabeledCheckbox(checked = isPrintDetailed)
                }
            }
            // Everything below sets the association toggle, independent of which PDF type is
            // chosen.
            VerticalSpacer(R.dimen.zb_dimen_20dp)

            // For associate invoice Pdf
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = dimensionResource(R.dimen.zf_size_15dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Option for associating the Invoice Pdf
                RegularText(
                    stringResource(
                        R.string.zb_eway_bill_download_pdf_associate_invoice,
                        invoiceNumber ?: ""
                    )
                )
                // The change handler ignores the value it receives and flips the stored flag, so
                // each toggle event inverts the current state. The label above inserts
                // invoiceNumber, or an empty string when it is null.
                ToggleSwitch(
                    modifier = Modifier
                        .size(
                            dimensionResource(R.dimen.zb_dimen_32dp),
                            dimensionResource(R.dimen.zb_dimen_20dp)
                        ),
                    checked = isInvoiceAssociated.value,
                    onCheckedChange = { isInvoiceAssociated.value = !isInvoiceAssociated.value })
            }

            // A larger gap sets the action button apart from the options.
            VerticalSpacer(R.dimen.zf_size_30dp)

            // Button to perform the Print or download action
            CustomButton(
                text =
                    stringResource(
                        if (actionType == "print_e_way_bill") R.string.zohoinvoice_android_invoice_menu_printpdf else R.string.zb_common_download
                    ),
                modifier = Modifier.fillMaxWidth(),
                containerColor = colorResource(R.color.zb_req_pay_color),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                    vertical = dimensionResource(R.dimen.zf_size_12dp)
                ),
                enabled = selectedOption.intValue != -1,
                onClick = {
                    val printWithOrWithoutAssociation = getPrintOptionsWithAssociationFlag(
                        selectedOption.intValue,
                        isInvoiceAssociated.value
                    )
                    when (actionType) {
                        "print_e_way_bill" -> {
                            // Sends the combined option string built from the current index and
                            // toggle. The safe call skips the call when no callback was given.
                            onCallApi?.invoke(printWithOrWithoutAssociation)
                        }
                        // The when subject is actionType, so this branch compares it with itself
                        // and matches every value other than "print_e_way_bill". As a result, each
                        // action type makes the same single callback call, and onDismiss runs
                        // afterwards in every case.
                        actionType -> {
                            onCallApi?.invoke(printWithOrWithoutAssociation)
                        }
                    }
                    onDismiss.invoke()
                }
            )
        }
    }
}
