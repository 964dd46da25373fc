/*
 * Starts ExceptionListActivity with an optional extras bundle through ModuleNavigator, then closes
 * the navigation drawer.
 */
package app.navigation

import analytics.ModuleNavigator
import android.content.Intent
import android.os.Bundle
import com.zoho.invoice.modules.common.list.exception.ExceptionListActivity
import com.zoho.invoice.util.InvoiceUtil

/**
 * Opens ExceptionListActivity for exception/filter list flows.
 *
 */
object ExceptionListNavigator {

    fun openExceptionList(exceptionListBundle: Bundle?, context: Any) {
        val ctx = InvoiceUtil.getContextOf(context)
        // When getContextOf returns null, no activity is launched.
        if (ctx != null) {
            val intent = Intent(ctx, ExceptionListActivity::class.java)
            // A null bundle leaves the intent without extras.
            exceptionListBundle?.let { intent.putExtras(it) }
            ModuleNavigator.launchIntent(context, intent)
        }
        // The drawer closes whether or not anything was launched.
        ModuleNavigator.closeNavigationDrawer(context)
    }
}
