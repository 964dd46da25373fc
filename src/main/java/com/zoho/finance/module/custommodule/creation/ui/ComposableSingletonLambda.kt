/*
 * Holds fixed composable lambdas for UI slots: a loading-spinner list item, a dropdown menu entry,
 * empty top-bar actions and a cancel label. Because each one is a val on a singleton object, it is
 * created once and the same instance is handed to every caller. None of them reads or keeps state,
 * so they can be used in any order.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomText
import com.zoho.invoice.settings.subscription2.screens.NewSubscribeScreenComposables

internal object ComposableSingletonLambda {
    // Centered loading spinner shown as a list item
    @JvmField
    internal val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.zf_core_10dp)),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the spinner is indeterminate. It is 24dp wide and
            // tinted with the primary text color, inside a full-width box padded by 10dp above and
            // below.
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_24dp)),
                color = colorResource(R.color.zf_core_primary_text)
            )
        }
    }

    /**
     * The text and leading icon come from NewSubscribeScreenComposables, and the click handler is
     * empty, so selecting this entry runs no action of its own.
     */
    internal val subscribeMenuItems: @Composable ColumnScope.() -> Unit = {
        DropdownMenuItem(
            text = NewSubscribeScreenComposables.menuItemText,
            onClick = {},
            leadingIcon = NewSubscribeScreenComposables.menuItemLeadingIcon
        )
    }

    // Top app bar actions with no content
    @JvmField
    internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {
    }

    /**
     * The RowScope receiver lets this lambda fill a button's content slot, showing the cancel
     * string in the card ambient shadow color.
     */
    internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
        CustomText(
            text = stringResource(R.string.zb_cancel),
            color = colorResource(R.color.zb_card_ambient_shadow)
        )
    }
}
