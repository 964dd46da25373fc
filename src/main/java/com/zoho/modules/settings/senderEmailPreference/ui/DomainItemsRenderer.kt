/*
 * Renders one email row of a domain section inside a lazy list. invoke receives the list scope,
 * item index, composer and change flags, and runs Item with the scope and index under that
 * composer. Item wraps the email view in a horizontally padded column filled with the content
 * background; the row at the last position of itemKeys also gets 10dp rounded bottom corners,
 * closing the card that DomainDetailsItem opens with rounded top corners. The email at the index,
 * the menuState and menuController, and the onSelect and onAction callbacks go unchanged to
 * EmailViewForDomain, so all rows drawn by one renderer share the same menu objects.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.internal.c_2
import androidx.compose.foundation.text.contextmenu.internal.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import email.OrganizationEmail
import androidx.compose.runtime.Composer
import lambdas.AnimatedContentLambda

class DomainItemsRenderer(
    val itemKeys: ArrayList<Any?>,
    val domains: ArrayList<OrganizationEmail>?,
    val menuState: c_2,
    val menuController: d,
    val onSelect: (OrganizationEmail) -> Unit,
    val onAction: (OrganizationEmail) -> Unit
) : AnimatedContentLambda<LazyItemScope, Int, Composer, Int, Unit> {

    // The item's compiled form: the composable row below run with the composer and change flags passed in.
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Item(scope, index) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Item(scope: LazyItemScope, contentIndex: Int) {
        // Last is measured against itemKeys, not domains; with 3 keys, only index 2 gets the
        // rounded bottom.
        val isLastItem = (contentIndex) == itemKeys.lastIndex

        // only the last item rounds its bottom corners
        val backgroundModifier = if (isLastItem) {
            Modifier.background(
                colorResource(R.color.zb_sender_email_preference_content_bg),
                RoundedCornerShape(
                    bottomStart = dimensionResource(R.dimen.zb_dimen_10dp),
                    bottomEnd = dimensionResource(R.dimen.zb_dimen_10dp)
                )
            )
        } else {
            Modifier.background(colorResource(R.color.zb_sender_email_preference_content_bg))
        }

        // Padding precedes the background so the fill starts inside the 16dp inset, matching the
        // width of the header card above.
        val bgModifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
            .then(backgroundModifier)

        Column(
            modifier = bgModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // getOrNull yields null when domains is null or has no entry at this index, so
            // EmailViewForDomain receives null instead of the call throwing.
            EmailViewForDomain(
                domains?.getOrNull(contentIndex),
                menuState = menuState,
                menuController = menuController,
                onSelect = onSelect,
                onAction = onAction
            )
            // The gap is inside the filled column, so it shares the row's background.
            com.zoho.invoice.compose.components.VerticalSpacer(R.dimen.zb_dimen_24dp, 0)
        }
    }
}
