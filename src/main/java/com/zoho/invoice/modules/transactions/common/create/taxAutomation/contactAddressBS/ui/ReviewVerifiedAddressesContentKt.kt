/*
 * Renders a review panel with rounded top corners that sets a contact's entered address against a
 * list of verified candidates and lets the user pick one to save. ReviewVerifiedAddressesContent
 * stacks a toolbar, the original address, a scrolling list and a pinned action bar, with dividers
 * between them. The only shared state is a single remembered selection index. The list builder
 * receives the index's state object, and the action bar reads the index to decide whether it is
 * enabled and which candidate to pass to onSaveAddress. ActionButtonsBar and
 * VerifiedAddressesSectionHeader open and close their own restart groups on the current composer.
 */
@file:JvmName("ReviewVerifiedAddressesContentKt")

package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.animation.core.h0_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.ButtonText
import com.zoho.invoice.compose.components.IconButton
import spinner.animation.LoadingIndicator
import com.zoho.invoice.compose.components.ParagraphText
import com.zoho.invoice.compose.components.ResourceIcon
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import com.zoho.invoice.util.AddressFormatter
import textsizes.DimensionResources.textSize

/**
 * Holds the selection for the whole screen. The index is -1 until the user picks a card, so the
 * save button starts disabled. Saving hands the chosen ValidatedAddress to onSaveAddress, and when
 * that callback is null a tap does nothing. Closing goes straight to onCloseReview without
 * touching the selection.
 */
@Composable
fun ReviewVerifiedAddressesContent(
    originalAddress: Address?,
    verifiedAddresses: List<ValidatedAddress>?,
    isSaveLoading: Boolean,
    onSaveAddress: ((ValidatedAddress) -> Unit)?,
    onCloseReview: () -> Unit,
) {
    // -1 is the "nothing selected" sentinel. The state object itself, not its value, is passed to
    // the list so the cards can write the new index. Plain remember keeps it across recompositions
    // but not across a configuration change.
    val selectedIndexState = remember { mutableIntStateOf(-1) }
    // Reading through the delegate subscribes this composable to the index. A tap on a card then
    // recomposes the action bar with the new enabled state.
    val selectedIndex by selectedIndexState

    // Fills the available space. The rounded background clips only the top two corners, so the
    // panel's bottom edge stays square against the action bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(R.color.zb_org_creation_info_bg),
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.zb_dimen_15dp),
                    topEnd = dimensionResource(R.dimen.zb_dimen_15dp)
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Toolbar
        ReviewAddressToolbar(onCloseReview)

        HorizontalDivider(
            thickness = dimensionResource(R.dimen.zb_size_1dp),
            color = colorResource(R.color.zb_divider_color)
        )

        // 2. Original Address Section (non-scrollable)
        OriginalAddressSection(address = originalAddress, backgroundColor = Color(0xFFFAFAFF))

        HorizontalDivider(
            thickness = dimensionResource(R.dimen.zb_size_1dp),
            color = colorResource(R.color.zb_divider_color)
        )

        // 3. Verified Addresses List (only this scrolls, takes remaining space)
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            // The section header, a card per verified address and the navigation bar's space
            // (animation.core.h0_2 kind 8).
            h0_2(8, verifiedAddresses, selectedIndexState).invoke(this)
        }

        HorizontalDivider(
            thickness = dimensionResource(R.dimen.zb_size_1dp),
            color = colorResource(R.color.zb_divider_color)
        )

        // 4. Action Button Bar (pinned at bottom, outside the scroll)
        val isEnabled = selectedIndex >= 0 && !isSaveLoading
        // Enabled only when something is selected and no save is in flight. For example, index 2
        // with isSaveLoading false is enabled, and the same index while loading is disabled, which
        // blocks a second save until the first finishes.
        ActionButtonsBar(
            isEnabled = isEnabled,
            isLoading = isSaveLoading,
            onAction = {
                if (selectedIndex >= 0 && !verifiedAddresses.isNullOrEmpty()) {
                    // Saves the candidate at the current index. The guard above only rules out the
                    // -1 sentinel and a null or empty list.
                    onSaveAddress?.invoke(verifiedAddresses[selectedIndex])
                }
            },
        )
    }
}

