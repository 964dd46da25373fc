/*
 * Draws one user row for a LazyColumn as a composable object that is called with the item scope
 * and an index into uniqueUsers. A row counts as selected when its email equals selectedEmail. A
 * selected row gets a rounded blue outline, a smaller horizontal padding, no end padding on the
 * email and a trailing tick. Tapping any row reports that user and then dismisses the sheet.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents.icon
import com.zoho.invoice.compose.components.initialsBadge
import com.zoho.invoice.compose.components.StyledText.text
import email.Users
import textsizes.DimensionResources

/**
 * One row of the user list; the row whose email is the selected one is outlined and ticked.
 */
class SelectUserItem(
    val uniqueUsers: List<Users>,
    val selectedEmail: String?,
    val onUserClicked: (Users) -> Unit,
    val onBottomSheetDismiss: () -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within uniqueUsers. The caller sizes its list from this same list.
        val dataItem = uniqueUsers[index]
        val isSelected = dataItem.email == selectedEmail
        // The outline is appended after the row's own padding, so the border sits inside that
        // inset. Its own inner padding then pushes the content in further.
        val modifiers = if (isSelected) {
            Modifier.border(
                width = dimensionResource(R.dimen.dp1),
                color = colorResource(R.color.zb_link_blue),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_50dp))
            ).padding(dimensionResource(R.dimen.zb_dimen_5dp))
        } else {
            Modifier
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onUserClicked(dataItem); onBottomSheetDismiss() }
                .padding(horizontal = dimensionResource(if (isSelected) R.dimen.zb_dimen_10dp else R.dimen.zf_size_13dp), vertical = dimensionResource(R.dimen.zf_size_13dp))
                .then(modifiers),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            initialsBadge(
                initials = dataItem.name ?: "",
                fontColor = dataItem.textColor,
                backgroundColor = dataItem.backGroundColor
            )
            text(
                text = dataItem.email ?: "",
                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_13dp), end = dimensionResource(if (isSelected) R.dimen.zb_dimen_0dp else R.dimen.dp_30,),).weight(1f),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zb_primary_title),
                fontSize = DimensionResources.textSize(R.dimen.zf_size_16sp),
            )
            if (isSelected) {
                icon(
                    res = R.drawable.ic_zb_list_selected_tick,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_5dp)
                    )
                )
            }
        }
    }
}
