package common.data.repo

import android.content.Context
import android.content.SharedPreferences
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.model.common.WBPermission
import database.DatabaseAccessor
import javax.inject.Inject

class WbPermissionChecker @Inject constructor(
    val prefs: SharedPreferences,
    val database: DatabaseAccessor,
) {
    /** The application context, for requests that name the app (its version). */
    val appContext: Context
        get() = InvoiceUtil.getAppContext()

    /** The user's language ("en" when none is set). */
    fun getLanguageCode(): String = PreferenceUtil.getLanguageCode(prefs)

    fun isWhatsAppNotificationEnabled(): Boolean {
        val wbPermission = database.getObjectFromDB(
            "whatsapp_permission",
            module = "invoices"
        ) as? WBPermission
        // Missing row, or a stored object of another type, yields false rather than throwing.
        return wbPermission?.isNotificationEnabled() == true
    }
}
