package common.data.repo

import android.content.SharedPreferences
import com.zoho.invoice.model.common.WBPermission
import database.DatabaseAccessor
import javax.inject.Inject

class WbPermissionChecker @Inject constructor(
    val prefs: SharedPreferences,
    val database: DatabaseAccessor,
) {
    fun isWhatsAppNotificationEnabled(): Boolean {
        val wbPermission = database.getObjectFromDB(
            "whatsapp_permission",
            module = "invoices"
        ) as? WBPermission
        // Missing row, or a stored object of another type, yields false rather than throwing.
        return wbPermission?.isNotificationEnabled() == true
    }
}