/**
 * A Box rather than a Row lets the title be centred on the full toolbar width, independent of the
 * close button's width at the start edge.
 */
@Composable
fun ReviewAddressToolbar(
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                vertical = dimensionResource(R.dimen.zb_dimen_16dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Close button — left-aligned, vertically centered
        IconButton(
            onClick = { onClose() },
            icon = R.drawable.ic_zb_close_circle,
            modifier = Modifier
                .size(dimensionResource(R.dimen.dimen_45dp))
                .align(Alignment.CenterStart),
        )

        // Centered title
        StyledText(
            text = stringResource(id = R.string.zb_review_verified_addresses),
            color = Color.Black,
            fontSize = textSize(id = R.dimen.zf_size_17sp),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Shows the address as the user entered it. The attention line is optional, and the formatted body
 * is always drawn, even when address is null.
 */
@Composable
fun OriginalAddressSection(
    address: Address?,
    backgroundColor: Color,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            text = stringResource(R.string.zb_original_address),
            color = Color.Black,
            fontSize = textSize(id = R.dimen.zf_size_16sp)
        )

        VerticalSpacer(R.dimen.zf_size_8dp)

        // Both a null address and a null or blank attention skip the attention line and its 5dp
        // spacer together, so no empty gap appears above the body.
        if (address != null && !address.attention.isNullOrBlank()) {
            StyledText(
                text = address.attention ?: "",
                color = colorResource(R.color.zf_dark_gray),
                fontSize = textSize(id = R.dimen.zf_size_15sp)
            )
            VerticalSpacer(R.dimen.zb_dimen_5dp)
        }

        // Converting the formatter's result with toString keeps only its characters, so any spans
        // it carries are not rendered. ParagraphText applies its own colour and size instead.
        ParagraphText(
            text = AddressFormatter.toSpannedLabeled(
                context = LocalContext.current,
                addressMisc = address,
            ).toString(),
            color = colorResource(R.color.list_item_color),
            fontSize = textSize(id = R.dimen.zf_size_15sp),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Draws the pinned save button. Insets padding keeps it above the navigation bar, and the label
 * swaps for a white spinner while saving.
 */
@Composable
@NonRestartableComposable
fun ActionButtonsBar(
    isEnabled: Boolean,
    isLoading: Boolean,
    onAction: () -> Unit,
) {
    val composer = currentComposer
    // Opens a restart group under a fixed key. It must stay paired with the endRestartGroup call
    // at the end of this function, or the composer's group stack becomes unbalanced.
    composer.startRestartGroup(1572390224)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.zb_org_creation_info_bg))
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .padding(
                horizontal = dimensionResource(R.dimen.zb_dimen_16dp),
                vertical = dimensionResource(R.dimen.zb_dimen_16dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Primary button
        val buttonBgColor = if (isEnabled) colorResource(R.color.zb_color_blue) else colorResource(R.color.zb_color_blue).copy(alpha = 0.4f)
        // Modifier order matters here. The background is drawn with the rounded shape, clip then
        // bounds the click ripple to that shape, and clickable with enabled false ignores taps. A
        // disabled button shows the same blue at 40% alpha.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_48))
                .background(
                    color = buttonBgColor,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp)))
                .clickable(enabled = isEnabled, onClick = onAction),
            contentAlignment = Alignment.Center
        ) {
            // While loading, the indicator replaces the label instead of sitting beside it, so the
            // button keeps its 48dp height and its text does not shift.
            if (isLoading) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White
                )
            } else {
                ButtonText(
                    text = stringResource(id = R.string.zb_use_selected_address),
                    color = Color.White,
                    fontSize = textSize(id = R.dimen.zf_size_15sp),
                    maxLines = 1
                )
            }
        }
    }
    // endRestartGroup returns null when nothing read inside the group can trigger a restart.
    // Otherwise the lambda registered with updateScope is what the composer runs to recompose this
    // scope, and it passes onAction, isEnabled and isLoading to FlaggedContentLambda.
    composer.endRestartGroup()?.updateScope { c, _ -> FlaggedContentLambda(0, onAction, isEnabled, isLoading).invoke(c, 0) }
}

