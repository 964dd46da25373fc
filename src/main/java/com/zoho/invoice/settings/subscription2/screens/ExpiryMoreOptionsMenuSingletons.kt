package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

/**
 * The fixed texts and icons of the expired subscription's more-options menu (ExpiryMoreOptionsMenuContent):
 * renew the current plan, contact us, and, for monthly billing, switch to yearly.
 */
object ExpiryMoreOptionsMenuSingletons {

    val firstOptionText: @Composable () -> Unit = { Text(stringResource(R.string.zb_renew_plan)) }

    val firstOptionIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_zr_refresh_icon), contentDescription = null)
    }

    val secondOptionText: @Composable () -> Unit = { Text(stringResource(R.string.zohoinvoice_android_contact_us)) }

    val secondOptionIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_contact_support), contentDescription = null)
    }

    val monthlyOptionText: @Composable () -> Unit = { Text(stringResource(R.string.zb_switch_to_yearly)) }

    val monthlyOptionIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.zb_calendar_icon), contentDescription = null)
    }
}
