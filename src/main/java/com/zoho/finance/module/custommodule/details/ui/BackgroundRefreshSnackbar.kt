/*
 * Shows a sync-in-progress snackbar while the refresh flag is true and dismisses the current
 * snackbar when it is false.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

import com.zoho.erp.retail.R

suspend fun BackgroundRefreshSnackbar(
    snackBarHostState: SnackbarHostState,
    context: Context,
    isBackgroundRefreshing: State<Boolean>,
) {
    if (isBackgroundRefreshing.value) {
        // With Indefinite duration, this call suspends until something dismisses the snackbar.
        snackBarHostState.showSnackbar(
            message = context.getString(R.string.zb_cm_syncing_latest_data),
            duration = SnackbarDuration.Indefinite,
        )
    } else snackBarHostState.currentSnackbarData?.dismiss()
}