/**
 * Heading for the candidate list, a title with a green tick followed by a description. It has no
 * parameters, so its content depends only on resources.
 */
@Composable
@NonRestartableComposable
fun VerifiedAddressesSectionHeader() {
    val composer = currentComposer
    // Same restart-group pairing as in ActionButtonsBar, under its own fixed key. It is closed at
    // the end of this function.
    composer.startRestartGroup(-447302871)
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zb_dimen_16dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            StyledText(
                text = stringResource(R.string.zb_verified_addresses),
                color = Color.Black,
                fontSize = textSize(id = R.dimen.zf_size_16sp)
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zf_size_5dp)))
            ResourceIcon(
                id = R.drawable.tick_round_dark_green,
                modifier = Modifier.size(dimensionResource(R.dimen.zf_size_18dp))
            )
        }
        VerticalSpacer(R.dimen.zf_size_5dp)

        ParagraphText(
            text = stringResource(R.string.zb_verified_addresses_description),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.zb_tertiary_text),
            fontSize = textSize(id = R.dimen.zf_size_14sp),
            textAlign = TextAlign.Start
        )
    }
    // When a restart scope exists, its recomposition lambda invokes SingleIntContentLambda(0) with
    // the given composer.
    composer.endRestartGroup()?.updateScope { c, _ -> SingleIntContentLambda(0).invoke(c, 0) }
}

/**
 * One selectable candidate. Selection is shown only through the border, which is blue and 2dp when
 * selected and divider-coloured and 1dp otherwise. The card keeps no state of its own, and onClick
 * is expected to update the caller's index.
 */
@Composable
fun ValidatedAddressCard(
    modifier: Modifier,
    address: ValidatedAddress,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val borderColor = if (isSelected) {
        colorResource(R.color.zb_color_blue)
    } else {
        colorResource(R.color.zb_divider_color)
    }

    val borderThickness = if (isSelected) {
        dimensionResource(R.dimen.dimen_2dp)
    } else {
        dimensionResource(R.dimen.zb_size_1dp)
    }

    val cardShape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_8dp))

    // The border is drawn before clip so that it is not cut off. Clickable comes after clip so the
    // bounded ripple follows the rounded shape. The white background and padding come last, so
    // they sit inside the clipped area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(borderThickness, borderColor, cardShape)
            .clip(cardShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .background(Color.White)
            .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Builds the card text from non-blank parts only, so missing fields leave no empty lines.
        val addressLines = mutableListOf<String>()
        if (address.streetAddress1.isNotBlank()) {
            addressLines.add(address.streetAddress1)
        }
        if (address.streetAddress2.isNotBlank()) {
            addressLines.add(address.streetAddress2)
        }
        // Inside buildString, isNotBlank checks the text built so far, so a separator is added
        // only after an earlier part. For example, "Austin", "TX" and "78701" give "Austin, TX
        // 78701", a blank city gives "TX 78701", and only a zip gives "78701".
        val locationLine = buildString {
            if (address.city.isNotBlank()) append(address.city)
            if (address.state.isNotBlank()) {
                if (isNotBlank()) append(", ")
                append(address.state)
            }
            if (address.zip.isNotBlank()) {
                if (isNotBlank()) append(" ")
                append(address.zip)
            }
        }
        if (locationLine.isNotBlank()) {
            addressLines.add(locationLine)
        }
        if (address.country.isNotBlank()) {
            addressLines.add(address.country)
        }
        // Joins the lines with newlines. If every field is blank, the card shows empty text but
        // keeps its padding and border.
        ParagraphText(
            text = addressLines.joinToString("\n"),
            color = colorResource(R.color.list_item_color),
            fontSize = textSize(id = R.dimen.zf_size_15sp),
            textAlign = TextAlign.Start
        )
    }
}
