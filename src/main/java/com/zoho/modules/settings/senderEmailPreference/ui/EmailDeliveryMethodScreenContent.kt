/*
 * Shows the email delivery method settings: a box filling the padded screen, a centered loading
 * indicator while processing, and a rounded card holding two selectable options with a divider
 * between them. The one loading flag drives three things: the indicator, the card dimmed to half
 * opacity, and both options disabled, so no selection reaches the view model during processing.
 * The delivery type picks the selected option, with 0 or 1 for the first and 2 for the second. A
 * tap on the first option goes to onChangeButtonClick and a tap on the second goes to
 * onSendersSelected.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import spinner.animation.LoadingIndicator
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel

@Composable
internal fun EmailDeliveryMethodScreenContent(
    isProcessing: State<Boolean>,
    emailAddress: String?,
    deliveryMethodType: Int,
    viewModel: EmailDeliveryMethodViewModel,
    innerPadding: PaddingValues
) {
    // Wrapping the read in derivedStateOf makes every isLoading.value read below follow
    // isProcessing, so the indicator, alpha and enabled flags recompose together when processing
    // changes.
    val isLoading = remember { derivedStateOf { isProcessing.value } }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // The indicator is added only while loading and is centered in the whole box, not inside
        // the card.
        if (isLoading.value) {
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
        // The modifier order matters: the first padding is the outer margin, the background paints
        // the rounded card inside it, and the second padding insets the content from the card's
        // edge.
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.zb_dimen_16dp))
                .background(
                    color = colorResource(R.color.zb_sender_email_preference_content_bg),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                )
                .padding(dimensionResource(R.dimen.zb_dimen_16dp))
                .alpha(if (isLoading.value) 0.5f else 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(R.dimen.zb_dimen_10dp, 0)
            val itemTitle = stringResource(R.string.zb_zoho_books_email_address)
            // A null address is swapped for an empty string before it fills the description's
            // format placeholder.
            val itemDesc =
                stringResource(R.string.zb_zoho_books_email_address_desc)
                    .format(emailAddress ?: "")
            DeliveryMethodSettingsItem(
                title = itemTitle,
                desc = itemDesc,
                isEnabled = !isLoading.value,
                isSelected = deliveryMethodType == 1 || deliveryMethodType == 0,
                onItemSelected = viewModel::onChangeButtonClick
            )
            HorizontalDivider(
                Modifier.padding(dimensionResource(R.dimen.dimen_20dp)),
                color = colorResource(R.color.zb_divider_line)
            )
            val itemTitle2 = stringResource(R.string.zb_senders_email_address)
            // The second description's placeholder is filled with the app name, not with a user
            // address.
            val itemDesc2 =
                stringResource(R.string.zb_senders_email_address_desc)
                    .format(stringResource(R.string.app_name))
            DeliveryMethodSettingsItem(
                title = itemTitle2,
                desc = itemDesc2,
                isEnabled = !isLoading.value,
                isSelected = deliveryMethodType == 2,
                onItemSelected = viewModel::onSendersSelected
            )
            VerticalSpacer(R.dimen.zb_dimen_10dp, 0)
        }
    }
}
