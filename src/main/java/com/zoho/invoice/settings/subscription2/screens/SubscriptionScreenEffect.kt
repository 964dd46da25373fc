/*
 * Calls the supplied plan-list fetch with the given context only when the flag is true, and
 * otherwise does nothing.
 */
package com.zoho.invoice.settings.subscription2.screens

import android.content.Context

internal fun fetchPlanListIfNeeded(
    shouldFetchPlanDetails: Boolean,
    getPlanListFromServer: (Context) -> Unit,
    context: Context
) {
    if (shouldFetchPlanDetails) {
        getPlanListFromServer(context)
    }
}
