package app.listeners

import android.view.View

import analytics.ModuleNavigator
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * Click listener of the settings screen's rows; [kind] picks the row. Kind 5 is the sender email
 * preference row, which opens the sender email preference screen.
 */
class SettingsRowClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            5 -> ModuleNavigator.openDetailsActivity(target as SettingsFragment, "sender_email_preference")
            else -> error("SettingsRowClickListener has no body for kind $kind")
        }
    }
}
