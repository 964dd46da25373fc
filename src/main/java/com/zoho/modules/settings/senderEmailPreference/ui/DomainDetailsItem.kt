/*
 * Draws the top part of a domain section card in a lazy list: a 16dp gap, then a padded column
 * clipped to rounded top corners and filled with the content background, holding the domain header
 * and a 24dp gap. The class is itself a composable taking LazyItemScope, so an instance can serve
 * as a list item body; the scope argument is not read. Its top-only rounding mirrors the
 * bottom-only rounding of DomainItemsRenderer's last row, with the same colour and 10dp radius.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.y0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import coil.b_2
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType

class DomainDetailsItem(
    val domainType: SenderEmailPreferenceDomainType,
    val domainName: String?,
    val selectionState: y0_2
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Placed outside the column, so this gap is not clipped or filled with the card
        // background.
        VerticalSpacer(R.dimen.zb_dimen_16dp, 0)
        // Modifier order matters: padding comes first so clip and background apply only inside the
        // 16dp inset, and clip precedes background so the fill is cut to the rounded top corners.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen.zb_dimen_10dp),
                        topEnd = dimensionResource(id = R.dimen.zb_dimen_10dp)
                    )
                )
                .background(colorResource(R.color.zb_sender_email_preference_content_bg)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null domain name is shown as empty text.
            val displayText = domainName ?: ""
            // Keyed on both inputs, the callback is rebuilt only when selectionState or domainName
            // changes, so recomposition with equal inputs gives DomainHeaderTitle the same
            // instance.
            val onSelect = remember(selectionState, domainName) {
                b_2(2, selectionState, domainName)
            }
            DomainHeaderTitle(
                domainType = domainType,
                domainDisplayName = displayText,
                function = onSelect
            )
            // This gap sits inside the column, so it is filled with the card background.
            com.zoho.invoice.compose.components.VerticalSpacer(R.dimen.zb_dimen_24dp, 0)
        }
    }
}
