package com.zoho.invoice.handler.common

import android.content.Context
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.util.PreferenceUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Background task (run through BackgroundTasks.runInBackground) that keeps the remote config's
 * "invoice_migration_banner" JSON as given, under the same key, for the migration banner to read.
 */
class UpdateInvoiceMigrationBannerPreferences(
    private val invoiceMigrationBannerConfig: String,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PreferenceUtil.getAppPreferences(context)
            .putPreferenceValue("invoice_migration_banner", invoiceMigrationBannerConfig)
    }
}
