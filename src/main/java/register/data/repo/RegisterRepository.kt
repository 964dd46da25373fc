/*
 * Keeps the current sales register's identity and session state in SharedPreferences and reads
 * them back through plain getters. setRegister stores the register's id, name and location, then
 * either records its session id or, if there is none, marks the session closed. saveSessionStatus
 * keeps the is_register_open flag in step with the status string. clearRegister removes the
 * template and numbering keys but leaves the register and session keys in place.
 */
package register.data.repo

import android.content.SharedPreferences
import androidx.core.content.edit
import com.zoho.erp.retail.R
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.util.InvoiceUtil
import nx.DeviceRegister
import javax.inject.Inject
import analytics.PrintTemplateHelper

class RegisterRepository @Inject constructor(
    val preferences: SharedPreferences
) {

    fun setRegister(register: DeviceRegister) {
        saveRegisterDetails(register)
        // A null session id is treated the same as an empty one, because orEmpty turns null into
        // "".
        val sessionId: String = register.sessionId.orEmpty()
        if (sessionId.isNotEmpty()) {
            putPreferenceValue(preferences, "sales_register_session_id", sessionId)
        } else {
            // Without a session id, any session id stored earlier is left as it is; only the
            // status changes, to "closed", and is_register_open becomes false.
            saveSessionStatus("closed", InvoiceUtil.getAppContext().getString(R.string.invoice_closed))
        }
    }

    fun clearRegister() {
        preferences.edit {
            remove("register_autonumber_generation_group_id")
            remove("default_template_id")
            remove("default_template_type")
            remove("retail_template_details")
            remove("is_sales_register_details_fetched")
        }
        PrintTemplateHelper.initialized = false
    }

    /**
     * Each of these getters returns "" when its key has never been saved.
     */
    fun getSalesRegisterId(): String = preferences.getString("sales_register_id", "") as String

    fun getSalesRegisterLocationId(): String = preferences.getString("sales_register_location_id", "") as String

    fun getSalesRegisterLocationName(): String = preferences.getString("sales_register_location_name", "") as String

    fun getSalesRegisterSessionId(): String = preferences.getString("sales_register_session_id", "") as String

    fun getSalesRegisterSessionStatus(): String = preferences.getString("sales_register_session_status", "") as String

    fun isRegisterOpen(): Boolean = preferences.getBoolean("is_register_open", false)

    /**
     * Cash can be put in or taken out of the drawer unless the register is on hold, its session
     * waiting for approval ("pending_approval").
     */
    fun isCashTransactionsAllowed(): Boolean = getSalesRegisterSessionStatus() != "pending_approval"

    fun isSessionTrackingEnabled(): Boolean = preferences.getBoolean("is_session_tracking_enabled", false)

    /**
     * True for any other status, including "closed" and the "" returned before any status has been
     * saved.
     */
    fun isSessionNotApproved(): Boolean {
        val status: String = getSalesRegisterSessionStatus()
        return status != "pending_approval" && status != "approved"
    }

    /**
     * A null register or null field is passed straight to putPreferenceValue.
     */
    fun saveRegisterDetails(register: DeviceRegister?) {
        putPreferenceValue(preferences, "sales_register_id", register?.registerId)
        putPreferenceValue(preferences, "sales_register_name", register?.registerName)
        putPreferenceValue(preferences, "sales_register_location_name", register?.locationName)
        putPreferenceValue(preferences, "sales_register_location_id", register?.locationId)
    }

    fun saveSessionStatus(sessionStatus: String, sessionStatusFormatted: String) {
        putPreferenceValue(preferences, "sales_register_session_status", sessionStatus)
        putPreferenceValue(preferences, "sales_register_session_status_formatted", sessionStatusFormatted)
        // Any status other than "closed", such as "pending_approval", marks the register open.
        putPreferenceValue(preferences, "is_register_open", sessionStatus != "closed")
    }
}
